/*
 * Handles native fullscreen ads on the player detail screen. It keeps AdsManager's
 * onNativeFullscreenAdShow flag in step with whether such an ad is on screen, and pauses or
 * resumes the detail player around it.
 */
package com.sollano.shortdrama.ui.player.detail

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.ads.AdsNativeHelper
import com.sollano.shortdrama.ads.NativeAdsListener
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.utils.Constants

class PlayerDetailNativeAdListener(private val activity: PlayerDetailActivity): NativeAdsListener {
    override fun getPlacement(): String =
        "PlayerDetail"

    override fun onAdLoading() {

    }

    override fun onAdLoaded() {

    }

    /**
     * Both onAdShow overloads, one per ad network, do the same work: mark the fullscreen ad as
     * showing and pause the detail player.
     */
    override fun onAdShow(adView: MaxNativeAdView?, ad: MaxAd?) {
        AdsManager.getInstance().onNativeFullscreenAdShow = true
        PlayerManager.getInstance().onPausePlayer(Constants.PlayerType.PlayerDetail)
    }

    override fun onAdShow(admobAd: NativeAd?) {
        AdsManager.getInstance().onNativeFullscreenAdShow = true
        PlayerManager.getInstance().onPausePlayer(Constants.PlayerType.PlayerDetail)
    }

    override fun onAdShowFailed() {
        AdsManager.getInstance().onNativeFullscreenAdShow = false
    }

    override fun onAdLoadFailed() {

    }

    override fun onAdClosed() {
        // The helper's held ad is cleared before the flag is dropped, and playback resumes through
        // PlayerManager only while the activity still has a tikTokView.
        AdsNativeHelper.getInstance().resetAd()
        AdsManager.getInstance().onNativeFullscreenAdShow = false
        if (activity.tikTokView != null) {
            PlayerManager.getInstance().onResumePlayer(Constants.PlayerType.PlayerDetail)
        }
    }

}
