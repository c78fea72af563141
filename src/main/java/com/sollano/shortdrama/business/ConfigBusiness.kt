package com.sollano.shortdrama.business

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.ConfigBannerReward
import com.sollano.shortdrama.data.model.ConfigLandingPage
import com.sollano.shortdrama.data.model.ConfigPinning
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.UpdateAppModel

/**
 * The app's configuration: server addresses, the API key pairs, ad unit ids, feature flags and
 * timings. A value comes from the server's app config (sPUtilsConfig, written by the
 * payment/app-config/v2 answer) when the server sent that key, else from Firebase Remote Config
 * (its in-app defaults are res/xml/remote_config_defaults.xml). Every value is read on each access,
 * so a new config applies without a restart. Times are in milliseconds.
 */
class ConfigBusiness private constructor() {

    // region server and keys
    /** An empty base URL makes RetrofitInstance fall back to its built-in address. */
    val baseUrlVideo: String
        get() = value("base_url_video")

    val baseUrlPayment: String
        get() = value("base_url_payment")

    val baseUrlAccount: String
        get() = value("base_url_account")

    val clientKeyVideo: String
        get() = value("client_key_video")

    val secretKeyVideo: String
        get() = value("secret_key_video")

    val clientKeyPayment: String
        get() = value("client_key_payment")

    val secretKeyPayment: String
        get() = value("secret_key_payment")

    val clientKeyAccount: String
        get() = value("client_key_account")

    @JvmName("clientKeyAccountCall")
    fun getClientKeyAccount(): String = clientKeyAccount

    val secretKeyAccount: String
        get() = value("secret_key_account")

    @JvmName("secretKeyAccountCall")
    fun getSecretKeyAccount(): String = secretKeyAccount

    /** 3DES key of the encrypted media URLs (TripleDESHelper); empty leaves them as sent. */
    val secretKeyMediaUrl: String
        get() = value("secret_key_media_url")

    @JvmName("secretKeyMediaUrlCall")
    fun getSecretKeyMediaUrl(): String = secretKeyMediaUrl

    /** XXTEA key of the responses encrypted for every user (HomeResponse.resultV1). */
    val decryptKeyCommon: String
        get() = value("decrypt_key_common")

    /** Web client id that Google sign-in asks an ID token for. */
    val serverClientId: String
        get() = value("server_client_id")

    /** Certificate pins of the API hosts; empty when none are configured. */
    val configPinning: ArrayList<ConfigPinning>
        get() = list("config_pinning", ConfigPinning::class.java)

    val trackingAppUrl: String
        get() = value("tracking_app_url")

    /** AppsFlyer's dev key; AppsFlyer is not started without one. */
    val appsflyerDevKey: String
        get() = value("appsflyer_dev_key")

    /** Prefix of the relative film images that the search engine returns. */
    val urlImageSearch: String
        get() = value("url_image_search")

    /** The server's revision under store review; -1 when none is configured. */
    val revisionReview: Int
        get() = value("revision_review").trim().toIntOrNull() ?: -1
    // endregion

    // region ads
    val maxSdkKey: String
        get() = value("max_sdk_key")

    val bannerAdUnitIdMax: String
        get() = value("banner_ad_unit_id_max")

    @JvmName("bannerAdUnitIdMaxCall")
    fun getBannerAdUnitIdMax(): String = bannerAdUnitIdMax

    val nativeAdUnitId: String
        get() = value("native_ad_unit_id")

    val rewardedAdUnitId: String
        get() = value("rewarded_ad_unit_id")

    fun getRewardedAdUnitIdMax(): String = value("rewarded_ad_unit_id_max")

    fun getInterstitialAdUnitId(): String = value("interstitial_ad_unit_id")

    fun getAppOpenAdUnitId(): String = value("app_open_ad_unit_id")

    val isEnableAd: Boolean
        get() = flag("enable_ad")

    /** Interstitials in the player are shown only where the config enables them for the country. */
    val isCountryShowIntersAd: Boolean
        get() = flag("country_show_inters_ad")

    /** An interstitial every this many started chapters; 0 every start, negative never. */
    val intervalInterstitialAdPlayer: Int
        get() = number("interval_interstitial_ad_player").toInt()

    /** Interstitials shown before the "tired of ads" offer. */
    val countShowTiredOfAds: Int
        get() = number("count_show_tired_of_ads").toInt()

    val isShowInterstitialAdFromBackground: Boolean
        get() = flag("show_interstitial_ad_from_background")

    val isShowAppOpenAdFromBackground: Boolean
        get() = flag("show_app_open_ad_from_background")

    val isShowInterstitialAdWhenOpenApp: Boolean
        get() = flag("show_interstitial_ad_when_open_app")

