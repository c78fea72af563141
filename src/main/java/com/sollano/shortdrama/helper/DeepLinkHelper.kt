package com.sollano.shortdrama.helper

import android.content.Intent
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.category.CategoryActivity
import com.sollano.shortdrama.ui.dialog.RedeemCodeDialog
import com.sollano.shortdrama.ui.gacha.LuckyGachaActivity
import com.sollano.shortdrama.ui.invite.InviteFragment
import com.sollano.shortdrama.ui.landing.LandingEvent83Fragment
import com.sollano.shortdrama.ui.premium.PremiumActivity
import com.sollano.shortdrama.ui.rewards.RewardFragment
import com.sollano.shortdrama.ui.topup.TopupActivity
import com.sollano.shortdrama.ui.wallet.WalletActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Constants.LogView.Source
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.openPlayerMovie

object DeepLinkHelper {
    /**
     * The scheme includes "://", so a parsed Uri's scheme must have "://" appended before it is
     * compared, as openSchemaLink does.
     */
    val startScheme: String
        get() = "shortdrama://"

    fun buildDeeplink(host:String):Uri{
        return Uri.parse(DeepLinkHelper.startScheme + host)
    }

    val deepLinkHome: String
        get() = "${startScheme}home"

    val deepLinkFilm:String
        get() = "${startScheme}film"

    fun getDeepLinkPlayMovie(filmId: String?, chapterId: String?): String {
        return if (TextUtils.isEmpty(chapterId)) "${startScheme}player?filmId=${filmId ?: 0}" else "${startScheme}player?filmId=${filmId ?: 0}&chapterId=$chapterId"
    }
    /**
     * Unlike the String overload, chapter 0 is kept because the test is >= 0. For example, (12, 0)
     * gives ...filmId=12&chapterId=0, and openMovieByIds then sets no start chapter, since it only
     * uses values above 0.
     */
    fun getDeepLinkPlayMovie(filmId: Long?, chapterId: Long?): String {
        return if (chapterId != null && chapterId >= 0) "${startScheme}player?filmId=${filmId ?: 0}&chapterId=$chapterId" else "${startScheme}player?filmId=${filmId ?: 0}"
    }
    /**
     * Bare player host with no query, so opening it as-is yields no film id and openMovieByIds
     * returns false.
     */
    val deepLinkPlayer:String
    get() = "${startScheme}player"
    val deepLinkReward: String
        get() = "${startScheme}reward"
    val deepLinkWallet: String
        get() = "${startScheme}wallet"
    val deepLinkInvite: String
        get() = "${startScheme}invite"
    val deepLinkTopUp: String
        get() = "${startScheme}topup"

    // Opens the player for the given film, starting at the chapter when one is given
    fun openMovieByIds(activity: Activity?, filmId:String?, chapterId:String?, source: Source):Boolean {
        if (activity == null || TextUtils.isEmpty(filmId)) return false
        // Non-numeric or missing ids become -1 and are rejected by the next check, e.g. "abc"
        // returns false.
        val _filmId = (filmId?.toLongOrNull() ?: -1L)
        if (_filmId <= 0) return false
        // An unparseable chapterId becomes 0, meaning no start chapter is set.
        val _chapterId = (chapterId?.toLongOrNull() ?: 0L)
        // Only filmInfo.filmId and, when positive, chapterStart.videoId are filled in the model
        // passed to the player.
        val detail = MovieDetailModel()
        val filmInfo = MovieInfo()
        filmInfo.filmId = _filmId
        detail.filmInfo = filmInfo
        if (_chapterId > 0){
            val chapterModel = ChapterModel()
            chapterModel.videoId = _chapterId
            detail.chapterStart = chapterModel
        }
        activity.openPlayerMovie(detail, source)
        // True means the request was handed to openPlayerMovie, not that playback started.
        return true
    }

