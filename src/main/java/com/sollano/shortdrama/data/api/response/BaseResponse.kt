/*
 * Defines the common response envelope. It holds a status code, a typed result, message fields and
 * an optional encrypted data string. Subclasses expose resultObj under their own result type.
 * isSuccess decides whether the payload should be read. dataDecrypted turns the encrypted data
 * into text using the account's tokenS key.
 */
package com.sollano.shortdrama.data.api.response

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.BaseModel
import com.sollano.shortdrama.helper.xxtea.XXTEA

open class BaseResponse<T> : BaseModel() {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("result")
    var resultObj: T? = null

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("desc")
    var desc: String? = ""

    @SerializedName("data")
    var data: String? = ""

    @SerializedName("timestamp")
    var timestamp: Long? = 0L

    /**
     * Both 200 and 0 count as success. A body without a code field keeps the default 0 and so also
     * counts as success.
     */
    val isSuccess: Boolean
        get() = code == 200 || code == 0
    /**
     * The JvmName keeps this function from clashing with the property's getter, which is also
     * named isSuccess on the JVM.
     */
    @JvmName("isSuccessOf") fun isSuccess(): Boolean = isSuccess

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }

    /**
     * A null data value gives "" without calling the decrypter.
     */
    val dataDecrypted: String
        get() = data?.let { XXTEA.decryptBase64StringToString(it, AccountBusiness.getInstance().tokenS) } ?: ""
}
