/*
 * Loads, caches and shows one Google Mobile Ads app-open ad, shared through the companion
 * instance. loadAd issues a request. Its load callback stores the ad, attaches the show callbacks
 * from setEventShowAd and a paid-event listener, and shows the ad at once only when a listener is
 * waiting. showAppOpenAd does one of three things: shows the cached ad, waits on a load already
 * running, or starts a new load. preloadAdsWithDelay and preloadAds fill the cache in the
 * background. The cached ad, the loading flag, the stored listener and AdsManager flags are shared
 * by these paths, and a dismissal or a failed show clears the cache and starts a new preload.
 */
package com.sollano.shortdrama.ads

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.utils.Log
import java.util.Date
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdPaidEventListener

class AppOpenAdManager {
    /**
     * The cached ad; non-null means ready to show. The full-screen callbacks reset it to null
     * after a dismissal or a failed show.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * True from the start of a request until the load callback or an exception ends it. While
     * true, preloads are skipped and showAppOpenAd only swaps in its listener.
     */
    private var loading = false
    /**
     * Listener the load callback shows the ad for and the full-screen callbacks notify; null makes
     * a load a silent preload.
     */
    var listener: AppOpenAdsListener? = null
    /**
     * Wall-clock millis when the cached ad finished loading, checked by showAppOpenAd to treat ads
     * older than four hours as stale.
     */
    private var loadedTime: Long = 0

    companion object {
        val instance: AppOpenAdManager = AppOpenAdManager()
    }

    /**
     * The callbacks read the listener field when each event fires, so whichever listener is stored
     * at that moment is notified. A null ad gets no callbacks.
     */
    private fun setEventShowAd(ad: AppOpenAd?) {
        ad?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                super.onAdClicked()
                AdsManager.instance.canShowAdBackToForeground = false
                Log.d(this::class.java.canonicalName, "onAdClicked.")
                TrackingBusiness.instance.trackAdsOpenClick(ad?.adUnitId)
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d("AppOpenAdManager onAdDismissedFullScreenContent")
                // Clearing the cache is what lets preloadAds below start a new load, since it
                // returns early while appOpenAd is non-null.
                appOpenAd = null
                AdsManager.instance.isOnAppOpenAdShow = false
                listener?.onAdClosed()

                preloadAds()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("AppOpenAdManager onAdFailedToShowFullScreenContent ${adError.message}")
                appOpenAd = null
                AdsManager.instance.isOnAppOpenAdShow = false
                listener?.onAdShowFailed()
                listener?.onAdClosed()

                preloadAds()
            }

