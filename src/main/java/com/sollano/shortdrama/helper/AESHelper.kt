package com.sollano.shortdrama.helper

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES of the media links encrypted for one user (ChapterModel.m3u8Sec): AES/ECB/PKCS5Padding,
 * Base64 text, key = the user's token as UTF-8, zero-padded or cut to 16 bytes.
 */
object AESHelper {
    /** The decrypted text, or null when data is not Base64 or does not decrypt under key. */
    @JvmStatic
    fun decrypt(data: String, key: String): String? = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8).copyOf(16), "AES"))
        String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }
}
