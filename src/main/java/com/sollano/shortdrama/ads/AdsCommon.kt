package com.sollano.shortdrama.ads

import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness

/**
 * The two ad switches. checkShowAds is the global one (the config's enable_ad): the ad helpers load
 * and show nothing while it is off, rewarded ads included. isForceShowAd also needs an account that
 * gets ads unasked (not VIP, not no-ads); it gates the ads the user did not ask for (app open,
 * interstitial, banner, native).
 */
object AdsCommon {

    fun checkShowAds(): Boolean = ConfigBusiness.instance.isEnableAd

    val isForceShowAd: Boolean
        get() = checkShowAds() && !AccountBusiness.instance.isVip && !AccountBusiness.instance.isNoAds

    @JvmName("isForceShowAdCall")
    fun isForceShowAd(): Boolean = isForceShowAd
}
