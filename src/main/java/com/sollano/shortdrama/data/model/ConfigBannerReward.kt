/*
 * Settings for a reward banner with its image, icon and deep link. Its string flags count as true
 * only when they are exactly "1".
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class ConfigBannerReward : BaseModel() {
    @SerializedName("is_enable_event")
    var isEnableEvent: String? = ""

    @SerializedName("url_banner")
    var urlBanner: String? = ""

    @SerializedName("url_icon")
    var urlIcon: String? = ""

    @SerializedName("deep_link")
    var deepLink: String? = ""

    @SerializedName("is_check_vip")
    var isCheckVip: String? = ""

    fun isEnable(): Boolean {
        return "1" == isEnableEvent
    }

    /**
     * This getter would also compile to isEnable() and clash with the function, so it gets another
     * JVM name. isCheckVip_2 avoids the same clash through its Kotlin name.
     */
    val isEnable: Boolean @JvmName("isEnableValue") get() = isEnable()
    val isCheckVip_2: Boolean get() = isCheckVip()

    fun isCheckVip(): Boolean {
        return "1" == isCheckVip
    }
}
