package com.sollano.shortdrama.helper.xxtea

/** XXTEA of the encrypted answers, done by the xxtea-java library (key = the UTF-8 text, 16 bytes used). */
object XXTEA {
    /** Decrypts Base64 text; null when it does not decrypt under key. */
    @JvmStatic
    fun decryptBase64StringToString(data: String, key: String): String? =
        org.xxtea.XXTEA.decryptBase64StringToString(data, key)
}