    val isShowAppOpenAdWhenOpenApp: Boolean
        get() = flag("show_app_open_ad_when_open_app")

    /** The no-ads package offered after many ads; null when none is configured. */
    val packageNoAds: PackageModel?
        get() = item("package_no_ads", PackageModel::class.java)
    // endregion

    // region features
    fun isEnableLogin(): Boolean = flag("enable_login")

    fun isEnableInvite(): Boolean = flag("enable_invite")

    fun isEnableRedeem(): Boolean = flag("enable_redeem")

    fun isEnableLuckyGacha(): Boolean = flag("enable_lucky_gacha")

    fun isEnableFeedbackBackend(): Boolean = flag("enable_feedback_backend")

    /** The Reward tab shows the invite sub-tab. */
    val isEnableInviteHome: Boolean
        get() = flag("enable_invite_home")

    /** The offer-wall task and button. */
    val isEnableAlvaRel: Boolean
        get() = flag("enable_alva_rel")

    @JvmName("isEnableAlvaRelCall")
    fun isEnableAlvaRel(): Boolean = isEnableAlvaRel

    val isEnableFilterLanguage: Boolean
        get() = flag("enable_filter_language")

    @JvmName("isEnableFilterLanguageCall")
    fun isEnableFilterLanguage(): Boolean = isEnableFilterLanguage

    val isEnableFilterYear: Boolean
        get() = flag("enable_filter_year")

    @JvmName("isEnableFilterYearCall")
    fun isEnableFilterYear(): Boolean = isEnableFilterYear

    /** The debug log is uploaded after the first successful play. */
    val isEnableLogDebugApp: Boolean
        get() = flag("enable_log_debug_app")

    @JvmName("isEnableLogDebugAppCall")
    fun isEnableLogDebugApp(): Boolean = isEnableLogDebugApp

    val isEnableEncryptMediaUrl: Boolean
        get() = flag("enable_encrypt_media_url")

    val isEnableHandleReferrer: Boolean
        get() = flag("enable_handle_referrer")

    val isEnableOpenFromOtherApp: Boolean
        get() = flag("enable_open_from_other_app")

    val isEnableUpdateApp: Boolean
        get() = flag("enable_update_app")

    /** Update prompt: title, message, link and the force/show flags; null when none is configured. */
    val configUpdateApp: UpdateAppModel?
        get() = item("config_update_app", UpdateAppModel::class.java)

    /**
     * The user's own choice to play (and unlock with coins) the next chapter automatically; the
     * config only gives its starting value.
     */
    val isEnableAutoPlay: Boolean
        get() = SPUtils.getInstance().getBoolean(PREF_ENABLE_AUTO_PLAY, flag("enable_auto_play"))

    fun autoPlay(isEnable: Boolean) {
        SPUtils.getInstance().put(PREF_ENABLE_AUTO_PLAY, isEnable)
    }

    /** Languages offered in settings, as JSON of AppLanguageModel. */
    val configLanguages: String
        get() = value("config_languages")

    /** Films started before a film is added to My List on its own. */
    val intervalAutoAddMyList: Int
        get() = number("interval_auto_add_my_list").toInt()

    val lengthInviteCode: Int
        get() = number("length_invite_code").toInt()

    val prefixInviteCode: String
        get() = value("prefix_invite_code")

    val reasonReportMovies: ArrayList<String>
        get() = list("reason_report_movies", String::class.java)

    val reasonDeleteAccount: ArrayList<String>
        get() = list("reason_delete_account", String::class.java)

    val policyUrl: String
        get() = value("policy_url")

    @JvmName("policyUrlCall")
    fun getPolicyUrl(): String = policyUrl

    val termUrl: String
        get() = value("term_url")

    @JvmName("termUrlCall")
    fun getTermUrl(): String = termUrl

    val collaborationUrl: String
        get() = value("collaboration_url")

    val emailSupport: String
        get() = value("email_support")

    @JvmName("emailSupportCall")
    fun getEmailSupport(): String = emailSupport

    fun getLabelBonusFirstLogin(): String = value("label_bonus_first_login")

    /**
     * The search hint after the one at index, with its index. With one hint (or none: the app's
     * own hint) the index is -1, which tells the caller not to rotate.
     */
    fun getHintSearch(index: Int): Pair<String, Int> {
        val hints = list("hint_search", String::class.java).filter { it.isNotEmpty() }
        if (hints.size <= 1) return Pair(hints.firstOrNull() ?: App.instance.getString(R.string.search_hint), -1)
        val next = (index + 1).mod(hints.size)
        return Pair(hints[next], next)
    }

