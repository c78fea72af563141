package com.sollano.shortdrama.host

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.StandInBackend
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.utils.Constants
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.time.Duration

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
        val intent = Intent(Host.app, PlayerDetailActivity::class.java)
            .putExtra(Constants.KEY_DATA, MovieInfo().apply { this.filmId = filmId })
            .putExtra(Constants.KEY_SOURCE, source)
        val player = Robolectric.buildActivity(PlayerDetailActivity::class.java, intent).setup()
        Host.runUntil { player.get().videoList.isNotEmpty() && player.get().tikTokView != null }
        return player
    }

    /** Swipes the player's pager one page at a time, as a user does, up to [page]. */
    fun swipeTo(player: PlayerDetailActivity, page: Int) {
        Host.runUntil(Duration.ofSeconds(1)) { false }
        for (p in player.binding.viewPagerPlayer.currentItem + 1..page) {
            player.binding.viewPagerPlayer.setCurrentItem(p, false)
            Host.runUntil(Duration.ofSeconds(1)) { false }
        }
    }

    /** The shown dialog fragment of type [T], if any. */
    inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
}
