package com.sollano.shortdrama.ads

import com.google.android.gms.ads.AdView

/**
 * State of one AdMob banner, kept in step with its load by BannerAdListener2: adLoaded while a
 * loaded ad is held, pendingShow once a load failed and the banner is still to be shown.
 */
class AdsHelper {
    @JvmField
    var adView: AdView? = null

    @JvmField
    var adLoaded = false

    @JvmField
    var pendingShow = false
}
