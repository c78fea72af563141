/*
 * Loads and shows one Google Mobile Ads interstitial at a time through a shared singleton,
 * reporting each stage to tracking and to an optional listener. showInterstitialAd shows a cached
 * ad, attaches the caller to a load already running, or starts a new load. A successful load shows
 * the ad at once only when a listener is waiting; otherwise the ad is kept as a preload. Failed
 * loads retry with growing delays, and dismissing the ad or failing to show it clears it and
 * preloads the next one. The paths share interstitialAd, loadingInProgress and listener, and they
 * reset AdsManager.onInterstitialAdShow to false as attempts end.
 */
package com.sollano.shortdrama.ads

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.utils.Log
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdPaidEventListener

class AdsInterstitialHelper {
    companion object {
        val instance: AdsInterstitialHelper = AdsInterstitialHelper()
    }

    private var interstitialAd: InterstitialAd? = null
    /**
     * Counts load failures in a row. It is reset on success or after the third failure, and it is
     * the exponent for the retry delay.
     */
    private var retryCount = 0.0
    /**
     * True from the start of a load until its callback or the catch block runs. Preloading and
     * showInterstitialAd read it to avoid starting a second load while one is running.
     */
    var loadingInProgress = false
    /**
     * The caller waiting for the current load or show. A null value marks a preload, so onAdLoaded
     * keeps the ad instead of showing it.
     */
    var listener: InterstitialAdsListener? = null

