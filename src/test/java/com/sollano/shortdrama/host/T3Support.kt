package com.sollano.shortdrama.host

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import backend.StandInBackend
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.ui.dialog.TopupUnlockChapterDialog
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.utils.Constants
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import xyz.doikki.videoplayer.player.BaseVideoView
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Shared steps of the t3 tests (player, discover, My List and history). */
object T3Support {
    /** Starts the backend and the app, and waits for the app's own device sign-in. */
    fun startSignedIn(): StandInBackend {
        val backend = Host.start()
        Host.runUntil { AccountBusiness.instance.isLogin }
        check(AccountBusiness.instance.isLogin) { "the app signed in" }
        return backend
    }

    val userId: String get() = AccountBusiness.instance.userId

    /** Opens the player on [filmId] as the Home list does (openPlayerMovie), until a page is bound. */
    fun openPlayer(filmId: Long, source: String = "Home"): ActivityController<PlayerDetailActivity> {
        // A user reaches the player from the main screen: the app comes to the foreground there.
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) StartSupport.startMain().pause()
        val intent = Intent(Host.app, PlayerDetailActivity::class.java)
            .putExtra(Constants.KEY_DATA, MovieInfo().apply { this.filmId = filmId })
            .putExtra(Constants.KEY_SOURCE, source)
        val player = Robolectric.buildActivity(PlayerDetailActivity::class.java, intent).setup()
        Host.runUntil { player.get().videoList.isNotEmpty() && player.get().tikTokView != null }
        return player
    }

    /**
     * Swipes the player's pager one page at a time, as a user does, up to [page], each time a full-screen
     * ad (the player's interstitial) has closed; the short free episodes may move on by themselves meanwhile.
     */
    fun swipeTo(player: PlayerDetailActivity, page: Int) {
        val pager = player.binding.viewPagerPlayer
        while (true) {
            Host.runUntil(Duration.ofSeconds(1)) { false }
            Host.runUntil { !AdsManager.instance.isShowingFullscreenAd }
            if (pager.currentItem >= page) break
            pager.setCurrentItem(pager.currentItem + 1, false)
        }
    }

    /**
     * Lists the video id of each episode that plays in [player] from now on: its video view reports
     * it playing, or played to its end. The id is read from the stand-in's media URL (media/<video id>.mp4).
     */
    fun recordPlays(player: PlayerDetailActivity): List<Long> {
        val plays = CopyOnWriteArrayList<Long>()
        val view = player.videoView!!
        val mediaPath = Regex("/media/(\\d+)\\.mp4")
        view.addOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {}
            override fun onPlayStateChanged(playState: Int) {
                if ((playState == BaseVideoView.STATE_PLAYING || playState == BaseVideoView.STATE_BUFFERED) && view.isPlaying || playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                    mediaPath.find(HomeGroupSupport.playerUrl(view).orEmpty())?.let { plays += it.groupValues[1].toLong() }
                }
            }
        })
        return plays
    }

    /** Opens episode 4 of film 101 (20 coins, locked) with an empty wallet: the top-up sheet opens. */
    fun lockedPageSheet(): Pair<PlayerDetailActivity, TopupUnlockChapterDialog> {
        val activity = openPlayer(101).get()
        swipeTo(activity, 3)
        Host.runUntil { activity.shown<TopupUnlockChapterDialog>() != null && AccountBusiness.instance.isLoadBalance }
        return activity to checkNotNull(activity.shown<TopupUnlockChapterDialog>()) { "the top-up sheet opens" }
    }

    /** Film ids of the server's My List for the signed-in user, read through the app's API client. */
    fun myListFilmIds(): List<Long>? {
        var ids: List<Long>? = null
        RetrofitInstance.getMyList(0, 50, object : CallbackApiListener<ArrayList<MyListModel>> {
            override fun onLoading() {}
            override fun onLoadedSuccess(data: ArrayList<MyListModel>) { ids = data.map { it.filmInfo!!.filmId } }
            override fun onLoadedFailure(e: CommonException) {}
            override fun onLoadedNoInfo() { ids = emptyList() }
            override fun onLoadedNoNetwork() {}
        })
        Host.runUntil { ids != null }
        return ids
    }

    /** Opens [F] in AloneFragmentActivity with the extras AloneFragmentActivity.with(...).start(F) sends. */
    inline fun <reified F : Fragment> openAlone(params: Bundle = Bundle()): Pair<AloneFragmentActivity, F> {
        val intent = Intent(Host.app, AloneFragmentActivity::class.java).putExtras(params)
            .putExtra("FRAGMENT_NAME", F::class.java.name)
        val activity = Robolectric.buildActivity(AloneFragmentActivity::class.java, intent).setup().get()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        return activity to checkNotNull(activity.shown<F>()) { "the screen opens" }
    }

    /** Saves a film to My List on the server through the app's API client (a user action of another screen). */
    fun save(filmId: Long, videoId: Long) {
        var done = false
        RetrofitInstance.userAction(Constants.UserAction.SAVE, filmId, videoId, object : CallbackApiListener<BaseResponse<String>> {
            override fun onLoading() {}
            override fun onLoadedSuccess(data: BaseResponse<String>) { done = true }
            override fun onLoadedFailure(e: CommonException) {}
            override fun onLoadedNoInfo() { done = true }
            override fun onLoadedNoNetwork() {}
        })
        Host.runUntil { done }
    }

    /** Watches the first episode of [filmId] in the player, so the server logs it in the history; then leaves. */
    fun watch(filmId: Long) {
        val player = openPlayer(filmId)
        Host.runUntil { player.get().videoView?.isPlaying == true }
        Host.runUntil(Duration.ofSeconds(2)) { false }
        player.pause().stop().destroy()
    }

    /** Text of the latest toast: ToastUtils shows it in its own view, so the text is read from that view. */
    fun toastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        fun find(v: View?): TextView? = when (v) {
            is TextView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(toast.view)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** The shown dialog fragment of type [T], if any. */
    inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
}
