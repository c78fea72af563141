/*
 * Holds a process-wide 3DES helper. encryptData builds its key from secretKeyStr on each call,
 * while decrypt uses the SecretKey installed by setKeyConfig, so setKeyConfig must run first. The
 * companion also offers a stateless encrypt3DES for callers that pass the secret directly. Every
 * key is taken from the first 24 UTF-8 bytes of a string.
 */
package com.sollano.shortdrama.utils

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.EncryptUtils
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class TripleDESHelper private constructor() {
    var secretKey: SecretKey? = null
    var secretKeyStr: String? = null

    companion object {
        private var instance: TripleDESHelper? = null
        /**
         * The lock on the companion makes the lazy creation happen once, even under concurrent
         * first calls.
         */
        fun getInstance(): TripleDESHelper {
            return synchronized(this) {
                if(instance == null) {
                    instance = TripleDESHelper()
                }
                instance!!
            }
        }

        /**
         * The API request scheme's 3DES (the "data" of a call): DESede/ECB/PKCS5Padding, key = the
         * first 24 bytes of the UTF-8 secret, standard Base64 without line breaks.
         */
        @JvmStatic
        fun encrypt3DES(secretKey: String, plainText: String): String = String(
            EncryptUtils.encrypt3DES2Base64(
                plainText.toByteArray(Charsets.UTF_8), secretKey.toByteArray(Charsets.UTF_8).copyOf(24), "DESede/ECB/PKCS5Padding", null
            )
        )
    }

    /**
     * 加密
     */
    fun encryptData(plainText: String): String {
        return try {
            // step1: 由密钥字符串构造3DES密钥
            val data = secretKeyStr!!.toByteArray(Charsets.UTF_8)
            // Fewer than 24 bytes makes SecretKeySpec throw, and a null secretKeyStr throws too.
            // The catch turns either case into an empty string.
            val k = SecretKeySpec(data, 0, 24, "DESede")

            // step2: 3DES加密后进行base64编码
            val cipher = Cipher.getInstance("DESede")
            cipher.init(Cipher.ENCRYPT_MODE, k)
            val plainTextBytes = plainText.toByteArray(Charsets.UTF_8)
            val cipherText: ByteArray = cipher.doFinal(plainTextBytes)
            // Both encoders give standard Base64 without line breaks, the Android one through
            // NO_WRAP.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Base64.getEncoder().encodeToString(cipherText)
            } else {
                android.util.Base64.encodeToString(cipherText, android.util.Base64.NO_WRAP)
            }
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * 解密
     */
    fun decrypt(encryptedText: String): String {
        if (secretKey == null) {
            // Without a key the input is returned unchanged. With a key, Base64 or cipher errors
            // propagate to the caller.
            return encryptedText
        }
        val cipher = Cipher.getInstance("DESede")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        val decodedBytes: ByteArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getDecoder().decode(encryptedText)
        } else {
            android.util.Base64.decode(encryptedText, android.util.Base64.DEFAULT)
        }
        val decryptedBytes = cipher.doFinal(decodedBytes)
        return String(decryptedBytes, Charsets.UTF_8)
    }

    fun generateKey(): SecretKey {
        val keyGenerator = KeyGenerator.getInstance("DESede")
        // The new key is returned, not stored in secretKey.
        keyGenerator.init(168) // 3DES 密钥长度
        return keyGenerator.generateKey()
    }

    fun setKeyConfig(key: String) {
        try {
            // An empty key clears secretKey. A key under 24 bytes throws, is printed, and leaves
            // the previous secretKey in place.
            secretKey = if(TextUtils.isEmpty(key)) {
                null
            }else {
                val data = key.toByteArray(Charsets.UTF_8)
                SecretKeySpec(data, 0, 24, "DESede")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
