/*
 * Receives banner ad events for the PlayerDetail placement. They can come from either the Google
 * AdView path or the AppLovin MaxAdView path, and the listener records on the activity that a
 * banner is showing.
 */
package com.sollano.shortdrama.ui.player.detail

import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.sollano.shortdrama.ads.BannerAdsListener

class InitAdViewBannerListener constructor(private val activity: PlayerDetailActivity) :
    BannerAdsListener {
    override fun getPlacement(): String = "PlayerDetail"

    /**
     * Loading and load failure leave isBannerAdShown unchanged.
     */
    override fun onAdLoading() {

    }

    override fun onAdLoadFailed() {

    }

    override fun onAdShow(adView: AdView?) {
        activity.bannerHelper
        val layoutAd: FrameLayout = activity.binding.layoutAd
        // Both onAdShow overloads set this flag, whichever ad network served the banner.
        activity.isBannerAdShown = true
    }

    override fun onAdShow(adView: MaxAdView?, maxAd: MaxAd?) {
        activity.bannerHelper
        val layoutAd: FrameLayout = activity.binding.layoutAd
        activity.isBannerAdShown = true
    }
}
