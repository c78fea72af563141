package com.sollano.shortdrama.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.OnAdsFullScreenShow
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.showDialogTiredOfAds
import java.lang.ref.WeakReference

/**
 * The app's one entry to ads: it picks the helper (AdMob app open, interstitial and rewarded ads;
 * AppLovin MAX rewarded ads when a MAX unit id is configured), holds the flags of the full-screen ad
 * on screen, the daily counters and the "tired of ads" flags, and reports ad revenue.
 */
class AdsManager private constructor() {

    /** Off while the user is away because of the app (an ad click, a link, system settings). */
    var canShowAdBackToForeground = true

    @JvmName("setCanShowAdBackToForegroundCall")
    fun setCanShowAdBackToForeground(value: Boolean) {
        canShowAdBackToForeground = value
    }

    val isCanShowAdBackToForeground: Boolean
        get() = canShowAdBackToForeground

    var isOnAppOpenAdShow = false
    var onInterstitialAdShow = false
    var onNativeFullscreenAdShow = false
    private var onRewardAdShow = false

    fun setOnRewardAdShow(value: Boolean) {
        onRewardAdShow = value
    }

    /** The ad SDK's own activity while it is open (created and not yet destroyed). */
    private var adActivity: WeakReference<Activity>? = null

    val isShowingFullscreenAd: Boolean
        get() = isOnAppOpenAdShow || onInterstitialAdShow || onRewardAdShow || onNativeFullscreenAdShow ||
                adActivity?.get() != null

    /** Unit id and kind ("AppOpen", "Interstitial", "Rewarded", "Rewarded_max") of the last ad shown. */
    var currentAdUnitId: String? = null

    @JvmName("setCurrentAdUnitIdCall")
    fun setCurrentAdUnitId(adUnitId: String?) {
        currentAdUnitId = adUnitId
    }

    var currentAdType: String = ""

    @JvmName("setCurrentAdTypeCall")
    fun setCurrentAdType(adType: String) {
        currentAdType = adType
    }

    /** Interstitials shown today (MainActivity resets it daily); the "tired of ads" offer counts them. */
    var countShowIntersAd = 0
    var countShowOpenAppAd = 0
    var isFirstShowOpenAd = false

    /** Height in px of the native ad row of category lists; 0 keeps the layout's own height. */
    var heightNativeAdOnCategory = 0

    /**
     * The "tired of ads" offer was shown today after an ad on return to the app / after
     * countShowTiredOfAds interstitials. Kept in SPUtils (App reads them at start, MainActivity
     * clears them daily).
     */
    var isShowTiredOfAdsWhenBack = false
        set(value) {
            field = value
            SPUtils.getInstance().put(PREF_IS_SHOW_TIRED_ADS_WHEN_BACK, value)
        }

    var isShowTiredOfAdsWhenCount = false
        set(value) {
            field = value
            SPUtils.getInstance().put(PREF_IS_SHOW_TIRED_ADS_WHEN_COUNT, value)
        }

    var showTiredOfAdsWhenBack: Boolean
        get() = isShowTiredOfAdsWhenBack
        @JvmName("setShowTiredOfAdsWhenBackAlias")
        set(value) {
            isShowTiredOfAdsWhenBack = value
        }

    var showTiredOfAdsWhenCount: Boolean
        get() = isShowTiredOfAdsWhenCount
        @JvmName("setShowTiredOfAdsWhenCountAlias")
        set(value) {
            isShowTiredOfAdsWhenCount = value
        }

