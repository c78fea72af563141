/*
 * Defines analytics event-name strings as compile-time constants in an interface's companion, so
 * callers write EventType.NAME without an instance. The names cover update dialogs, launches, deep
 * links, the lifecycle of each ad format, notifications, ratings, unlocks, purchases, the install
 * referrer and the payment screen. Most constants are complete event names. A few end in an
 * underscore or contain %s, so they are only templates that the caller must complete before
 * logging.
 */
package com.sollano.shortdrama.business

/**
 * The interface has no members of its own; the companion only groups the constants. Because they
 * are const vals, each value is inlined at every use site, so changing a string changes the logged
 * name everywhere it is referenced.
 */
interface EventType {
    companion object {
        const val SHOW_DIALOG_HAS_NEW_VERSION = "show_dialog_update_new_version"

        const val SHOW_DIALOG_FORCE_UPDATE = "show_dialog_force_update"

        const val FIRST_LAUNCHED = "first_launched"

        const val APP_LAUNCHED = "app_launched"

        const val DEEP_LINK_APPSFLYER = "deep_link_appsflyer"
        const val DEEP_LINK_OPEN_APP = "deep_link_open_app"

        const val EVENT_ADS_OPEN_INIT = "ads_open_init"
        const val EVENT_ADS_OPEN_DISPLAYED = "af_ads_open_displayed"
        const val EVENT_ADS_OPEN_SUCCESS_LOADED = "af_ads_open_successfullyloaded"
        const val EVENT_ADS_OPEN_LOGIC_APP = "af_ads_open_logicapp"
        const val EVENT_ADS_OPEN_COMPLETE = "ads_open_complete"
        const val EVENT_ADS_OPEN_FAIL = "ads_open_fail"
        const val EVENT_ADS_OPEN_SHOW = "ads_open_show"
        const val EVENT_ADS_OPEN_CLICK = "ads_open_click"

        const val EVENT_ADS_REWARD_DISPLAYED = "af_rewarded_displayed"

        const val EVENT_ADS_REWARD_SUCCESS_LOADED = "af_rewarded_successfullyloaded"
        const val EVENT_ADS_REWARD_LOGIC_GAME = "af_rewarded_logicgame"
        const val EVENT_ADS_REWARD_SHOW = "ads_reward_show"
        const val EVENT_ADS_REWARD_USER_EARNED = "ads_reward_user_earned"
        const val EVENT_ADS_REWARD_OFFER = "ads_reward_offer"
        const val EVENT_ADS_REWARD_MAX_USER_EARNED = "ads_reward_max_user_earned"
        const val EVENT_ADS_REWARD_COMPLETE = "ads_reward_complete"
        const val EVENT_ADS_REWARD_FAIL = "ads_reward_fail"
        const val EVENT_ADS_REWARD_CLICK = "ads_reward_click"

        const val EVENT_ADS_INTERS_DISPLAYED = "af_inters_displayed"

        const val EVENT_ADS_INTERS_SUCCESS_LOADED = "af_inters_successfullyloaded"
        const val EVENT_ADS_INTERS_LOGIC_GAME = "af_inters_logicgame"
        const val EVENT_ADS_INTERS_LOAD = "ads_inters_load"
        const val EVENT_ADS_INTERS_SHOW = "ads_inters_show"
        const val EVENT_ADS_INTERS_COMPLETE = "ads_inters_complete"
        const val EVENT_ADS_INTERS_FAIL = "ads_inters_fail"
        const val EVENT_ADS_INTERS_CLICK = "ads_inters_click"

        const val EVENT_ADS_NATIVE_INIT = "ads_native_init"
        const val EVENT_ADS_NATIVE_LOAD_SUCCESS = "ads_native_load_success"
        const val EVENT_ADS_NATIVE_LOAD_FAIL = "ads_native_load_fail"
        const val EVENT_ADS_NATIVE_SHOW_SUCCESS = "ads_native_show_success"
        const val EVENT_ADS_NATIVE_SHOW_FAIL = "ads_native_show_fail"
        const val CALL_API_ERROR = "call_api_error"

        const val EVENT_RATE_APP = "action_rate_app"
        const val EVENT_FEEDBACK = "action_feedback_app"

        /**
         * These two are prefixes, not full names: the trailing underscore expects the caller to
         * append a source. For example, EVENT_SHOW_NOTIFICATION_FROM plus "daily" gives
         * show_notification_from_daily.
         */
        const val EVENT_SHOW_NOTIFICATION_FROM = "show_notification_from_"
        const val EVENT_CLICK_NOTIFICATION_FROM = "click_notification_from_"
        const val EVENT_REPORT_CONTENT_MOVIES = "report_content_movies"

        const val EVENT_UPDATE_USER_INFO = "update_user_info"
        const val EVENT_AD_REVENUE = "ad_revenue"
        const val EVENT_UNLOCK_VIDEO_BY_ADS = "unlock_video_by_ads"
        const val EVENT_UNLOCK_VIDEO = "unlock_video"
        const val EVENT_PURCHASED = "af_purchase"
        /**
         * This is a format template: String.format(EVENT_PURCHASED_PRODUCT_ID, "coins_100") yields
         * af_purchase_coins_100. If it is logged without formatting, the literal %s is sent as
         * part of the name.
         */
        const val EVENT_PURCHASED_PRODUCT_ID = "af_purchase_%s"


        const val INSTALL_REFERRER = "install_referrer"


        //Payment
        const val PAYMENT_SCREEN_OPENED = "payment_screen_opened"
        const val PAYMENT_SCREEN_LOAD_SUCCESS = "payment_screen_load_success"
        const val PAYMENT_SCREEN_LOAD_FAIL = "payment_screen_load_fail"
        /**
         * Like PAYMENT_CLICK_ITEM_PRODUCT_ID and PAYMENT_VERIFY_SUCCESS_PRODUCT_ID, this needs a
         * product id substituted for %s. The result is a per-product name that sits beside the
         * generic event.
         */
        const val PAYMENT_SCREEN_LOAD_SUCCESS_PRODUCT_ID = "payment_screen_load_success_%s"

        const val PAYMENT_CLICK_ITEM = "payment_click_item"
        const val PAYMENT_CLICK_ITEM_PRODUCT_ID = "payment_click_item_%s"

        /**
         * The generic verify pair and the AppsFlyer verify pair are separate names, so the two
         * outcomes can be counted independently.
         */
        const val PAYMENT_BEFORE_VERIFY = "payment_before_verify"
        const val PAYMENT_VERIFY_SUCCESS = "payment_verify_success"
        const val PAYMENT_VERIFY_FAIL = "payment_verify_fail"
        const val PAYMENT_VERIFY_APPSFLYER_SUCCESS = "payment_verify_appsflyer_success"
        const val PAYMENT_VERIFY_APPSFLYER_FAIL = "payment_verify_appsflyer_fail"
        const val PAYMENT_VERIFY_SUCCESS_PRODUCT_ID = "payment_verify_success_%s"


        //Open App + Deeplink
        const val OPEN_DEEP_LINK_FROM_OTHER_APP = "open_deep_link_from_other_app"
    }
}