    /** The event banner of the reward screen; disabled when none is configured. */
    val configBannerReward: ConfigBannerReward
        get() = item("config_banner_reward", ConfigBannerReward::class.java) ?: ConfigBannerReward()

    /** The event icon of the home screen; no icon when none is configured. */
    fun getConfigIconHome(): ConfigBannerReward =
        item("config_icon_home", ConfigBannerReward::class.java) ?: ConfigBannerReward()

    val configLandingPage: ConfigLandingPage?
        get() = item("config_landing_page", ConfigLandingPage::class.java)

    @JvmName("configLandingPageCall")
    fun getConfigLandingPage(): ConfigLandingPage? = configLandingPage

    /** Store products shown besides the server's list, as JSON of PackageModel. */
    val listPackage: String
        get() = value("list_package")

    @JvmName("listPackageCall")
    fun getListPackage(): String = listPackage
    // endregion

    // region home events
    val isMustEnableEventHome: Boolean
        get() = flag("must_enable_event_home")

    val isEnableEventHalloween: Boolean
        get() = flag("enable_event_halloween")

    val isEnableEventBlackFriday: Boolean
        get() = flag("enable_event_black_friday")

    val isEnableEventNoel: Boolean
        get() = flag("enable_event_noel")

    val isEnableEventNewYear: Boolean
        get() = flag("enable_event_new_year")

    val urlDialogHalloween: String
        get() = value("url_dialog_halloween")

    val urlDialogBackFriday: String
        get() = value("url_dialog_black_friday")

    val urlDialogNoel: String
        get() = value("url_dialog_noel")

    val urlDialogNewYear: String
        get() = value("url_dialog_new_year")

    val urlDialogEventHome: String
        get() = value("url_dialog_event_home")

    /** Length of the home event's countdown. */
    val timeLimitedEventHome: Long
        get() = number(KEY_LIMITED_EVENT)

    /** Starts the home event's countdown again from the configured length (after it changed). */
    fun initTimeLimitedEventHome() {
        SPUtils.getInstance().remove("PREF_KEY_TIME_LIMITED_EVENT_HOME")
        App.instance.initTimeLimitedEventHome()
    }
    // endregion

    // region timings
    val timeDelaySplash: Int
        get() = number("time_delay_splash").toInt()

    val timeLoadingAdSplash: Int
        get() = number("time_loading_ad_splash").toInt()

    /** Least time between two loads of the server's app config, outside and during review. */
    val timeLoadConfig: Long
        get() = number("time_load_config")

    val timeLoadConfigReview: Long
        get() = number("time_load_config_review")

    val timePeriodGetUpdateAppInfo: Long
        get() = number("time_period_get_update_app_info")

    val timeAutoReloadHome: Long
        get() = number("time_auto_reload_home")

    val timeLimitedOffer: Long
        get() = number("time_limited_offer")

    val timeLimitedOfferHome: Long
        get() = number("time_limited_offer_home")

    val timeBestOffer: Long
        get() = number("time_best_offer")

    /** Times a discount may be skipped before it is no longer offered. */
    val countSkipDiscount: Int
        get() = number("count_skip_discount").toInt()
    // endregion

    private fun value(key: String): String {
        val fromServer = sPUtilsConfig.getString(key, "")
        return if (fromServer.isNotEmpty()) fromServer else remoteConfig(key)
    }

    /** The one place that reads Firebase Remote Config. */
    private fun remoteConfig(key: String): String = Firebase.remoteConfig.getString(key)

    private fun flag(key: String): Boolean = value(key).trim().lowercase() in TRUE_VALUES

    private fun number(key: String): Long = value(key).trim().toLongOrNull() ?: 0L

    private fun <T> item(key: String, type: Class<T>): T? {
        val json = value(key)
        if (json.isBlank()) return null
        return try {
            GsonUtils.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun <T> list(key: String, type: Class<T>): ArrayList<T> {
        val json = value(key)
        if (json.isBlank()) return ArrayList()
        return try {
            GsonUtils.fromJson<ArrayList<T>>(json, GsonUtils.getListType(type)) ?: ArrayList()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    companion object {
        /** Remote Config key of the home event's countdown length. */
        const val KEY_LIMITED_EVENT = "time_limited_event_home"

        private const val PREF_ENABLE_AUTO_PLAY = "PREF_ENABLE_AUTO_PLAY"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        val instance: ConfigBusiness by lazy { ConfigBusiness() }

        @JvmName("getInstanceCall")
        fun getInstance(): ConfigBusiness = instance

        /** The server's app config, key by key as payment/app-config/v2 sent it. */
        val sPUtilsConfig: SPUtils
            get() = SPUtils.getInstance("config")
    }
}
