/*
 * A user record whose fields are filled from JSON by Gson, each under the key named in its
 * SerializedName annotation. The helper checks classify the session by comparing loginType with
 * the type codes in Constants.LOGIN.
 */
package com.sollano.shortdrama.data.api.response

import com.google.gson.annotations.SerializedName
import com.sollano.shortdrama.data.model.BaseModel
import com.sollano.shortdrama.utils.Constants

class User : BaseModel() {
    @SerializedName(value = "id")
    var id: String? = ""

    @SerializedName(value = "created_date")
    var createdDate: Long = 0

    @SerializedName(value = "timestamp")
    var timestamp: Long = 0

    /**
     * Login type code, defaulting to 0. The isLogin checks below compare it against the
     * Constants.LOGIN types.
     */
    @SerializedName(value = "login_type")
    var loginType: Int = 0

    @SerializedName(value = "msisdn")
    var msisdn: String? = ""

    @SerializedName(value = "msisdn_protected")
    var msisdnProtected: String? = ""

    @SerializedName(value = "access_token")
    var accessToken: String? = ""

    @SerializedName(value = "refresh_token")
    var refreshToken: String? = ""

    @SerializedName(value = "verify_token")
    var verifyToken: String? = ""

    @SerializedName(value = "name")
    var name: String? = ""

    @SerializedName(value = "email")
    var email: String? = ""

    @SerializedName(value = "email_protected")
    var emailProtected: String? = ""

    @SerializedName(value = "gender")
    var gender: String? = ""

    @SerializedName(value = "avatar")
    var avatar: String? = ""

    @SerializedName(value = "active")
    var active: String? = ""

    @SerializedName(value = "token_payment")
    var tokenPayment: String? = ""

    @SerializedName(value = "user_from")
    var userFrom: Int? = 0

    @SerializedName(value = "is_white_list")
    var isWhiteList: Int? = 0

    @SerializedName(value = "token_s")
    var tokenS: String? = ""
    /**
     * True only when loginType equals the device login type.
     */
    fun isLoginDevice(): Boolean {
        return Constants.LOGIN.DEVICE.type == loginType
    }

    /**
     * This is the exact negation of isLoginDevice. Any other type, including Google and Facebook,
     * counts as an account login.
     */
    fun isLoginAccount(): Boolean {
        return Constants.LOGIN.DEVICE.type != loginType
    }

    fun isLoginGoogle(): Boolean {
        return Constants.LOGIN.GOOGLE.type == loginType
    }

    fun isLoginFacebook(): Boolean {
        return Constants.LOGIN.FACEBOOK.type == loginType
    }
}