    fun handleSchemeReward(activity: Activity?):Boolean {
        if (activity == null) return false
        // Without a reward tab, RewardFragment opens on its own; otherwise the link goes to tab
        // index 3, sub-tab 0 of MainActivity.
        if (!App.instance.isHasTabReward){
            AloneFragmentActivity.with(activity)
                .statusBarColor(R.color.transparent)
                .start(RewardFragment::class.java)
        }
        else{
            if (activity is MainActivity) {
                activity.openTabReward()
            } else {
                // Outside MainActivity, the target tab can only be passed through the KEY_INDEX
                // and KEY_SUB_TAB bundle extras.
                ActivityUtils.startActivity(Bundle().apply {
                    putInt(Constants.KEY_INDEX, 3)
                    putInt(Constants.KEY_SUB_TAB, 0)
                }, MainActivity::class.java)
            }
        }
        return true
    }

    fun handleSchemeProfile(activity: Activity?):Boolean {
        if (activity == null) return false
        if (activity is MainActivity) {
            activity.openTabProfile()
        } else {
            ActivityUtils.startActivity(Bundle().apply {
                // Profile is tab index 4.
                putInt(Constants.KEY_INDEX, 4)
            }, MainActivity::class.java)
        }
        return true
    }
    fun handleSchemeInvite(activity: Activity?):Boolean {
        if (activity == null) return false
        // Mirrors handleSchemeReward but targets sub-tab 1 of tab 3, or InviteFragment on its own
        // when that sub-tab is absent.
        if (!App.instance.hasSubTabInvite){
            AloneFragmentActivity.with(activity)
                .statusBarColor(R.color.transparent)
                .start(InviteFragment::class.java)
        }
        else{
            if (activity is MainActivity) {
                activity.openTabRewardInvite()
            } else {
                ActivityUtils.startActivity(Bundle().apply {
                    putInt(Constants.KEY_INDEX, 3)
                    putInt(Constants.KEY_SUB_TAB, 1)
                }, MainActivity::class.java)
            }
        }
        return true
    }

    fun openSchemaLink(
        activity: Activity?,
        schemaLink: String?,
        source: Source? = Source.DeepLink,
        isShowToast: Boolean = true
    ): Boolean {
        // Empty text shows a generic error toast unless isShowToast is false, and a null source
        // later falls back to Source.DeepLink.
        if (TextUtils.isEmpty(schemaLink)) {
            if (isShowToast) {
                ToastUtils.showShort(R.string.msg_error_common)
            }
            return false
        }
        var uri: Uri? = null
        // A parse exception is swallowed and leaves uri null, which the next check treats as an
        // invalid link.
        try {
            uri = Uri.parse(schemaLink)
        } catch (e: Exception) {
        }
        if (uri == null || DeepLinkHelper.startScheme != "${uri.scheme}://") {
            if (isShowToast) {
                ToastUtils.showShort(R.string.msg_error_common)
            }
            return false
        }
        return openSchemaLink(activity, uri, source ?: Source.DeepLink)
    }

