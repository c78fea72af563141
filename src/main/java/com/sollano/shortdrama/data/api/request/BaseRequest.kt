/*
 * Builds outgoing API requests as two string maps, one for parameters and one for headers. The
 * addParam and addHeader overloads fill these maps, and toBody, toMap and toHeaders read them back
 * out. Every stored value is a non-null string: a null value becomes "", "0.0" or "0", and an
 * empty or null key is ignored. The companion factories pre-fill the common device and account
 * fields. Only initDefault also sets a bearer Authorization header, and only when an access token
 * exists.
 */
package com.sollano.shortdrama.data.api.request

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.sollano.shortdrama.App
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.business.AccountBusiness
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

/**
 * Gson writes params under the JSON name "param" in toString. Both maps are handed out as-is by
 * toMap and toHeaders, so changes a caller makes through them change this request.
 */
open class BaseRequest(@SerializedName("param") private val params: HashMap<String, String> = hashMapOf(), @JvmField val headers: HashMap<String, String> = hashMapOf()) {
    /**
     * With "a b+c", urlEncode gives "a+b%2Bc" because a literal plus is escaped to %2B. The
     * replace below then changes only the space-derived plus, giving "a%20b%2Bc".
     */
    fun addData(data: String?) {
        val dataEncoded = EncodeUtils.urlEncode(data)
        // spaces are sent as %20 rather than the form-encoded "+"
        addParam("data", dataEncoded.replace("+", "%20"))
    }

    /**
     * An empty or null key returns before the map is touched, which keeps the !! below from
     * throwing. Writing an existing key replaces its old value.
     */
    fun addHeader(key: String?, value: String?) {
        if (StringUtils.isEmpty(key)) {
            return
        }

        headers[key!!] = value ?: ""
    }

    /**
     * Any value is stored through its toString(), and a null value is stored as "".
     */
    fun addHeader(key: String?, value: Any?) {
        if (StringUtils.isEmpty(key)) {
            return
        }

        headers[key!!] = (value ?: "").toString()
    }

    /**
     * A null Double is stored as "0.0".
     */
    fun addHeader(key: String?, value: Double?) {
        if (StringUtils.isEmpty(key)) {
            return
        }

        headers[key!!] = (value ?: 0.0).toString()
    }

    /**
     * A null Long is stored as "0".
     */
    fun addHeader(key: String?, value: Long?) {
        if (StringUtils.isEmpty(key)) {
            return
        }

        headers[key!!] = (value ?: 0L).toString()
    }

    /**
     * Follows the same rules as addHeader: empty keys are skipped, existing keys are overwritten
     * and null becomes "".
     */
    fun addParam(key: String?, value: String?) {
        if (StringUtils.isEmpty(key)) {
            return
        }

        params[key!!] = value ?: ""
    }

    fun addParam(key: String?, value: Any?) {
        if (StringUtils.isEmpty(key)) {
            return
        }

        params[key!!] = (value ?: "").toString()
    }

    fun addParam(key: String?, value: Double?) {
        if (StringUtils.isEmpty(key)) {
            return
        }

        params[key!!] = (value ?: 0.0).toString()
    }

    fun addParam(key: String?, value: Long?) {
        if (StringUtils.isEmpty(key)) {
            return
        }

        params[key!!] = (value ?: 0L).toString()
    }

    /**
     * Stores the MD5 hex string of data under "sign". Hex digits are unchanged by URL encoding, so
     * the encode step leaves the value as-is.
     */
    fun addSign(data: String?) {
        addParam("sign", EncodeUtils.urlEncode(EncryptUtils.encryptMD5ToString(data)))
    }

    /**
     * Every param goes into the JSON as a string, so is_review 1 is sent as "1", not 1. If
     * building the JSON throws, this prints the trace and returns null, so callers must handle a
     * null body.
     */
    fun toBody(): RequestBody? {
        return try {
            val jsonObject = JSONObject()
            for (key in params.keys) {
                jsonObject.put(key, params[key])
            }
            jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the live header map, not a copy.
     */
    fun toHeaders(): HashMap<String, String> {
        return headers
    }

    /**
     * Returns the live parameter map, not a copy.
     */
    fun toMap(): HashMap<String, String> {
        return params
    }

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }

    companion object {
        /**
         * Wraps a string as a text/plain part, for example for a multipart field next to a file.
         */
        fun createRequestBody(value: String): RequestBody {
            return value.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        /**
         * The file goes under the form field "upload_file" and keeps its own file name.
         */
        fun createMultipartBody(file: File): MultipartBody.Part {
            return MultipartBody.Part.createFormData("upload_file", file.name, file.absoluteFile.asRequestBody("multipart/form-data".toMediaTypeOrNull()))
        }

        /**
         * os_version is an Int, so it goes through the Any overload and is stored as, for example,
         * "33". is_review is stored as "1" or "0".
         */
        fun initDefault(): BaseRequest {
            val baseRequest = BaseRequest()
            baseRequest.addParam("client_type", "Android")
            baseRequest.addParam("bundle_id", "com.daily.shortdrama")
            baseRequest.addParam("revision", BuildConfig.REVISION)
            baseRequest.addParam("device_id", DeviceUtils.getAndroidID())
            baseRequest.addParam("device_name", DeviceUtils.getModel())
            baseRequest.addParam("language", AccountBusiness.getInstance().getLanguage())
            baseRequest.addParam("country", AccountBusiness.getInstance().getCountry())
            baseRequest.addParam("os_version", DeviceUtils.getSDKVersionCode())
            baseRequest.addParam("is_review", if (App.getInstance().isAppReview) 1L else 0L)
            baseRequest.addParam("appsflyer_id", App.getInstance().appsflyerId)

            val token = AccountBusiness.getInstance().getAccessToken()
            // The Authorization header is added only for a non-empty token, giving "Bearer
            // <token>". Without a token the request carries no Authorization header at all.
            if (!TextUtils.isEmpty(token)) {
                baseRequest.addHeader("Authorization", "Bearer $token")
            }

            return baseRequest
        }

        /**
         * Sets the same ten parameters as initDefault but never adds an Authorization header.
         */
        fun initDefaultUser(): BaseRequest {
            val baseRequest = BaseRequest()
            baseRequest.addParam("client_type", "Android")
            baseRequest.addParam("bundle_id", "com.daily.shortdrama")
            baseRequest.addParam("revision", BuildConfig.REVISION)
            baseRequest.addParam("device_id", DeviceUtils.getAndroidID())
            baseRequest.addParam("device_name", DeviceUtils.getModel())
            baseRequest.addParam("language", AccountBusiness.getInstance().getLanguage())
            baseRequest.addParam("country", AccountBusiness.getInstance().getCountry())
            baseRequest.addParam("os_version", DeviceUtils.getSDKVersionCode())
            baseRequest.addParam("is_review", if (App.getInstance().isAppReview) 1L else 0L)
            baseRequest.addParam("appsflyer_id", App.getInstance().appsflyerId)

            return baseRequest
        }
    }
}
