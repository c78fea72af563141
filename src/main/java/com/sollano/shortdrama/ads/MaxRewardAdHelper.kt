/*
 * Loads and shows AppLovin MAX rewarded ads through a shared helper that caches one MaxRewardedAd
 * in rewardedAd. showRewardedAd either shows a ready ad or starts a load whose onAdLoaded shows it
 * once a listener is set. preloadAds loads with a null listener, so the ad just waits in the
 * cache. The callbacks update AdsManager (showing flag, current unit and type), report to
 * TrackingBusiness and forward to the current RewardedAdsListener. A hidden ad or a display
 * failure starts a fresh preload, and a load failure retries after a growing delay.
 */
package com.sollano.shortdrama.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.blankj.utilcode.util.ActivityUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.utils.Log
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaxRewardAdHelper {

    companion object {
        /**
         * Shared helper. Setting placement here makes the lateinit property readable before the
         * first load replaces it.
         */
        val instance: MaxRewardAdHelper = MaxRewardAdHelper().apply {
            placement = "PreloadAd"
        }
    }

    private var rewardedAd: MaxRewardedAd? = null
    /**
     * Counts load failures in a row. It is a Double because it goes straight into Math.pow.
     * onAdLoaded resets it to zero, and so does giving up after the last retry.
     */
    private var retryCount = 0.0
    /**
     * True from the start of a load request until it loads, fails or throws. preloadAds and
     * preloadAdsWithDelay check it so a second load does not start on top of one in progress.
     */
    private var loading = false
    /**
     * Receives the callbacks for the ad now loading or showing. Each initMaxAds call replaces it,
     * so a preload clears it to null.
     */
    private var listener: RewardedAdsListener? = null
    private lateinit var placement: String

    /**
     * Gets the MAX instance for the configured unit, attaches the event, request and revenue
     * listeners, then starts loadAd. Any exception thrown during this setup is reported to the
     * listener as a failure followed by a close.
     */
    private fun initMaxAds(adsListener: RewardedAdsListener?) {
        val rewardedAdUnitIdMax = ConfigBusiness.instance.getRewardedAdUnitIdMax()
        try {
            listener = adsListener
            // A null listener or a null placement gives "PreloadAd", which is passed to load
            // tracking and revenue logging.
            placement = adsListener?.getPlacement() ?: "PreloadAd"
            rewardedAd = MaxRewardedAd.getInstance(rewardedAdUnitIdMax, App.Companion.instance)
            val rewardedAdListener = object : MaxRewardedAdListener {
                override fun onAdClicked(ad: MaxAd) {
                    Log.d(
                        javaClass.canonicalName,
                        "onAdClicked: ${ad.adUnitId}"
                    )
                    AdsManager.instance.setCanShowAdBackToForeground(false)
                    TrackingBusiness.instance.trackAdsRewardClick(ad.adUnitId)
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    Log.e(
                        javaClass.canonicalName,
                        "onAdDisplayFailed: " + ad.adUnitId + "\terror: " + error.getMessage()
                    )
                    // The ad is dropped without destroy. The listener always gets onAdFailed
                    // before onAdClosed.
                    rewardedAd = null
                    AdsManager.instance.setOnRewardAdShow(false)
                    listener?.onAdFailed()
                    listener?.onAdClosed()
                    preloadAds()
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    Log.d(
                        javaClass.canonicalName,
                        "onAdDisplayed: " + ad.adUnitId
                    )
                    AdsManager.instance.setCurrentAdUnitId(ad.adUnitId)
                    AdsManager.instance.setCurrentAdType("Rewarded_max")
                    AdsManager.instance.setOnRewardAdShow(true)
                    listener?.onAdShow()
                    TrackingBusiness.instance.trackAdsRewardDisplayed()
                    TrackingBusiness.instance.trackAdsRewardShow(ad.adUnitId)
                }

                override fun onAdHidden(ad: MaxAd) {
                    Log.d(javaClass.canonicalName, "onAdHidden: " + ad.adUnitId)
                    // The ad is destroyed once hidden, not at the reward, so this callback still
                    // fires. An error in destroy is logged and state is still cleared.
                    try {
                        rewardedAd?.destroy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    rewardedAd = null
                    AdsManager.instance.setOnRewardAdShow(false)
                    listener?.onAdClosed()
                    preloadAds()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    Log.e(
                        javaClass.canonicalName,
                        "onAdLoadFailed: " + adUnitId + "\terror: " + error.getMessage()
                    )
                    loading = false
                    rewardedAd = null
                    // The counter is raised before the limit check. Failures 1 to 4 wait 2, 4, 8
                    // and 16 seconds, and the fifth failure resets the counter instead of
                    // retrying.
                    retryCount++
                    TrackingBusiness.instance.trackAdsRewardFail(
                        adUnitId,
                        error.code,
                        error.message
                    )
                    AdsManager.instance.setOnRewardAdShow(false)
                    listener?.onAdFailed()
                    listener?.onAdClosed()

                    // Retry with exponential backoff; stop after four retries and reset the counter.
                    if (retryCount > 4) {
                        retryCount = 0.0
                        return
                    }
                    val retryAttempt = retryCount
                    val delay = TimeUnit.SECONDS.toMillis(Math.pow(2.0, retryAttempt).toLong())
                    preloadAdsWithDelay(delay)
                }

                override fun onAdLoaded(ad: MaxAd) {
                    Log.d(
                        javaClass.canonicalName,
                        "onAdLoaded: " + ad.adUnitId
                    )
                    loading = false
                    retryCount = 0.0
                    TrackingBusiness.instance.trackAdsRewardComplete(rewardedAdUnitIdMax, placement)
                    TrackingBusiness.instance.trackAdsRewardLoadedSuccess()
                    // A preload has a null listener, so the loaded ad stays cached. A load started
                    // by showRewardedAd is shown at once.
                    listener?.let {
                        showLoadedAd(listener)
                    }
                }

                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    Log.d(
                        javaClass.canonicalName,
                        ("onUserRewarded: " + ad.adUnitId + "\t" + "reward:" + reward?.label + " - " + reward?.amount)
                    )
                    listener?.onUserEarnedReward(reward)

                    TrackingBusiness.instance.trackAdsUserEarnedReward(ad, reward)
                }
            }
            rewardedAd?.setListener(rewardedAdListener)
            rewardedAd?.setRequestListener(object : MaxAdRequestListener {
                override fun onAdRequestStarted(adUnitId: String) {
                    Log.d(
                        javaClass.canonicalName + " onAdRequestStarted: " + adUnitId
                    )
                    loading = true
                    adsListener?.onAdLoading()
                }
            })

            rewardedAd?.setRevenueListener(object : MaxAdRevenueListener {
                override fun onAdRevenuePaid(ad: MaxAd) {
                    Log.d(
                        javaClass.canonicalName,
                        "onAdRevenuePaid: " + ad.adUnitId + " -> " + ad.revenue
                    )
                    AdsManager.logMaxAdRevenuePaid(
                        ad,
                        placement,
                        AppsFlyerAdNetworkEventType.REWARDED
                    )
                }
            })

            // Set here as well as in onAdRequestStarted, so the guard holds even before the SDK
            // reports the request.
            loading = true
            listener?.onAdLoading()

            TrackingBusiness.instance.trackAdsRewardInit(rewardedAdUnitIdMax)
            rewardedAd?.loadAd()

        } catch (e: Exception) {
            e.printStackTrace()
            loading = false
            rewardedAd = null
            AdsManager.instance.setOnRewardAdShow(false)
            listener?.onAdFailed()
            listener?.onAdClosed()
        }
    }

    /**
     * Shows the cached ad only when the SDK says it is ready. Otherwise it destroys the ad and
     * reloads with the same listener, and onAdLoaded shows it once the load finishes.
     */
    private fun showLoadedAd(adsListener: RewardedAdsListener?) {
        listener = adsListener

        if (rewardedAd?.isReady == true) {
            // With no live top activity the caller gets a failure, but rewardedAd is kept, so a
            // later call can still show it.
            if (!ActivityUtils.isActivityAlive(ActivityUtils.getTopActivity())) {
                AdsManager.instance.setOnRewardAdShow(false)
                listener?.onAdFailed()
                listener?.onAdClosed()
                return
            }

            AdsManager.instance.setCurrentAdUnitId(rewardedAd?.adUnitId)
            AdsManager.instance.setCurrentAdType("Rewarded_max")
            AdsManager.instance.setOnRewardAdShow(true)

            rewardedAd?.let {
                // The placement-free showAd overload is used when the listener is null or has no
                // placement.
                if (listener?.getPlacement() == null) {
                    it.showAd(ActivityUtils.getTopActivity())
                } else it.showAd(listener?.getPlacement(), ActivityUtils.getTopActivity())
            }
            TrackingBusiness.instance.trackAdsRewardLogicGame()

        } else {
            Log.e("MaxRewardAdHelper", "showAdFailed")
            rewardedAd?.destroy()
            rewardedAd = null

            initMaxAds(adsListener)
        }
    }

    fun getCurrentRewardedAd(): MaxRewardedAd? {
        return rewardedAd
    }

    fun preloadAds() {
        if (AdsCommon.checkShowAds() && rewardedAd == null && !loading) {
            initMaxAds(null)
        }
    }

    /**
     * A negative delay (the default) waits a random 10 to 19 whole seconds, which is 10000 to
     * 19000 ms. Zero loads at once, and a positive value is used as given. preloadAds checks the
     * guards again after the wait.
     */
    fun preloadAdsWithDelay(timeDelayMillis: Long = -1) {
        if (AdsCommon.checkShowAds() && rewardedAd == null && !loading) {
            var delayMillis = 0L
            if (timeDelayMillis > 0) delayMillis = timeDelayMillis
            else if (timeDelayMillis < 0) delayMillis = Random.nextInt(10, 20) * 1000L
            AppCoroutine.coroutineScopeHandlerException.launch {
                if (delayMillis > 0) delay(delayMillis)
                preloadAds()
            }
        }
    }

    /**
     * When ads are turned off, the caller gets only onAdClosed, not onAdFailed, and the showing
     * flag is cleared.
     */
    fun showRewardedAd(adsListener: RewardedAdsListener?) {
        if (AdsCommon.checkShowAds()) {
            if (rewardedAd == null) {
                initMaxAds(adsListener)
            } else {
                showLoadedAd(adsListener)
            }
        } else {
            AdsManager.instance.setOnRewardAdShow(false)
            adsListener?.onAdClosed()
        }
    }
}
