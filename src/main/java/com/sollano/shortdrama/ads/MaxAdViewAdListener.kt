package com.sollano.shortdrama.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView

/**
 * A MAX banner listener reduced to loaded and failed. retryAttempt counts the failed loads since
 * the last successful one; adUnitId of a failure is the last one that loaded ("" before any).
 */
abstract class MaxAdViewAdListener : BannerAdsListener {
    private var adUnitId = ""
    private var retryAttempt = 0

    abstract fun onAdLoaded(adUnitId: String, retryAttempt: Int)

    abstract fun onAdFailedToLoad(adUnitId: String, retryAttempt: Int)

    override fun getPlacement(): String? = null

    override fun onAdLoading() {
    }

    override fun onAdShow(adView: MaxAdView?, maxAd: MaxAd?) {
        adUnitId = maxAd?.adUnitId ?: adView?.adUnitId ?: adUnitId
        onAdLoaded(adUnitId, retryAttempt)
        retryAttempt = 0
    }

    override fun onAdShow(adView: AdView?) {
        adUnitId = adView?.adUnitId ?: adUnitId
        onAdLoaded(adUnitId, retryAttempt)
        retryAttempt = 0
    }

    override fun onAdLoadFailed() {
        retryAttempt++
        onAdFailedToLoad(adUnitId, retryAttempt)
    }
}
