package com.sollano.shortdrama.business

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.BalanceModel
import com.sollano.shortdrama.data.model.User
import com.sollano.shortdrama.data.model.VipInfo
import com.sollano.shortdrama.interfaces.eventBus.UpdateCanShowAdEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateVipInfoEvent
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.ui.base.AppLanguage
import com.sollano.shortdrama.worker.RewardCoinExpireWork
import org.greenrobot.eventbus.EventBus

/**
 * The signed-in user and what the server last said about the account: tokens, wallet, active
 * subscriptions and ad state. The user itself is kept by its callers as JSON in the user store
 * ("pref_user"); this class holds the bound copy. VIP, no-ads and coins come only from server
 * answers (login, refresh, balance, verified purchases), never from a local default.
 */
class AccountBusiness {

    var user: User? = null
        private set

    @JvmName("userCall")
    fun getUser(): User? = user

    // region identity and tokens
    val userId: String
        get() = user?.id ?: ""

    @JvmName("userIdCall")
    fun getUserId(): String = userId

    /** The account's id (the same as userId). */
    val id: String
        get() = userId

    /** A user is bound and holds an access token (a device login counts). */
    val isLogin: Boolean
        get() = !user?.accessToken.isNullOrEmpty()

    /** Signed in with Google or Facebook rather than only the device. */
    fun isLoginWithAccount(): Boolean = isLogin && user?.isLoginAccount == true

    val loginType: Int
        get() = user?.loginType ?: 0

    @JvmName("loginTypeCall")
    fun getLoginType(): Int = loginType

    fun getAccessToken(): String = user?.accessToken ?: ""

    val refreshToken: String
        get() = user?.refreshToken ?: ""

    /** The user's key of the XXTEA-encrypted answers and the AES-encrypted media URLs. */
    val tokenS: String
        get() = user?.tokenS ?: ""
    // endregion

    // region language and country
    /** The content language with isContent, else the app's display language. */
    fun getLanguage(isContent: Boolean = false): String {
        val (contentCode, deviceCode) = AppLanguage.getCurrentLang(Utils.getApp())
        return if (isContent) contentCode else deviceCode
    }

    val currentLanguage: String
        get() = getLanguage()

    val country: String
        get() = AppLanguage.countryCode ?: ""

    @JvmName("countryCall")
    fun getCountry(): String = country
    // endregion

    // region wallet
    /** The last balance from the server; empty until one is loaded. */
    var coinInfo: BalanceModel = BalanceModel()
        private set

    /** A balance from the server has been loaded since the last change made it stale. */
    var isLoadBalance: Boolean = false

    var loadBalance: Boolean
        get() = isLoadBalance
        @JvmName("updateLoadBalance") set(value) {
            isLoadBalance = value
        }

    var coinMain: Long
        get() = coinInfo.coinMain
        set(value) {
            coinInfo.coinMain = value
        }

    @JvmName("coinMainCall")
    fun getCoinMain(): Long = coinMain

    var coinBonus: Long
        get() = coinInfo.coinBonus
        set(value) {
            coinInfo.coinBonus = value
        }

    var coinReward: Long
        get() = coinInfo.coinReward
        set(value) {
            coinInfo.coinReward = value
        }

    /** Main, bonus and reward coins together, as the server counts them for unlocking. */
    var coinTotal: Long
        get() = coinInfo.coinTotal
        set(value) {
            coinInfo.coinTotal = value
        }

    /** Bonus and reward coins, without the main coins. */
    val totalCoinBonus: Long
        get() = coinInfo.totalCoinBonus

    @JvmName("totalCoinBonusCall")
    fun getTotalCoinBonus(): Long = totalCoinBonus

    /** Replaces the wallet, subscriptions and ad state with a balance from the server. */
    fun updateBalance(balance: BalanceModel) {
        coinInfo = balance
        isLoadBalance = true
        isNoAds = balance.isNoAds()
        isCanShowAd = balance.isCanShowAd
        rememberVip()
        // Reminds of the reward coins that expire first (a past or missing date schedules nothing).
        RewardCoinExpireWork.startCheckSchedule(balance.nearestExpiryDate ?: 0)
    }

    /** After an unlock the server answers the coins left; the split is known at the next balance. */
    fun updateCoinAfterUnlock(coinRemain: Long) {
        coinTotal = coinRemain
    }
    // endregion

    // region subscriptions and ads
    /** Active subscriptions (and subscription coin packages) the server listed. */
    var listSubs: ArrayList<VipInfo>?
        get() = coinInfo.listSubs
        set(value) {
            coinInfo.listSubs = value
        }

    /** Holds an active VIP subscription. */
    fun isVipSubs(): Boolean = listSubs.orEmpty().any { it.isSub }

    /** VIP by subscription or by a VIP reward the server granted (is_sub of the balance). */
    val isVip: Boolean
        get() = isVipSubs() || coinInfo.isSub()

    @JvmName("isVipCall")
    fun isVip(): Boolean = isVip

    /** The VIP state the screens were last told about; changes post UpdateVipInfoEvent. */
    var isCurrentVip: Boolean = false

    @JvmName("isCurrentVipCall")
    fun isCurrentVip(): Boolean = isCurrentVip

    var isNoAds: Boolean = false
        private set

    @JvmName("isNoAdsCall")
    fun isNoAds(): Boolean = isNoAds

    var isCanShowAd: Boolean = false
        private set