    fun initAds(context: Context) {
        try {
            MobileAds.initialize(context.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // region lifecycle (App passes every activity's callbacks)
    fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        if (isAdsClass(activity)) {
            adActivity = WeakReference(activity)
        }
    }

    fun onActivityStarted(activity: Activity?) {
        if (isAdsClass(activity)) {
            TrackingBusiness.saveLogDebugApp("Ads activity started: " + activity!!.javaClass.name)
        }
    }

    fun onActivityStopped(activity: Activity?) {
        if (isAdsClass(activity)) {
            TrackingBusiness.saveLogDebugApp("Ads activity stopped: " + activity!!.javaClass.name)
        }
    }

    fun onActivityDestroyed(activity: Activity?) {
        if (activity != null && adActivity?.get() === activity) {
            adActivity = null
        }
    }

    /** An activity of one of the ad SDKs (they are not BaseActivity). */
    fun isAdsClass(activity: Activity?): Boolean {
        val name = activity?.javaClass?.name ?: return false
        return AD_ACTIVITY_PACKAGES.any { name.startsWith(it) }
    }
    // endregion

    // region preload
    fun preloadInterstitialAds() {
        AdsInterstitialHelper.instance.preloadAds()
    }

    fun preloadRewardAds() {
        if (isMaxRewarded()) {
            MaxRewardAdHelper.instance.preloadAds()
        } else {
            AdsRewardedHelper.instance.preloadAds()
        }
    }
    // endregion

    // region show
    fun showRewardAds(listener: RewardedAdsListener?) {
        if (isMaxRewarded()) {
            MaxRewardAdHelper.instance.showRewardedAd(listener)
        } else {
            AdsRewardedHelper.instance.showRewardedAd(listener)
        }
    }

    fun showInterstitialAds(listener: OnAdsFullScreenShow?) {
        AdsInterstitialHelper.instance.showInterstitialAd(FullScreenAdListener(PLACEMENT_INTERSTITIAL, listener))
    }

    /** False when no interstitial can be asked for, so the splash does not wait for one. */
    fun showInterstitialAdsFromSplash(): Boolean {
        if (!AdsCommon.isForceShowAd() || ConfigBusiness.instance.getInterstitialAdUnitId().isEmpty()) {
            return false
        }
        AdsInterstitialHelper.instance.showInterstitialAd(FullScreenAdListener(PLACEMENT_SPLASH, null))
        return true
    }

    /** False when no app open ad can be asked for, so the splash does not wait for one. */
    fun showAppOpenAdsFromSplash(): Boolean {
        if (!AdsCommon.isForceShowAd() || ConfigBusiness.instance.getAppOpenAdUnitId().isEmpty()) {
            return false
        }
        return AppOpenAdManager.instance.showAppOpenAd(FullScreenAdListener(PLACEMENT_SPLASH, null))
    }

    fun showInterstitialAdsFromBackground(activity: Activity?) {
        if (!ActivityUtils.isActivityAlive(activity)) return
        AdsInterstitialHelper.instance.showInterstitialAd(FullScreenAdListener(PLACEMENT_BACKGROUND, null))
    }

    fun showAppOpenAdsFromBackground(activity: Activity?) {
        if (!ActivityUtils.isActivityAlive(activity)) return
        AppOpenAdManager.instance.showAppOpenAd(FullScreenAdListener(PLACEMENT_BACKGROUND, null))
    }
    // endregion

    private fun isMaxRewarded(): Boolean = ConfigBusiness.instance.getRewardedAdUnitIdMax().isNotEmpty()

    /**
     * Serves the app open and interstitial helpers for AdsManager's own requests: the screen's
     * listener hears onAdFullScreenShow and onAdFullScreenClose for an ad that showed, or one
     * onAdFullScreenFailure. An ad shown on return to the app is followed once a day by the
     * "tired of ads" offer.
     */
    private inner class FullScreenAdListener(
        private val placement: String,
        private val listener: OnAdsFullScreenShow?
    ) : InterstitialAdsListener, AppOpenAdsListener {
        private var shown = false
        private var failed = false

        override fun getPlacement(): String = placement

        override fun onAdLoading() {
        }

        override fun onAdLoaded() {
        }

        override fun onAdShow() {
            shown = true
            listener?.onAdFullScreenShow()
        }

        override fun onAdLoadFailed() {
            fail("load failed")
        }

        override fun onAdShowFailed() {
            fail("show failed")
        }

        override fun onAdClosed() {
            if (!shown) {
                fail("closed")
                return
            }
            listener?.onAdFullScreenClose()
            if (placement == PLACEMENT_BACKGROUND && !isShowTiredOfAdsWhenBack) {
                if (ActivityUtils.getTopActivity().showDialogTiredOfAds()) {
                    isShowTiredOfAdsWhenBack = true
                }
            }
        }

        private fun fail(reason: String) {
            if (failed || shown) return
            failed = true
            listener?.onAdFullScreenFailure(reason)
        }
    }

    companion object {
        private const val PREF_IS_SHOW_TIRED_ADS_WHEN_BACK = "PREF_IS_SHOW_TIRED_ADS_WHEN_BACK"
        private const val PREF_IS_SHOW_TIRED_ADS_WHEN_COUNT = "PREF_IS_SHOW_TIRED_ADS_WHEN_COUNT"
        private const val PLACEMENT_SPLASH = "Splash"
        private const val PLACEMENT_BACKGROUND = "BackToForeground"
        private const val PLACEMENT_INTERSTITIAL = "Interstitial"
        private val AD_ACTIVITY_PACKAGES = listOf("com.google.android.gms.ads.", "com.applovin.", "com.moloco.", "com.unity3d.")

        val instance: AdsManager by lazy { AdsManager() }

        @JvmName("getInstanceCall")
        fun getInstance(): AdsManager = instance

        /** Revenue of an AdMob ad (banner, native, interstitial, rewarded, app open). */
        fun logPaidEvent(adUnitId: String?, adValue: AdValue, placement: String?, type: AppsFlyerAdNetworkEventType) {
            logRevenue(
                "admob", "admob", adUnitId, type, placement,
                adValue.valueMicros / 1_000_000.0, adValue.currencyCode
            )
        }

        /** Revenue of an AppLovin MAX ad; MAX reports it in USD. */
        fun logMaxAdRevenuePaid(maxAd: MaxAd, placement: String?, type: AppsFlyerAdNetworkEventType) {
            logRevenue(
                "appLovin", maxAd.networkName, maxAd.adUnitId, type, placement,
                maxAd.revenue, "USD"
            )
        }

        private fun logRevenue(
            platform: String, source: String?, adUnitId: String?, type: AppsFlyerAdNetworkEventType,
            placement: String?, value: Double, currency: String?
        ) {
            Log.d("AdsManager", "revenue $platform/$source $type $placement: $value $currency")
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.AD_PLATFORM, platform)
            bundle.putString(FirebaseAnalytics.Param.AD_SOURCE, source)
            bundle.putString(FirebaseAnalytics.Param.AD_FORMAT, type.name)
            bundle.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, adUnitId)
            bundle.putString("placement", placement)
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, value)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            FirebaseAnalyticsUtil.logEventAnalytics(FirebaseAnalytics.Event.AD_IMPRESSION, bundle)
        }
    }
}
