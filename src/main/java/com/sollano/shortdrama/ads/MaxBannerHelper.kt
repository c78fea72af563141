/*
 * Wraps one AppLovin MAX banner view: init builds and configures it, SDK callbacks update the
 * loaded and visible flags, and the caller then attaches the view to a container and toggles it.
 * The expected order is init, then showAd once the load callback has set loaded. After that,
 * onShowAds/onHideAds or onPause/onResume switch visibility and auto-refresh, and onDestroy comes
 * last. Load progress and the loaded view go to BannerAdsListener, while clicks and paid revenue
 * go to AdsManager.
 */
package com.sollano.shortdrama.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.sollano.shortdrama.utils.Log

class MaxBannerHelper {

    /**
     * Null until init succeeds and again after onDestroy; the other methods do nothing while it is
     * null.
     */
    @JvmField
    var adView: MaxAdView? = null
    /**
     * Set by the SDK load callback and cleared on hide or failure; showAd attaches the view only
     * while it is true.
     */
    @JvmField
    var loaded = false
    /**
     * Tracks whether onShowAds last made the view visible, so repeated show or hide calls do not
     * start or stop auto-refresh twice.
     */
    @JvmField
    var visible = false

    fun init(context: Context?, adUnitId: String?, listener: BannerAdsListener?) {
        // A missing context or empty unit id reports failure at once and leaves adView null.
        if (context == null || adUnitId.isNullOrEmpty()) {
            listener?.onAdLoadFailed()
            return
        }
        try {
            val adOptions = MaxAdFormat.BANNER
            adView = MaxAdView(adUnitId, adOptions, context).apply {
                placement = listener?.getPlacement()
                setRequestListener(object : MaxAdRequestListener {
                    override fun onAdRequestStarted(adUnitId: String) {
                        Log.d(this.javaClass.getCanonicalName() + " onAdRequestStarted: " + adUnitId + " " + this@apply.placement)
                        listener?.onAdLoading()
                    }
                })
                setListener(object : MaxAdViewAdListener {
                    override fun onAdLoaded(maxAd: MaxAd) {
                        Log.d(this.javaClass.getCanonicalName(), "onAdLoaded: " + maxAd.adUnitId)
                        loaded = true
                        listener?.onAdShow(adView, maxAd)
                    }

                    override fun onAdDisplayed(maxAd: MaxAd) {
                        Log.d(this.javaClass.getCanonicalName(), "onAdDisplayed: " + maxAd.adUnitId)
                    }

                    override fun onAdHidden(maxAd: MaxAd) {
                        Log.d(this.javaClass.getCanonicalName(), "onAdHidden: " + maxAd.adUnitId)
                        loaded = false
                    }

                    override fun onAdClicked(maxAd: MaxAd) {
                        Log.d(this.javaClass.getCanonicalName(), "onAdClicked: " + maxAd.adUnitId)
                        AdsManager.getInstance().canShowAdBackToForeground = false
                    }

                    // Load and display failures only reset both flags, so showAd refuses the view
                    // and a later onShowAds can run again.
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        Log.e(this.javaClass.getCanonicalName(), "onAdLoadFailed: " + adUnitId + "\terror: " + error.message)
                        loaded = false
                        visible = false
                    }

                    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
                        Log.e(this.javaClass.getCanonicalName(), "onAdDisplayFailed: " + maxAd.adUnitId + "\terror: " + error.message)
                        loaded = false
                        visible = false
                    }

                    override fun onAdExpanded(maxAd: MaxAd) {
                        Log.d(this.javaClass.getCanonicalName(), "onAdExpanded: " + maxAd.adUnitId)
                    }

                    override fun onAdCollapsed(maxAd: MaxAd) {
                        Log.d(this.javaClass.getCanonicalName(), "onAdCollapsed: " + maxAd.adUnitId)
                    }
                })
                setRevenueListener(object : MaxAdRevenueListener {
                    override fun onAdRevenuePaid(maxAd: MaxAd) {
                        Log.d(this.javaClass.getCanonicalName(), "onAdRevenuePaid: " + maxAd.adUnitId + " -> " + maxAd.revenue)
                        // Paid revenue is logged through AdsManager with the current placement and
                        // tagged as a banner event.
                        AdsManager.logMaxAdRevenuePaid(maxAd, this@apply.placement, AppsFlyerAdNetworkEventType.BANNER)
                    }
                })
            }
            val widthPx: Int = FrameLayout.LayoutParams.MATCH_PARENT
            // Width fills the container while height follows the SDK's adaptive banner size,
            // converted from dp to pixels; for example, a 50 dp height on a density-3 screen
            // becomes 150 px.
            val heightPx = AppLovinSdkUtils.dpToPx(context, adOptions.getAdaptiveSize(context).height)
            adView?.apply {
                layoutParams = FrameLayout.LayoutParams(widthPx, heightPx)
                setExtraParameter("adaptive_banner", "true")
                setLocalExtraParameter("adaptive_banner_type", "inline")
                setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                setBackgroundColor(Color.TRANSPARENT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onAdLoadFailed()
        }
    }

    fun loadAd() {
        adView?.takeIf { it.isActivated == false }
    }

    fun onPause() {
        adView?.also { maxAdView ->
            maxAdView.stopAutoRefresh()
        }
    }

    fun onResume() {
        adView?.also { maxAdView ->
            maxAdView.startAutoRefresh()
        }
    }

    fun onDestroy() {
        // Hiding first stops auto-refresh and clears visible before the view is destroyed.
        onHideAds()
        adView?.also { maxAdView ->
            try {
                maxAdView.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Cleared even if destroy threw, so later calls see no view.
            adView = null
        }
    }

    fun showAd(adContainer: ViewGroup?) {
        // Returns without touching the container when AdsCommon.checkShowAds reports ads off.
        if (AdsCommon.checkShowAds().not()) {
            return
        }
        adView?.takeIf { loaded && adContainer != null }?.also { maxAdView ->
            adContainer?.apply {
                if (childCount > 0) {
                    removeAllViews()
                }
                maxAdView.apply {
                    // An Android view can belong to only one parent, so it is detached from any
                    // earlier container before addView, which would otherwise throw.
                    if (parent != null) {
                        (parent as ViewGroup).removeView(adView)
                    }
                    adContainer.addView(adView)
                }
                // Only the container is made visible here; the ad view's own visibility is left to
                // onShowAds and onHideAds.
                visibility = View.VISIBLE
            }
        }
    }

    fun onShowAds() {
        // Shows the view and restarts auto-refresh only when it is not already visible; it does
        // not check loaded.
        adView?.takeIf { visible.not() }?.also { maxAdView ->
            maxAdView.visibility = View.VISIBLE
            visible = true
            maxAdView.startAutoRefresh()
        }
    }

    fun onHideAds() {
        // Mirror of onShowAds: acts only when visible, and sets GONE so the banner takes no layout
        // space.
        adView?.takeIf { visible }?.also { maxAdView ->
            maxAdView.visibility = View.GONE
            visible = false
            maxAdView.stopAutoRefresh()
        }
    }

    fun destroy() {
    }
}
