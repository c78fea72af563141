package com.sollano.shortdrama.utils

/**
 * App-wide keys and value sets. The KEY_* values are bundle and intent extra names; the nested
 * enums are sent to the server or logged by their names unless they carry their own value.
 * Java reaches it as Constants.INSTANCE, so the keys are plain properties (getKEY_ID()...).
 */
object Constants {
    val KEY_ID = KeyIdName()
    val KEY_TYPE = KeyTypeName()
    val KEY_TITLE = KeyTitleName()
    val KEY_DATA = KeyDataName()
    val KEY_INDEX = KeyIndexName()
    val KEY_SOURCE = KeySourceName()
    val KEY_URL = KeyUrlName()
    val KEY_DATA_PUSH = KeyDataPushName()
    val KEY_SOURCE_PUSH = KeySourcePushName()
    val KEY_CLICK_PUSH_WHEN_APP_KILLED = KeyClickPushWhenAppKilledName()
    val KEY_BOOLEAN = "_key_boolean"
    val KEY_SUB_TAB = "_key_sub_tab"
    val KEY_REMAIN_AD_SPIN = "_key_remain_ad_spin"
    val KEY_TOTAL_AD_SPIN = "_key_total_ad_spin"

    // Push "type" codes, kept as text because the payload carries them as strings.
    val PUSH_TYPE_OPEN_APP = PushTypeOpenAppValue()
    val PUSH_TYPE_OPEN_WEB_VIEW = PushTypeOpenWebViewValue()
    val PUSH_TYPE_OPEN_BROWSER = PushTypeOpenBrowserValue()
    val PUSH_TYPE_OPEN_FACEBOOK = PushTypeOpenFacebookValue()
    val PUSH_TYPE_OPEN_IN_APP = PushTypeOpenInAppValue()

    /** Milliseconds between closing the push screen and opening its target. */
    val TIME_DELAY_HANDLE_PUSH = TimeDelayHandlePushValue()

    /** The POST_NOTIFICATIONS request and its result use this one code. */
    val REQUEST_CODE_PERMISSION_NOTIFICATION = RequestCodePermissionNotificationValue()

    /** Language (and content language) used when none is saved and the device's is not offered. */
    const val LANGUAGE_CODE_DEFAULT = "en"

    // The channel "local_push_channel" of the check-in and coin-expiry reminders.
    const val LOCAL_PUSH_CHANNEL_NAME = "Reminders"
    const val LOCAL_PUSH_CHANNEL_DESCRIPTION = "Daily check-in and reward coin reminders"

    /** TaskModel.app of the tasks that send the user to the app store; the reward list hides them. */
    const val APP_MARKET = "market"

    /** Search rows whose model type is a film. */
    object Type {
        const val MOVIE = 4
    }

    /** Sign-in kinds; type is the login_type the server stores for the account. */
    enum class LOGIN(val type: Int) {
        GOOGLE(3),
        FACEBOOK(4),
        DEVICE(9)
    }

    /** Sent as action_type by its name (toString), e.g. LIKE. */
    enum class UserAction {
        LIKE,
        UNLIKE,
        SAVE,
        UNSAVE,
        SHARE,
        DELETE_MYLIST,
        DELETE_HISTORY
    }

    /** Lucky-gacha spin kinds; type is the wheel_type sent to the server. */
    enum class SpinType(val type: Int) {
        FREE(1),
        ADS(2),
        COIN(3)
    }

    /** The players PlayerManager keeps, keyed by name. */
    enum class PlayerType {
        PlayerDetail,
        ForYou,
        HomeFlashHot,
        HomeAutoPlay,
        PlayerRecommend
    }

    enum class MainTab {
        TabHome,
        TabForYou,
        TabMyList,
        TabReward,
        TabProfile,
        Other
    }

    /**
     * Where a notification came from; source is the lower-case text put in the intent extra
     * KEY_SOURCE_PUSH and matched by Utilities.getSourcePush.
     */
    enum class PUSH_NOTIFICATION(val source: String) {
        Backend("backend"),
        Firebase("firebase"),
        Local("local"),
        Other("other")
    }

    /** Player log actions passed to OnLogActionListener.onActionLog. */
    object ActionLog {
        const val ACTION_LOG_VIEW_START = "ACTION_LOG_VIEW_START"
        const val ACTION_LOG_VIEW_END = "ACTION_LOG_VIEW_END"
        const val ACTION_NEXT_VIEW_START = "ACTION_NEXT_VIEW_START"
        const val ACTION_LOG_SIGNAL_START = "ACTION_LOG_SIGNAL_START"
        const val ACTION_LOG_SIGNAL_END = "ACTION_LOG_SIGNAL_END"
    }

    /** Values of the view log (video/logview); sent and tracked by their names. */
    object LogView {
        /** The screen or link a film was opened from. */
        enum class Source {
            Home,
            ForYou,
            AutoPlay,
            Category,
            Ranking,
            Search,
            Trending,
            Recommend,
            MyList,
            History,
            Consumption,
            Landing,
            Reward,
            Notification,
            DeepLink,
            Clipboard,
            Facebook,
            MainIntentData,
            MainIntentDataDeepLinkValue,
            SplashIntentData,
            ReferrerFilmId,
            ReferrerDeepLink,
            ReferrerDeepLinkAppsflyer,
            Other
        }

        enum class Vip {
            SUB,
            NO_SUB
        }
    }
}