    fun updateNoAdS(isNoAds: Boolean) {
        if (this.isNoAds == isNoAds) return
        this.isNoAds = isNoAds
        EventBus.getDefault().post(UpdateCanShowAdEvent())
    }

    fun updateCanShowAd(isCanShowAd: Boolean) {
        if (this.isCanShowAd == isCanShowAd) return
        this.isCanShowAd = isCanShowAd
        EventBus.getDefault().post(UpdateCanShowAdEvent())
    }

    fun getSubInfo(productId: String?): VipInfo? = listSubs?.firstOrNull { it.productId == productId }

    fun isSub(productId: String?): Boolean = !productId.isNullOrEmpty() && getSubInfo(productId) != null

    /** The highest VIP plan held (yearly over monthly over weekly), null without one. */
    fun getTopSub(): VipInfo? = listSubs.orEmpty().filter { it.isSub }.maxByOrNull { PLAN_RANK.indexOf(it.packageType) }

    private fun rememberVip() {
        val vip = isVip
        if (vip != isCurrentVip) {
            isCurrentVip = vip
            EventBus.getDefault().post(UpdateVipInfoEvent())
        }
    }
    // endregion

    // region history, invite, watch time
    private var loadHistory = false

    fun setLoadHistory(isLoadHistory: Boolean) {
        loadHistory = isLoadHistory
    }

    fun isLoadHistory(): Boolean = loadHistory

    /** Today's watched time in ms (the player adds to it and stores it in the user store). */
    var timeWatchedVideo: Long = 0L

    val inviteCode: String
        get() = SPUtils.getInstance(STORE_USER).getString(PREF_INVITE_CODE, "")

    @JvmName("inviteCodeCall")
    fun getInviteCode(): String = inviteCode

    fun saveInviteCode(inviteCode: String?) {
        SPUtils.getInstance(STORE_USER).put(PREF_INVITE_CODE, inviteCode ?: "")
    }

    val linkInvite: String
        get() = Utils.getApp().getString(R.string.link_share_invite_app)

    @JvmName("linkInviteCall")
    fun getLinkInvite(): String = linkInvite

    /** The text shared with a friend: the invitation and the user's code. */
    val contentInvite: String
        get() = Utils.getApp().getString(R.string.content_share_invite_app) + " " + inviteCode

    @JvmName("contentInviteCall")
    fun getContentInvite(): String = contentInvite
    // endregion

    // region session
    /** Binds a user read from the user store or returned by login/refresh; from names the caller for the debug log. */
    fun bindUser(user: User?, from: String) {
        this.user = user
        if (user == null) return
        App.instance.initOfferWall()
        isNoAds = user.isNoAds_2
        isCanShowAd = user.isCanShowAd
        val spUser = SPUtils.getInstance(STORE_USER)
        timeWatchedVideo = if (TimeUtils.isToday(spUser.getLong("PREF_LAST_TIME_WATCH_VIDEO"))) {
            spUser.getLong("PREF_TOTAL_TIME_WATCH_VIDEO")
        } else 0L
        TrackingBusiness.saveLogDebugApp("bindUser $from ${user.id}")
    }

    /** Forgets the signed-in user and everything known about the account. */
    fun logout() {
        val spUser = SPUtils.getInstance(STORE_USER)
        spUser.remove("pref_user")
        spUser.remove("PREF_LAST_TIME_REFRESH_TOKEN")
        user = null
        resetDataBeforeLoginSuccess()
        App.instance.listenerUtils.notifyLogout()
    }

    /** Drops the previous account's wallet, state and caches before another account is bound. */
    fun resetDataBeforeLoginSuccess() {
        coinInfo = BalanceModel()
        isLoadBalance = false
        isNoAds = false
        isCanShowAd = false
        loadHistory = false
        timeWatchedVideo = 0L
        rememberVip()
        val spUser = SPUtils.getInstance(STORE_USER)
        spUser.remove(PREF_INVITE_CODE)
        spUser.remove("PREF_TOTAL_TIME_WATCH_VIDEO")
        spUser.remove("PREF_LAST_TIME_WATCH_VIDEO")
        sPUtils.clear()
    }

    /** Sends the push token once a day (or now with isForce) for the signed-in user. */
    fun regDevice(isForce: Boolean, listener: CallbackApiListener<BaseResponse<String>>?) {
        if (!isLogin) return
        val token = App.instance.tokenFcm
        if (token.isNullOrEmpty()) return
        if (!isForce && TimeUtils.isToday(SPUtils.getInstance(STORE_USER).getLong("pref_time_reg_device"))) return
        RetrofitInstance.regDevice(token, listener)
    }
    // endregion

    companion object {
        /** Name of the user store, SPUtils.getInstance("user") of the app's calls. */
        const val STORE_USER = "user"

        private const val PREF_INVITE_CODE = "pref_invite_code"
        private val PLAN_RANK = listOf("WEEKLY", "MONTHLY", "YEARLY")

        val instance: AccountBusiness by lazy { AccountBusiness() }

        @JvmName("getInstanceCall")
        fun getInstance(): AccountBusiness = instance

        /** The account's cache store (home and tab caches); cleared when the account changes. */
        val sPUtils: SPUtils
            get() = SPUtils.getInstance("account")

        @JvmName("sPUtilsCall")
        fun getSPUtils(): SPUtils = sPUtils
    }
}
