/*
 * Reads the home tab list in two ways. result uses the plain "result" field when the build does
 * not encrypt responses. Otherwise result decrypts "data" with the user's key and parses it as
 * JSON. resultV1 always decrypts "data" with the shared config key. In both paths, empty decrypted
 * text or a parse failure returns null.
 */
package com.sollano.shortdrama.data.api.response

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.helper.xxtea.XXTEA

class HomeResponse : BaseResponse<ArrayList<TabHomeModel>>() {
    val result: ArrayList<TabHomeModel>?
        get() {
            // The ENCRYPT_RESPONSE build flag alone decides which path is taken. When it is set,
            // resultObj is ignored.
            if (!BuildConfig.ENCRYPT_RESPONSE) {
                return resultObj
            }
            val dataDecrypted = this.dataDecrypted
            if (dataDecrypted.isNotEmpty()) {
                try {
                    return GsonUtils.fromJson(dataDecrypted, object : TypeToken<ArrayList<TabHomeModel>>() {}.getType())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return null
        }

    /**
     * Does not check ENCRYPT_RESPONSE, so it always expects encrypted "data".
     */
    val resultV1: ArrayList<TabHomeModel>?
        get() {
            val dataDecrypted = this.dataDecryptedV1
            if (dataDecrypted.isNotEmpty()) {
                try {
                    return GsonUtils.fromJson(dataDecrypted, object : TypeToken<ArrayList<TabHomeModel>>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return null
        }

    // decrypted with the shared key from the config instead of the user's token
    private val dataDecryptedV1: String
        get() = data?.let { XXTEA.decryptBase64StringToString(it, ConfigBusiness.getInstance().decryptKeyCommon) } ?: ""
}
