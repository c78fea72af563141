/*
 * Carries a user's profile, tokens and flags, filled by Gson from snake_case JSON keys. Integer
 * flags are read through Boolean properties that compare against 1, and loginType is compared with
 * the types in Constants.LOGIN to tell a device login from an account login.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName
import com.sollano.shortdrama.utils.Constants

class User : BaseModel() {
    @SerializedName("id")
    var id: String? = ""

    @SerializedName("msisdn")
    var msisdn: String? = ""

    @SerializedName("msisdn_protected")
    var msisdnProtected: String? = ""

    @SerializedName("access_token")
    var accessToken: String? = ""

    @SerializedName("refresh_token")
    var refreshToken: String? = ""

    @SerializedName("verify_token")
    var verifyToken: String? = ""

    @SerializedName("name")
    var name: String? = ""

    @SerializedName("email")
    var email: String? = ""

    @SerializedName("email_protected")
    var emailProtected: String? = ""

    @SerializedName("gender")
    var gender: String? = ""

    @SerializedName("avatar")
    var avatar: String? = ""

    @SerializedName("created_date")
    var createdDate: Long = 0L

    @SerializedName("timestamp")
    var timestamp: Long = 0L

    @SerializedName("login_type")
    var loginType: Int = 0

    @SerializedName("active")
    var active: String? = ""

    @SerializedName("token_payment")
    var tokenPayment: String? = ""

    @SerializedName("can_show_ads")
    var canShowAds: Int = 0

    /**
     * Only 1 enables ads; canShowAds is a non-null Int, so it needs no null check, unlike
     * isNoAds_2 below.
     */
    val isCanShowAd: Boolean
        get() = 1 == canShowAds

    @SerializedName("user_from")
    var userFrom: Int? = 0

    @SerializedName("is_white_list")
    var isWhiteList: Int? = 0

    @SerializedName("token_s")
    var tokenS: String? = ""

    @SerializedName("is_no_ads")
    var isNoAds: Int? = 0

    val isNoAds_2: Boolean
        get() = isNoAds != null && 1 == isNoAds

    /**
     * Any loginType other than the device type counts as an account login, so isLoginAccount and
     * isLoginDevice are always opposites, and an unknown type still counts as an account.
     */
    val isLoginAccount: Boolean
        get() = Constants.LOGIN.DEVICE.type != loginType

    val isLoginDevice: Boolean
        get() = Constants.LOGIN.DEVICE.type == loginType

    val isLoginGoogle: Boolean
        get() = Constants.LOGIN.GOOGLE.type == loginType

    val isLoginFacebook: Boolean
        get() = Constants.LOGIN.FACEBOOK.type == loginType
}
