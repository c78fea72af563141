/*
 * Exposes a movie detail reply as a MovieDetailModel, taken from the base object as Gson filled it
 * or, when the build encrypts responses, parsed from the decrypted data text.
 */
package com.sollano.shortdrama.data.api.response

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.data.model.MovieDetailModel

class MovieDetailResponse : BaseResponse<MovieDetailModel>() {
    val result: MovieDetailModel?
        get() {
        // With response encryption off, the payload was already parsed into resultObj, so no
        // decoding is needed.
        if (!BuildConfig.ENCRYPT_RESPONSE) {
            return resultObj
        }
        val data = dataDecrypted
        if (data.isNotEmpty()) {
            try {
                return GsonUtils.fromJson(data, object : TypeToken<MovieDetailModel>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Empty decrypted text or malformed JSON both end here as null.
        return null
    }
}
