/*
 * Each public track method builds an event name and a parameter map and hands them to the private
 * log helper, which forwards everything to FirebaseAnalyticsUtil.logEventAnalytics. The one
 * exception is a notification that comes with a NoticeModel, which goes to logEventNotification
 * instead. The debug log is a single list held in the companion object, so it is shared by the
 * singleton and the static Java entry points. Screen, pause and API-error events also add a line
 * to that list. init has to run before MainActivity looks for the AppsFlyer deep-link prefs,
 * because init is what writes them.
 */
package com.sollano.shortdrama.business

import android.app.Application
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.NoticeModel
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log

/**
 * Sends the app's events to analytics (event names in EventType) and keeps the debug log: lines
 * saved with saveLogDebugApp, uploaded with uploadLogDebugApp, and single lines sent at once with
 * logDebugServer (both through the tracking endpoint).
 */
class TrackingBusiness private constructor() {

    /** Product id(s) of the purchases the AppsFlyer purchase connector last reported (PurchaseEventCollector). */
    var productIdAppsflyer: String = ""

    /**
     * Starts AppsFlyer (attribution and deep links) when a dev key is configured: its id goes to
     * "pref_appsflyer_id" (sent with every API call) and a deep link it resolves is kept under
     * PREF_LAST_DEEP_LINK_VALUE_APPSFLYER / PREF_IS_FIRST_LAUNCH_APPSFLYER until MainActivity
     * opens it (handleOpenDeepLinkValue).
     */
    fun init(application: Application) {
        // The dev key is read through ConfigBusiness on every call, so the server's app config
        // wins over Remote Config whenever it sent this key.
        val devKey = ConfigBusiness.instance.appsflyerDevKey
        // Without a key this returns before any AppsFlyer call, so there is no deep-link
        // subscription and this method never writes pref_appsflyer_id.
        if (devKey.isEmpty()) return
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init(devKey, null, application)
        // The deep-link callback is registered before start, so it is already in place when start
        // resolves a link.
        appsFlyer.subscribeForDeepLink { result ->
            val deepLink = result.deepLink
            // A link is stored only when all three hold: status FOUND, a non-null link, and a
            // non-empty value. Any other result leaves the previously stored prefs untouched.
            if (result.status == DeepLinkResult.Status.FOUND && deepLink != null && !deepLink.deepLinkValue.isNullOrEmpty()) {
                SPUtils.getInstance().put("PREF_LAST_DEEP_LINK_VALUE_APPSFLYER", deepLink.deepLinkValue)
                // isDeferred is compared with true so that a null counts as false. A deferred link
                // (one resolved on first launch after install) is stored as true.
                SPUtils.getInstance().put("PREF_IS_FIRST_LAUNCH_APPSFLYER", deepLink.isDeferred == true)
            }
        }
        appsFlyer.start(application)
        // A null UID is stored as an empty string, so readers of pref_appsflyer_id always get a
        // String.
        SPUtils.getInstance().put("pref_appsflyer_id", appsFlyer.getAppsFlyerUID(application) ?: "")
    }

    /**
     * params defaults to an empty map, so a plain event carries no parameters.
     */
    private fun log(eventName: String, params: Map<String, Any?> = emptyMap()) {
        FirebaseAnalyticsUtil.logEventAnalytics(eventName, params)
    }

    // region app and screens
    /** Logged once per install. */
    fun trackFirstLaunched() {
        // The flag is written before the event is logged, so a second call in the same install
        // returns here even if logging fails.
        if (SPUtils.getInstance().getBoolean(PREF_FIRST_LAUNCHED, false)) return
        SPUtils.getInstance().put(PREF_FIRST_LAUNCHED, true)
        log(EventType.FIRST_LAUNCHED)
    }

    fun trackAppLaunched() = log(EventType.APP_LAUNCHED)

    fun trackSplashScreen() = trackScreen("SplashActivity")

    fun trackMainScreen() = trackScreen("MainActivity")

