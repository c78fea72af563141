/*
 * Reads a refreshed User from a token reply in two ways. result parses the raw data field as JSON
 * and falls back to the base object. resultV1 first XXTEA-decrypts the Base64 data with the common
 * key from ConfigBusiness. Neither path checks BuildConfig.ENCRYPT_RESPONSE.
 */
package com.sollano.shortdrama.data.api.response

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.User
import com.sollano.shortdrama.helper.xxtea.XXTEA

class RefreshTokenResponse : BaseResponse<User>() {

    private fun getDataDecryptedV1(): String {
        // A null data field gives empty text, which makes resultV1 return null.
        val data = data ?: return ""
        return XXTEA.decryptBase64StringToString(data, ConfigBusiness.getInstance().decryptKeyCommon) ?: ""
    }

    val result: User?
        get() {
            val data = data
            if (data != null && data.isNotEmpty()) {
                try {
                    // Parses the raw field without decrypting it; a parse error falls through to
                    // the base object below.
                    return GsonUtils.fromJson(this.data, object : TypeToken<User>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Used when data is null or empty, or when it is not valid User JSON.
            return resultObj
        }

    val resultV1: User?
        get() {
            val data = getDataDecryptedV1()
            if (data.isNotEmpty()) {
                try {
                    return GsonUtils.fromJson(data, object : TypeToken<User>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Unlike result, this path has no fallback to resultObj.
            return null
        }
}