    /**
     * This overload does not check the scheme and routes on the host alone. A missing host becomes
     * "", which matches no branch and returns false.
     */
    fun openSchemaLink(context: Activity?, data: Uri?, source: Source = Source.DeepLink): Boolean {
        val activity = context
        val uri = data
        if (activity == null || uri == null) return false
        when(uri.host ?: ""){
            "home" ->{
                if (activity is MainActivity) {
                    activity.openTabHome()
                } else {
                    ActivityUtils.startActivity(Bundle().apply {
                        putInt(Constants.KEY_INDEX, 0)
                    }, MainActivity::class.java)
                }
                return true
            }
            "foryou" ->{
                if (activity is MainActivity) {
                    activity.openTabForYou()
                } else {
                    ActivityUtils.startActivity(Bundle().apply {
                        putInt(Constants.KEY_INDEX, 1)
                    }, MainActivity::class.java)
                }
                return true
            }
            "list" ->{
                if (activity is MainActivity) {
                    activity.openTabMyList()
                } else {
                    ActivityUtils.startActivity(Bundle().apply {
                        putInt(Constants.KEY_INDEX, 2)
                    }, MainActivity::class.java)
                }
                return true
            }
            "reward" ->{
                return handleSchemeReward(activity)
            }
            "profile" ->{
                return handleSchemeProfile(activity)
            }
            "invite"->{
                // When invite is disabled, control falls out of the when block and returns false.
                // The result of handleSchemeInvite is ignored.
                if(ConfigBusiness.instance.isEnableInvite()){
                   handleSchemeInvite(activity)
                   return true
                }
            }
            "redeem"->{
                if (ConfigBusiness.instance.isEnableRedeem()){
                    (activity as? FragmentActivity)?.let {
                        RedeemCodeDialog.newInstance().show(it.supportFragmentManager, DeepLinkHelper::class.java.canonicalName)
                        return true
                    }
                }
            }
            "premium" ->{
                // premium, wallet and topup are not gated, and ActivityUtils starts them without
                // using the activity parameter.
                ActivityUtils.startActivity(PremiumActivity::class.java)
                return true
            }
            "wallet"->{
                ActivityUtils.startActivity(WalletActivity::class.java)
                return true
            }
            "topup"->{
                ActivityUtils.startActivity(TopupActivity::class.java)
                return true
            }
            "landing" ->{
                // Opens only when a landing page config exists; otherwise the result is false.
                if (ConfigBusiness.instance.getConfigLandingPage() != null){
                    AloneFragmentActivity.with(activity)
                        .start(LandingEvent83Fragment::class.java)
                    return true
                }
            }
            "gacha" -> {
                if (ConfigBusiness.instance.isEnableLuckyGacha()){
                    // The analytics event is logged before the screen starts, and only when the
                    // feature is enabled.
                    FirebaseAnalyticsUtil.clickGachaFunc("open_screen", "click_open_from_deeplink")
                    ActivityUtils.startActivity(LuckyGachaActivity::class.java)
                    return true
                }
            }
            "player" ->{
                // player reads the film id from filmId, while film below reads it from id; both
                // read chapterId.
                return openMovieByIds(activity, uri.getQueryParameter("filmId"), uri.getQueryParameter("chapterId"), source)
            }
            "film" ->{
                return openMovieByIds(activity, uri.getQueryParameter("id"), uri.getQueryParameter("chapterId"), source)
            }
            "cate" ->{
                val id = uri.getQueryParameter("id")
                val title = uri.getQueryParameter("title")
                val type = uri.getQueryParameter("type")
                var isSuccess = false
                // The category opens only for a positive numeric id. type defaults to 0 when
                // missing or non-numeric, and title may be null.
                if (!TextUtils.isEmpty(id)) {
                    val _id = (id?.toLongOrNull() ?: -1L)
                    if (_id > 0) {
                        isSuccess = true
                        ActivityUtils.startActivity(Bundle().apply {
                            putInt(Constants.KEY_TYPE, type?.toIntOrNull() ?: 0)
                            putLong(Constants.KEY_ID, _id)
                            putString(Constants.KEY_TITLE, title)
                        }, CategoryActivity::class.java)
                    }
                }
                return isSuccess
            }
            "updateApp"->{
                val url = uri.getQueryParameter("url")
                // Without a url parameter this opens the store listing for the fixed package name;
                // either branch returns true.
                if (url.isNullOrEmpty())
                    Utilities.openAppOnPlayStore(activity, "com.daily.shortdrama")
                else
                    Utilities.openUrlInBrowser(activity, url)
                return true
            }
            "browser" ->{
                // A missing url becomes an empty Uri, and the result is whatever
                // ActivityUtils.startActivity reports.
                return ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.getQueryParameter("url") ?: "")))
            }
        }
        // Reached for unknown hosts and for gated hosts whose feature is off.
        return false
    }
}