    fun loadAd(listener: InterstitialAdsListener?) {
        this.listener = listener
        val idInterstitialAd = ConfigBusiness.instance.getInterstitialAdUnitId()
        // With no ad unit id there is nothing to load, so the caller is closed out at once, as if
        // an ad had finished.
        if (TextUtils.isEmpty(idInterstitialAd)) {
            loadingInProgress = false
            AdsManager.instance.onInterstitialAdShow = false
            listener?.onAdClosed()
            return
        }

        try {
            loadingInProgress = true
            Log.e(
                AdsInterstitialHelper::class.java.canonicalName,
                "loadAd: $idInterstitialAd"
            )

            listener?.onAdLoading()

            TrackingBusiness.instance.trackAdsIntersInit(idInterstitialAd)

            val request = AdRequest.Builder()
                .build()

            InterstitialAd.load(
                App.instance,
                idInterstitialAd,
                request,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        loadingInProgress = false

                        // Worked example: the first failure makes this 1, the second 2 and the
                        // third 3.
                        retryCount++

                        android.util.Log.e(
                            this.javaClass.canonicalName,
                            "onAdFailedToLoad: ${adError.code}-${adError.message}"
                        )
                        interstitialAd = null

                        TrackingBusiness.instance.trackAdsIntersFail(
                            adError.code,
                            adError.message
                        )

                        AdsManager.instance.onInterstitialAdShow = false

                        if (this@AdsInterstitialHelper.listener != null) {
                            this@AdsInterstitialHelper.listener?.onAdLoadFailed()

                            this@AdsInterstitialHelper.listener?.onAdClosed()
                        }

                        // After the third failure in a row the counter goes back to 0 and retries
                        // stop until another call starts a load.
                        if (retryCount > 2) {
                            retryCount = 0.0
                            return
                        }

                        // Backoff works out to 2^1 = 2 s after the first failure and 2^2 = 4 s
                        // after the second. preloadAds then loads again with a null listener.
                        // loadingInProgress was already cleared above, so the delayed preload is
                        // not skipped.
                        preloadAdsWithDelay(
                            TimeUnit.SECONDS
                                .toMillis(
                                    2.0.pow(retryCount).toLong()
                                )
                        )
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        loadingInProgress = false

                        retryCount = 0.0
                        interstitialAd = ad

                        // The placement defaults to "Preload" when no caller is waiting and
                        // otherwise uses the listener's own placement. It goes to completion
                        // tracking and to the paid-event listener attached below.
                        val placement = Ref.ObjectRef<String>()
                        placement.element = "Preload"
                        val currentListener = this@AdsInterstitialHelper.listener
                        if (currentListener != null) {
                            placement.element = currentListener.getPlacement()
                        }
                        TrackingBusiness.instance.trackAdsIntersComplete(placement.element)
                        TrackingBusiness.instance.trackAdsIntersLoadedSuccess(idInterstitialAd)
                        interstitialAd?.setOnPaidEventListener(AdPaidEventListener(0, ad, placement))

                        // The ad is shown now only if a caller is waiting. A preload just keeps it
                        // in interstitialAd for a later showInterstitialAd.
                        if (this@AdsInterstitialHelper.listener != null) {
                            showAd(this@AdsInterstitialHelper.listener)
                        }
                    }
                })

        } catch (e: Exception) {
            e.printStackTrace()
            loadingInProgress = false

            // An exception here starts no retry, and the show flag is reset only when a listener
            // was given.
            if (listener != null) {
                AdsManager.instance.onInterstitialAdShow = false
                listener.onAdLoadFailed()
                listener.onAdClosed()
            }
        }
    }

    private fun showAd(listener: InterstitialAdsListener?) {
        this.listener = listener

        // This is tracked before the null check, so the unit id passed may be null.
        TrackingBusiness.instance.trackAdsIntersLogicApp(interstitialAd?.adUnitId)

        if (this.interstitialAd == null) {
            loadingInProgress = false
            AdsManager.instance.onInterstitialAdShow = false
            listener?.onAdClosed()
            return
        }

        try {
            val activity = ActivityUtils.getTopActivity()
            // Showing needs a live top activity. Without one the caller is closed out and the
            // loaded ad stays cached for a later call.
            if (ActivityUtils.isActivityAlive(activity)) {
                val ad = interstitialAd
                ad!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()

                        AdsManager.instance.canShowAdBackToForeground = false

                        android.util.Log.e(
                            this.javaClass.canonicalName,
                            "onAdClicked"
                        )

                        TrackingBusiness.instance.trackAdsIntersClick(interstitialAd?.adUnitId)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()

                        android.util.Log.e(
                            this.javaClass.canonicalName,
                            "onAdDismissedFullScreenContent"
                        )

                        AdsManager.instance.onInterstitialAdShow = false

                        this@AdsInterstitialHelper.listener?.onAdClosed()

                        // The ad must be cleared before preloadAds, which does nothing while
                        // interstitialAd is non-null. An ad can only be shown once.
                        interstitialAd = null
                        preloadAds()
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        super.onAdFailedToShowFullScreenContent(p0)

                        android.util.Log.e(
                            this.javaClass.canonicalName,
                            "onAdFailedToShowFullScreenContent"
                        )

                        AdsManager.instance.onInterstitialAdShow = false

                        this@AdsInterstitialHelper.listener?.onAdShowFailed()
                        this@AdsInterstitialHelper.listener?.onAdClosed()
                        interstitialAd = null
                        // Same reset as on dismissal, so a failed show still gets the next ad
                        // preloaded.
                        preloadAds()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()

                        AdsManager.instance.currentAdUnitId = interstitialAd?.adUnitId
                        AdsManager.instance.currentAdType = "Interstitial"

                        AdsManager.instance.onInterstitialAdShow = true

                        android.util.Log.e(
                            this.javaClass.canonicalName,
                            "onAdShowedFullScreenContent"
                        )

                        this@AdsInterstitialHelper.listener?.onAdShow()

                        TrackingBusiness.instance.trackAdsIntersDisplayed()
                        TrackingBusiness.instance.trackAdsIntersShow(interstitialAd?.adUnitId)

                        // Counts only ads that actually reached the screen, since it is raised
                        // only from this callback.
                        AdsManager.instance.countShowIntersAd += 1
                    }
                }

                // These fields are set before show() as well as in the shown callback, so they
                // already name this unit while the ad is opening.
                AdsManager.instance.currentAdUnitId = interstitialAd?.adUnitId
                AdsManager.instance.currentAdType = "Interstitial"

                this.interstitialAd?.show(activity)

            } else {
                loadingInProgress = false
                AdsManager.instance.onInterstitialAdShow = false
                listener?.onAdClosed()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            loadingInProgress = false

            AdsManager.instance.onInterstitialAdShow = false

            listener?.onAdShowFailed()
            listener?.onAdClosed()
        }
    }

    fun getCurrentInterstitialAd(): InterstitialAd? {
        return interstitialAd
    }

    fun preloadAds() {
        // Preloading is skipped entirely when AdsCommon reports that ads should not be shown.
        if (!AdsCommon.checkShowAds()) {
            return
        }

        // A cached ad or a load already running makes preloading do nothing.
        if (interstitialAd != null || loadingInProgress) {
            return
        }

        loadAd(null)
    }

    fun preloadAdsWithDelay(timeDelayMillis: Long) {
        if (!AdsCommon.checkShowAds()) {
            return
        }

        if (interstitialAd != null || loadingInProgress) {
            return
        }

        // Positive values are used as given. Negative values pick a random 10 to 19 seconds,
        // because nextInt excludes 20, giving 10000 to 19000 ms. Zero means no delay, though the
        // preload still runs from a coroutine.
        var timeDelay: Long = 0
        if (timeDelayMillis > 0) {
            timeDelay = timeDelayMillis
        } else if (timeDelayMillis < 0) {
            timeDelay = Random.nextInt(10, 20) * 1000L
        }

        // preloadAds checks the same conditions again after the delay, because an ad may have
        // loaded or a load may have started meanwhile. Uncaught exceptions go to the shared
        // scope's handler.
        AppCoroutine.getCoroutineScopeHandlerException().launch(Dispatchers.Main) {
            if (timeDelay > 0) {
                delay(timeDelay)
            }
            preloadAds()
        }
    }

    fun showInterstitialAd(adsListener: InterstitialAdsListener?) {
        // When ads are off, the caller is closed out at once so its flow can go on.
        if (!AdsCommon.checkShowAds()) {
            AdsManager.instance.onInterstitialAdShow = false
            adsListener?.onAdClosed()
            return
        }

        if (interstitialAd == null) {
            // This joins a load already running. Replacing the listener makes onAdLoaded show the
            // ad to this caller, and any listener attached earlier is no longer notified.
            if (loadingInProgress) {
                this.listener = adsListener
                adsListener?.onAdLoading()
            } else {
                loadAd(adsListener)
            }
        } else {
            showAd(adsListener)
        }
    }
}
