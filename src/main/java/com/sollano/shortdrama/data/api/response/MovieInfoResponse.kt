/*
 * Exposes a single MovieInfo reply, read from the base object directly or, when the build encrypts
 * responses, parsed from the decrypted data text.
 */
package com.sollano.shortdrama.data.api.response

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.data.model.MovieInfo

class MovieInfoResponse : BaseResponse<MovieInfo>() {
    val result: MovieInfo?
        get() {
        // With encryption off, the already parsed base object is returned unchanged.
        if (!BuildConfig.ENCRYPT_RESPONSE) {
            return resultObj
        }
        val data = dataDecrypted
        if (data.isNotEmpty()) {
            try {
                return GsonUtils.fromJson(data, object : TypeToken<MovieInfo>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached when decryption gives empty text or the JSON fails to parse.
        return null
    }
}
