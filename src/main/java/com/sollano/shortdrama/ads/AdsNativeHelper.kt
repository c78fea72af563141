package com.sollano.shortdrama.ads

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.sollano.shortdrama.App
import com.sollano.shortdrama.ads.template.TemplateView
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.utils.Log

/**
 * Loads one AdMob native ad at a time (the config's native unit id) and hands it to the screen's
 * listener, or renders it into templateView when a view is waiting. NativeAdLoadListener keeps
 * nativeAd and isRequesting in step with a failed load. isDebug logs each step; the two ratios
 * are the ones the category feed passes, and nothing reads them.
 */
class AdsNativeHelper @JvmOverloads constructor(
    private val isDebug: Boolean = false,
    private val firstRatio: Float = 0f,
    private val secondRatio: Float = 0f
) {
    @JvmField
    var nativeAd: NativeAd? = null
    var isRequesting = false
    var templateView: TemplateView? = null
    val pendingViews: MutableList<TemplateView?> = ArrayList()
    private var listener: NativeAdsListener? = null

    /**
     * A held ad is rendered at once; otherwise one request is started (none while one is in
     * flight). Without ads or a unit id the listener hears onAdLoadFailed.
     */
    fun loadNativeAd(listener: NativeAdsListener?) {
        this.listener = listener
        val adUnitId = ConfigBusiness.instance.nativeAdUnitId
        if (!AdsCommon.checkShowAds() || adUnitId.isEmpty()) {
            listener?.onAdLoadFailed()
            return
        }
        if (nativeAd != null) {
            renderAd()
            return
        }
        if (isRequesting) return
        isRequesting = true
        val placement = listener?.getPlacement() ?: "Preload"
        if (isDebug) Log.d("AdsNativeHelper", "loadNativeAd: $adUnitId $placement")
        listener?.onAdLoading()
        try {
            AdLoader.Builder(App.instance, adUnitId)
                .forNativeAd { ad -> onNativeAdLoaded(ad, adUnitId, listener) }
                .withAdListener(NativeAdLoadListener(this, placement, listener))
                .build()
                .loadAd(AdRequest.Builder().build())
        } catch (e: Exception) {
            e.printStackTrace()
            isRequesting = false
            listener?.onAdLoadFailed()
        }
    }

    /** The first waiting view (if any) becomes the target, then the ad is rendered. */
    private fun onNativeAdLoaded(ad: NativeAd, adUnitId: String, listener: NativeAdsListener?) {
        if (isDebug) Log.d("AdsNativeHelper", "onNativeAdLoaded: $adUnitId")
        isRequesting = false
        nativeAd = ad
        ad.setOnPaidEventListener(NativePaidEventListener(adUnitId, listener))
        TrackingBusiness.instance.trackAdsNativeLoadSuccess(adUnitId)
        if (pendingViews.isNotEmpty() && pendingViews[0] != null) {
            templateView = pendingViews[0]
            pendingViews.clear()
        }
        listener?.onAdLoaded()
        renderAd()
    }

    /** Binds the held ad to templateView (which tells the listener), else hands it to the listener. */
    fun renderAd() {
        val ad = nativeAd ?: return
        val view = templateView
        if (view != null) {
            view.setNativeAd(ad, listener)
        } else {
            listener?.onAdShow(ad)
        }
    }

    /** Drops the held ad (destroyed), the views and the listener, so the next load starts fresh. */
    fun resetAd() {
        try {
            nativeAd?.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        nativeAd = null
        isRequesting = false
        templateView = null
        pendingViews.clear()
        listener = null
    }

    companion object {
        private val shared: AdsNativeHelper by lazy { AdsNativeHelper() }

        /** The helper of the player's full-screen native ad. */
        @JvmStatic
        fun getInstance(): AdsNativeHelper = shared

        /** List item that marks the native ad's slot in a film list. */
        val nativeAdsHomeModel: MovieInfo
            get() = MovieInfo().apply { isNativeAds = true }
    }
}