            override fun onAdShowedFullScreenContent() {
                Log.d("AppOpenAdManager onAdShowedFullScreenContent")
                TrackingBusiness.instance.trackAdsOpensDisplayed()
                TrackingBusiness.instance.trackAdsOpenShow(ad?.adUnitId)
                AdsManager.instance.currentAdUnitId = ad?.adUnitId
                AdsManager.instance.currentAdType = "AppOpen"
                AdsManager.instance.isOnAppOpenAdShow = true
                listener?.onAdShow()

                // Only the first display increments countShowOpenAppAd, as long as
                // isFirstShowOpenAd stays true afterwards.
                if (!AdsManager.instance.isFirstShowOpenAd) {
                    AdsManager.instance.countShowOpenAppAd += 1
                    AdsManager.instance.isFirstShowOpenAd = true
                }
            }
        }
    }

    /**
     * A non-null listener makes the ad show as soon as it loads; a null listener only fills the
     * cache. The given listener replaces any stored one.
     */
    fun loadAd(
        adUnitId: String?,
        listener: AppOpenAdsListener?
    ) {
        // A null or empty unit id fails at once: the caller's listener gets load failure and
        // closure, and the stored listener is dropped.
        if (adUnitId.isNullOrEmpty()) {
            if (listener != null) {
                loading = false
                AdsManager.instance.isOnAppOpenAdShow = false
                listener.onAdLoadFailed()
                listener.onAdClosed()
            }
            this.listener = null
            return
        }
        this.listener = listener
        Log.d(AppOpenAdManager::class.java.canonicalName, "loadAd: $adUnitId")

        val startTime = System.currentTimeMillis()
        try {
            loading = true

            val request = AdRequest.Builder().build()

            val appOpenAdLoadCallback: AppOpenAd.AppOpenAdLoadCallback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        Log.d(this::class.java.canonicalName, "onAdLoaded appOpen $adUnitId")
                        this@AppOpenAdManager.appOpenAd = ad
                        setEventShowAd(this@AppOpenAdManager.appOpenAd)

                        loading = false
                        loadedTime = Date().time
                        TrackingBusiness.instance.trackAdsOpenComplete(adUnitId)
                        if (this@AppOpenAdManager.listener != null) {
                        }

                        this@AppOpenAdManager.appOpenAd?.setOnPaidEventListener(
                            AdPaidEventListener(
                                this@AppOpenAdManager,
                                ShortClipAnalyticKey.app_open,
                            )
                        )

                        // Show ad.
                        if (this@AppOpenAdManager.listener != null) {
                            // If the top activity is gone, the ad stays cached for a later
                            // showAppOpenAd call, and the waiting listener is told it closed.
                            ActivityUtils.getTopActivity()
                                ?.takeIf { ActivityUtils.isActivityAlive(it) }?.apply {
                                AdsManager.instance.currentAdUnitId =
                                    this@AppOpenAdManager.appOpenAd?.adUnitId
                                AdsManager.instance.currentAdType = "AppOpen"

                                this@AppOpenAdManager.appOpenAd?.show(this)
                            } ?: run {
                                AdsManager.instance.isOnAppOpenAdShow = false
                                this@AppOpenAdManager.listener?.onAdShowFailed()
                                this@AppOpenAdManager.listener?.onAdClosed()
                            }
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        loading = false
                        Log.d(
                            this::class.java.canonicalName,
                            "onAdFailedToLoad: " + loadAdError.getMessage()
                        )

                        TrackingBusiness.instance.trackAdsOpenFail(
                            adUnitId,
                            loadAdError.code,
                            loadAdError.message
                        )

                        // The cache stays empty and no retry starts here; the next preload or
                        // showAppOpenAd call starts one.
                        this@AppOpenAdManager.listener?.onAdLoadFailed()
                        this@AppOpenAdManager.listener?.onAdClosed()
                    }
                }

            // load returns without waiting; the outcome arrives later through
            // appOpenAdLoadCallback.
            AppOpenAd.load(App.instance.applicationContext, adUnitId, request, appOpenAdLoadCallback)
            TrackingBusiness.instance.trackAdsOpenInit(adUnitId)
            Log.d("AdMob onAdRequestStarted: $adUnitId")
        } catch (e: Exception) {
            e.printStackTrace()
            loading = false
            if (listener != null) {
                AdsManager.instance.isOnAppOpenAdShow = false
                listener.onAdLoadFailed()
                listener.onAdClosed()
            }
            this@AppOpenAdManager.listener = null
        }
        // Measures only the time taken to issue the request, not the asynchronous load.
        Log.e(
            AppOpenAdManager::class.java.canonicalName,
            "AppOpenAdManager loadAd takes ${System.currentTimeMillis() - startTime} ms"
        )
    }

    /**
     * Skipped when ads are disabled, an ad is cached, a load is running, or no live activity is on
     * top. Otherwise it loads with a null listener, so the result is only cached.
     */
    fun preloadAds() {
        if (!AdsCommon.checkShowAds() || this.appOpenAd != null || loading) {
            return
        }

        val currentActivity = ActivityUtils.getTopActivity()
        if (!ActivityUtils.isActivityAlive(currentActivity)) {
            return
        }

        loadAd(ConfigBusiness.instance.getAppOpenAdUnitId(), null)
    }

    /**
     * Example: the default -1 waits a random 10 to 19 seconds, because nextInt's upper bound is
     * exclusive. A value of 0 loads at once, and 5000 waits 5 s. preloadAds checks the same
     * conditions again after the delay, since they may have changed meanwhile.
     */
    fun preloadAdsWithDelay(timeDelayMillis: Long = -1) {
        if (!AdsCommon.checkShowAds() || this.appOpenAd != null || loading) {
            return
        }

        val timeDelay: Long = if (timeDelayMillis > 0) {
            timeDelayMillis
        } else if (timeDelayMillis < 0) {
            Random.nextInt(10, 20) * 1000L
        } else {
            0
        }

        AppCoroutine.coroutineScopeHandlerException.launch {
            if (timeDelay > 0) {
                delay(timeDelay)
            }

            preloadAds()
        }
    }

    /**
     * Returns false only when checkShowAds fails. Every other path returns true even if nothing is
     * shown, and reports the outcome through adsListener.
     */
    fun showAppOpenAd(adsListener: AppOpenAdsListener?): Boolean {
        if (!AdsCommon.checkShowAds()) {
            AdsManager.instance.isOnAppOpenAdShow = false
            adsListener?.onAdClosed()
            return false
        }

        if (this.appOpenAd == null) {
            // Storing adsListener makes the running load's callback show the ad to this caller,
            // replacing any listener waiting before.
            if (loading) {
                listener = adsListener
                return true
            }
            // Nothing is cached or loading, so a load with this listener shows the ad when it
            // arrives.
            loadAd(ConfigBusiness.instance.getAppOpenAdUnitId(), adsListener)
            return true
        }

        // Drops any listener stored by an earlier loadAd. On this path adsListener is notified
        // by the direct calls below, or by the ad callbacks once the cached ad is shown.
        listener = null
        // A cached ad is shown only when isForceShowAd holds. Otherwise the final lines report
        // show failure and closure, and the ad stays cached.
        if (AdsCommon.isForceShowAd()) {
            val currentActivity = ActivityUtils.getTopActivity()
            if (!ActivityUtils.isActivityAlive(currentActivity)) {
                AdsManager.instance.isOnAppOpenAdShow = false
                adsListener?.onAdShowFailed()
                adsListener?.onAdClosed()
                return true
            }

            // 4 * 3600000 is 14,400,000 ms. An ad loaded 3 h ago (10,800,000 ms) is shown; one
            // loaded 5 h ago is reloaded.
            val wasLoadTimeLessThanNHoursAgo: Boolean = this.appOpenAd != null
                    && Date().time - loadedTime < 4 * 3600000
            if (wasLoadTimeLessThanNHoursAgo) {
                TrackingBusiness.instance.trackAdsOpenLoadedSuccess()
            }

            // The stale ad stays in appOpenAd during the new load and is overwritten in
            // onAdLoaded.
            if (!wasLoadTimeLessThanNHoursAgo) {
                val appOpenAdUnitId = ConfigBusiness.instance.getAppOpenAdUnitId()
                if (appOpenAdUnitId.isEmpty()) {
                    AdsManager.instance.isOnAppOpenAdShow = false
                    adsListener?.onAdClosed()
                    return true
                }

                Log.d(
                    AppOpenAdManager::class.java.canonicalName,
                    "The app open ad is not ready yet."
                )

                loadAd(appOpenAdUnitId, adsListener)
                return true
            }

            Log.d(AppOpenAdManager::class.java.canonicalName, "Will show ad.")
            this.appOpenAd?.apply {
                try {
                    // Installing the callbacks and storing adsListener before show lets
                    // onAdShowedFullScreenContent and the later callbacks reach this caller.
                    setEventShowAd(this)
                    this@AppOpenAdManager.listener = adsListener

                    AdsManager.instance.currentAdUnitId = adUnitId
                    AdsManager.instance.currentAdType = "AppOpen"

                    this@apply.show(currentActivity)
                } catch (e: Exception) {
                    AdsManager.instance.isOnAppOpenAdShow = false
                    adsListener?.onAdShowFailed()
                    adsListener?.onAdClosed()
                }
            }

            return true
        }

        // Reached with an ad cached but not force-shown. The caller gets failure and closure, and
        // the ad is kept for later.
        AdsManager.instance.isOnAppOpenAdShow = false
        adsListener?.onAdShowFailed()
        adsListener?.onAdClosed()

        return true
    }
}