    fun trackPlayerScreen() = trackScreen("PlayerDetailActivity")

    /**
     * Resume goes through trackScreen, so it produces both a SCREEN_VIEW event and a debug line.
     */
    fun trackAutoOnResumeScreen(screenName: String) = trackScreen(screenName)

    /**
     * Pause only adds a debug line; no analytics event is sent.
     */
    fun trackAutoOnPauseScreen(screenName: String) {
        saveLogDebugApp("pause $screenName")
    }

    /**
     * The screen name becomes Firebase's standard SCREEN_NAME parameter and also appears in the
     * debug line, e.g. "screen MainActivity".
     */
    private fun trackScreen(screenName: String) {
        log(FirebaseAnalytics.Event.SCREEN_VIEW, mapOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName))
        saveLogDebugApp("screen $screenName")
    }

    fun trackShowDialogForceUpdate() = log(EventType.SHOW_DIALOG_FORCE_UPDATE)

    fun trackShowDialogHasNewVersion() = log(EventType.SHOW_DIALOG_HAS_NEW_VERSION)
    // endregion

    // region API
    /** A failed API call: its path, the time it took (ms), the HTTP or answer code and the error. */
    fun trackCallApiError(urlApi: String, latency: Long, code: Int? = null, message: Any?) {
        // A Throwable becomes its message, or its class name when the message is null (e.g.
        // "SocketTimeoutException"). Any other value becomes its toString, and null stays null.
        val text = if (message is Throwable) message.message ?: message.javaClass.simpleName else message?.toString()
        log(EventType.CALL_API_ERROR, mapOf("url_api" to urlApi, "latency" to latency, "code" to code, "message" to text))
        // The same values are written to the debug log, e.g. "api error /home 500 timeout 1200ms".
        saveLogDebugApp("api error $urlApi $code $text ${latency}ms")
    }
    // endregion

    // region deep links, referrer and push
    fun trackInstallReferrer(referrer: String?) {
        log(EventType.INSTALL_REFERRER, mapOf("referrer" to referrer))
    }

    fun trackDeepLinkOpenApp(from: String, link: String?) {
        log(EventType.DEEP_LINK_OPEN_APP, mapOf("from" to from, "link" to link))
    }

    fun trackOpenDeepLinkFromOtherApp(source: String, link: String?) {
        log(EventType.OPEN_DEEP_LINK_FROM_OTHER_APP, mapOf("source" to source, "link" to link))
    }

    /** Tracks the AppsFlyer deep link kept for this resume and opens it when it is one of the app's links. */
    fun handleOpenDeepLinkValue(firstLaunch: Boolean, deepLink: String?) {
        // The AppsFlyer event is logged for every call, even when the link is empty or gets
        // rejected below.
        log(EventType.DEEP_LINK_APPSFLYER, mapOf("first_launch" to firstLaunch, "link" to deepLink))
        // Only links that start with the app's own scheme are opened; anything else ends here
        // after being tracked.
        if (deepLink.isNullOrEmpty() || !deepLink.startsWith(DeepLinkHelper.startScheme)) return
        trackOpenDeepLinkFromOtherApp(Constants.LogView.Source.ReferrerDeepLinkAppsflyer.name, deepLink)
        // The link opens on whatever activity is on top at the moment of the call.
        DeepLinkHelper.openSchemaLink(
            ActivityUtils.getTopActivity(),
            deepLink,
            Constants.LogView.Source.ReferrerDeepLinkAppsflyer,
            false
        )
    }

    fun trackShowPushNotification(model: NoticeModel?, data: Any?, source: Constants.PUSH_NOTIFICATION) {
        // The event name is the shared base name with the push source's text appended, so each
        // source gets its own event.
        trackNotification(EventType.EVENT_SHOW_NOTIFICATION_FROM + source.source, model, data)
    }

    fun trackClickPushNotification(tabName: String?, data: Any?, source: Constants.PUSH_NOTIFICATION) {
        // Clicks pass no NoticeModel, so they always take the generic branch of trackNotification.
        trackNotification(EventType.EVENT_CLICK_NOTIFICATION_FROM + source.source, null, data, tabName)
    }

    private fun trackNotification(eventName: String, model: NoticeModel?, data: Any?, tabName: String? = null) {
        // With a model, that model's own logger is used and data and tabName are not sent. Without
        // one, data is sent as its string form along with the tab name.
        if (model != null) {
            FirebaseAnalyticsUtil.logEventNotification(eventName, model)
        } else {
            log(eventName, mapOf("data" to data?.toString(), "tab_name" to tabName))
        }
    }
    // endregion

    // region player
    fun trackChapterView(movie: MovieInfo?, chapter: ChapterModel?) = trackChapter("chapter_view", movie, chapter)

    fun trackChapterViewPaused(movie: MovieInfo?, chapter: ChapterModel?) = trackChapter("chapter_view_paused", movie, chapter)

    fun trackChapterViewComplete(movie: MovieInfo?, chapter: ChapterModel?) = trackChapter("chapter_view_complete", movie, chapter)

    fun trackChapterViewStop(movie: MovieInfo?, chapter: ChapterModel?, position: Long, duration: Long) =
        trackChapter("chapter_view_stop", movie, chapter, mapOf("position" to position, "duration" to duration))

    fun trackUnlockChapter(movie: MovieInfo?, chapter: ChapterModel?) =
        trackChapter(EventType.EVENT_UNLOCK_VIDEO, movie, chapter, mapOf("coin" to chapter?.coin))

    fun trackUnlockChapterByAds(movie: MovieInfo?, chapter: ChapterModel?) =
        trackChapter(EventType.EVENT_UNLOCK_VIDEO_BY_ADS, movie, chapter)

    /**
     * A missing movie or chapter gives a film_id or video_id of -1, and index stays null. extra is
     * added last, so a key it repeats replaces the base value.
     */
    private fun trackChapter(eventName: String, movie: MovieInfo?, chapter: ChapterModel?, extra: Map<String, Any?> = emptyMap()) {
        log(
            eventName,
            mapOf(
                "film_id" to (movie?.filmId ?: -1L),
                "film_name" to movie?.filmName,
                "video_id" to (chapter?.videoId ?: -1L),
                "index" to chapter?.index
            ) + extra
        )
    }
    // endregion

    // region payment
    fun trackPaymentScreenOpened() = log(EventType.PAYMENT_SCREEN_OPENED)

    fun trackPaymentClickItem(productId: String?) {
        log(EventType.PAYMENT_CLICK_ITEM, mapOf("product_id" to productId))
        // A second event is sent whose name is the template formatted with the product id, which
        // gives each product its own event besides the shared one.
        log(EventType.PAYMENT_CLICK_ITEM_PRODUCT_ID.format(productId))
    }

    fun trackPaymentBeforeVerify(productId: String?, orderId: String?) {
        log(EventType.PAYMENT_BEFORE_VERIFY, mapOf("product_id" to productId, "order_id" to orderId))
    }

    fun trackPaymentVerifySuccess(productId: String?, orderId: String?) {
        log(EventType.PAYMENT_VERIFY_SUCCESS, mapOf("product_id" to productId, "order_id" to orderId))
        // As with clicks, a per-product event follows the shared one.
        log(EventType.PAYMENT_VERIFY_SUCCESS_PRODUCT_ID.format(productId))
    }

    /** A purchase that failed before the server verified it: the store's code and message, and where it failed. */
    fun trackPaymentVerifyFail(
        productId: String?, orderId: String?, startTime: Long, endTime: Long, code: Int, message: String?, step: String?
    ) {
        // duration is endTime minus startTime. For example, a start of 1000 and an end of 3500
        // give 2500.
        log(
            EventType.PAYMENT_VERIFY_FAIL,
            mapOf(
                "product_id" to productId, "order_id" to orderId, "duration" to endTime - startTime,
                "code" to code, "message" to message, "step" to step
            )
        )
    }

    /** A purchase the server verified. */
    fun trackEventPurchase(productId: String?, price: Double, currency: String?) {
        // The price is sent as a Float under Firebase's standard VALUE and CURRENCY parameters.
        // The same map is used for both events.
        val params = mapOf(
            "product_id" to productId,
            FirebaseAnalytics.Param.VALUE to price.toFloat(),
            FirebaseAnalytics.Param.CURRENCY to currency
        )
        log(EventType.EVENT_PURCHASED, params)
        log(EventType.EVENT_PURCHASED_PRODUCT_ID.format(productId), params)
    }
    // endregion

    // region ads
    fun trackAdsIntersInit(adUnitId: String?) = trackAd(EventType.EVENT_ADS_INTERS_LOAD, adUnitId)

    fun trackAdsIntersLoadedSuccess(adUnitId: String?) = trackAd(EventType.EVENT_ADS_INTERS_SUCCESS_LOADED, adUnitId)

    fun trackAdsIntersFail(code: Int, message: String?) = trackAd(EventType.EVENT_ADS_INTERS_FAIL, null, code, message)

    fun trackAdsIntersDisplayed() = trackAd(EventType.EVENT_ADS_INTERS_DISPLAYED, null)

    fun trackAdsIntersShow(adUnitId: String?) = trackAd(EventType.EVENT_ADS_INTERS_SHOW, adUnitId)

    fun trackAdsIntersClick(adUnitId: String?) = trackAd(EventType.EVENT_ADS_INTERS_CLICK, adUnitId)

    fun trackAdsIntersLogicApp(adUnitId: String?) = trackAd(EventType.EVENT_ADS_INTERS_LOGIC_GAME, adUnitId)

    fun trackAdsIntersComplete(placement: String?) = log(EventType.EVENT_ADS_INTERS_COMPLETE, mapOf("placement" to placement))

    fun trackAdsRewardInit(adUnitId: String?) = trackAd(EventType.EVENT_ADS_REWARD_OFFER, adUnitId)

    fun trackAdsRewardLoadedSuccess() = trackAd(EventType.EVENT_ADS_REWARD_SUCCESS_LOADED, null)

    fun trackAdsRewardFail(adUnitId: String?, code: Int, message: String?) =
        trackAd(EventType.EVENT_ADS_REWARD_FAIL, adUnitId, code, message)

    fun trackAdsRewardDisplayed() = trackAd(EventType.EVENT_ADS_REWARD_DISPLAYED, null)

    fun trackAdsRewardShow(adUnitId: String?) = trackAd(EventType.EVENT_ADS_REWARD_SHOW, adUnitId)

    fun trackAdsRewardClick(adUnitId: String?) = trackAd(EventType.EVENT_ADS_REWARD_CLICK, adUnitId)

    fun trackAdsRewardLogicGame() = trackAd(EventType.EVENT_ADS_REWARD_LOGIC_GAME, null)

    fun trackAdsRewardComplete(adUnitId: String?, placement: String?) =
        log(EventType.EVENT_ADS_REWARD_COMPLETE, mapOf("ad_unit_id" to adUnitId, "placement" to placement))

    fun trackAdsUserEarnedReward(rewardItem: RewardItem) =
        log(EventType.EVENT_ADS_REWARD_USER_EARNED, mapOf("type" to rewardItem.type, "amount" to rewardItem.amount))

    fun trackAdsUserEarnedReward(ad: MaxAd, reward: MaxReward) = log(
        EventType.EVENT_ADS_REWARD_MAX_USER_EARNED,
        mapOf("ad_unit_id" to ad.adUnitId, "network" to ad.networkName, "type" to reward.label, "amount" to reward.amount)
    )

    fun trackAdsOpenInit(adUnitId: String?) = trackAd(EventType.EVENT_ADS_OPEN_INIT, adUnitId)

    fun trackAdsOpenLoadedSuccess() = trackAd(EventType.EVENT_ADS_OPEN_SUCCESS_LOADED, null)

    fun trackAdsOpenFail(adUnitId: String?, code: Int, message: String?) =
        trackAd(EventType.EVENT_ADS_OPEN_FAIL, adUnitId, code, message)

    fun trackAdsOpensDisplayed() = trackAd(EventType.EVENT_ADS_OPEN_DISPLAYED, null)

    fun trackAdsOpenShow(adUnitId: String?) = trackAd(EventType.EVENT_ADS_OPEN_SHOW, adUnitId)

    fun trackAdsOpenClick(adUnitId: String?) = trackAd(EventType.EVENT_ADS_OPEN_CLICK, adUnitId)

    fun trackAdsOpenComplete(adUnitId: String?) = trackAd(EventType.EVENT_ADS_OPEN_COMPLETE, adUnitId)

    fun trackAdsNativeLoadSuccess(adUnitId: String?) = trackAd(EventType.EVENT_ADS_NATIVE_LOAD_SUCCESS, adUnitId)

    fun trackAdsNativeLoadFail(placement: String?, code: Int, message: String?) =
        log(EventType.EVENT_ADS_NATIVE_LOAD_FAIL, mapOf("placement" to placement, "code" to code, "message" to message))

    /**
     * Success events pass no code or message, so those two parameters are null.
     */
    private fun trackAd(eventName: String, adUnitId: String?, code: Int? = null, message: String? = null) {
        log(eventName, mapOf("ad_unit_id" to adUnitId, "code" to code, "message" to message))
    }
    // endregion

    // region debug log to the server
    /** Sends one debug line to the server now. */
    fun logDebugServer(key: String, message: String?) {
        // The line goes to the local log and to the tracking endpoint right away; it is not added
        // to debugLines.
        Log.d("logDebugServer", "$key: $message")
        RetrofitInstance.trackingApp(key, message)
    }
    // endregion

    companion object {
        private const val PREF_FIRST_LAUNCHED = "PREF_FIRST_LAUNCHED"
        /**
         * Upper limit on debugLines. Once it is reached, each new line pushes out the oldest one.
         */
        private const val MAX_DEBUG_LINES = 500
        /**
         * All access to this list goes through synchronized blocks on the list itself.
         */
        private val debugLines = ArrayList<String>()

        /**
         * The instance is created on first access; lazy's default mode synchronizes that creation.
         */
        val instance: TrackingBusiness by lazy { TrackingBusiness() }

        @JvmName("getInstanceCall")
        fun getInstance(): TrackingBusiness = instance

        /** Keeps a line of the debug log (the oldest lines go past MAX_DEBUG_LINES). */
        @JvmStatic
        @JvmOverloads
        fun saveLogDebugApp(message: String, withTime: Boolean = true) {
            // With withTime, the line gets a local time-of-day prefix, e.g. "14:03:07.250 screen
            // MainActivity". Without it, the message is kept as it is.
            val line = if (withTime) TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm:ss.SSS") + " " + message else message
            synchronized(debugLines) {
                debugLines.add(line)
                // Lines are added one at a time, so the 501st add takes the size to 501 and
                // removing the first line brings it back to 500.
                if (debugLines.size > MAX_DEBUG_LINES) debugLines.removeAt(0)
            }
        }

        /** Sends the kept debug log to the server and starts a new one. */
        @JvmStatic
        fun uploadLogDebugApp() {
            // Joining and clearing happen under one lock, so a line saved at the same moment lands
            // either in this upload or the next and is never lost in between.
            val text = synchronized(debugLines) {
                val joined = debugLines.joinToString("\n")
                debugLines.clear()
                joined
            }
            // An empty log sends no request. The network call happens outside the lock, so
            // saveLogDebugApp is not held up while it runs.
            if (text.isNotEmpty()) RetrofitInstance.trackingApp("log_debug_app", text)
        }
    }
}
