/*
 * Reacts to interstitial ads on the player detail screen. Showing an ad pauses the detail player,
 * and closing it resumes playback and may offer the tired-of-ads dialog once enough interstitials
 * have been shown.
 */
package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.ads.InterstitialAdsListener
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.showDialogTiredOfAds

class PlayerDetailInterstitialAdListener(private val activity: PlayerDetailActivity): InterstitialAdsListener {
    override fun getPlacement(): String =
        "PlayerDetail"
    /**
     * This is true only after onAdShow, and load or show failures clear it, so a close with no
     * shown ad skips the dialog check.
     */
    var isShowAd = false
    override fun onAdLoading() {

    }

    override fun onAdLoaded() {

    }

    override fun onAdShow() {
        isShowAd = true
        PlayerManager.getInstance().onPausePlayer(Constants.PlayerType.PlayerDetail)
    }

    override fun onAdShowFailed() {
        isShowAd = false
    }

    override fun onAdLoadFailed() {
        isShowAd = false
    }

    override fun onAdClosed() {
        val instance = AdsManager.getInstance()
        instance.onInterstitialAdShow = false
        if (activity.tikTokView != null) {
            activity.videoView?.resume()
            PlayerManager.getInstance().onResumePlayer(Constants.PlayerType.PlayerDetail)
        }
        // For example, with a threshold of 3 and countShowIntersAd at 3 the dialog opens. The flag
        // is set only when the dialog call returns true, so a failed attempt is tried again on a
        // later close.
        if (isShowAd && !instance.isShowTiredOfAdsWhenCount) {
            if (instance.countShowIntersAd >= ConfigBusiness.getInstance().countShowTiredOfAds) {
                if (showDialogTiredOfAds(activity)) {
                    instance.isShowTiredOfAdsWhenCount = true
                }
            }
        }
    }
}
