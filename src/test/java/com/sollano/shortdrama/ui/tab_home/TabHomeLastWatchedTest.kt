/*
 * Follows a drama from the Home feed into the player and back to check the keep-watching bar on
 * TabHomeFragment. The test taps the first item of the second feed row, reads the
 * PlayerDetailActivity intent the tap started, and builds that activity by hand while Main is
 * paused. The player is left through back and the recommendation sheet's close button. Main then
 * resumes, and the bar is checked for the drama's name, for a tap that resumes it, and for staying
 * closed across sub-tab switches.
 */
package com.sollano.shortdrama.ui.tab_home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import backend.StandInBackend
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support.shown
import com.sollano.shortdrama.host.findFragment
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.dialog.RecommendMovieDetailDialog
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.home.adapter.holder.BoxConditionHolder
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The Home tab's floating "keep watching" bar. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TabHomeLastWatchedTest {
    /**
     * Held as a field, so stop can end it even when the test fails partway.
     */
    private var backend: StandInBackend? = null

    @After
    fun stop() {
        backend?.stop()
    }

    /** Job 14: after watching a drama opened from Home and leaving the player, the bar shows it at the top of the feed; a tap resumes it, and once closed it stays closed. */
    @Test
    fun lastWatchedBarResumesTheDrama() {
        backend = HomeGroupSupport.startSignedIn()
        val main = HomeGroupSupport.launch()
        val tabHome = main.get().findFragment<TabHomeFragment>()
        val home = main.get().findFragment<HomeFragment>()
        // Position 1 must be both in the adapter and laid out before it can be cast to
        // BoxConditionHolder.
        Host.runUntil { home.adapter.itemCount > 1 && home.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        val popular = (home.binding.recyclerView.findViewHolderForAdapterPosition(1) as BoxConditionHolder).binding.recyclerCondition
        // The inner row fills separately, so its first child is awaited again.
        Host.runUntil { popular.findViewHolderForAdapterPosition(0) != null }
        popular.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // The tap does not bring up the player here; its intent is found among the started intents
        // and reused below.
        val opened = startedIntents().first { it.component?.className == PlayerDetailActivity::class.java.name }
        // Here KEY_DATA holds a MovieInfo; the resume intent below carries a MovieDetailModel
        // instead.
        val film = (opened.getSerializableExtra(Constants.KEY_DATA) as MovieInfo).filmId

        // Main goes to the background while the player is built from the same intent.
        main.pause()
        val player = Robolectric.buildActivity(PlayerDetailActivity::class.java, opened).setup()
        // Waits for playback before reading currentMovie and leaving.
        Host.runUntil { player.get().videoView?.isVideoPlayed == true }
        val name = player.get().viewModel.currentMovie!!.filmName
        // Back offers related dramas; closing that sheet leaves the player.
        player.get().onBackPressedDispatcher.onBackPressed()
        // Back does not finish the player at once; it opens RecommendMovieDetailDialog, whose view
        // is awaited before its close button is tapped.
        Host.runUntil { player.get().shown<RecommendMovieDetailDialog>()?.view != null }
        player.get().shown<RecommendMovieDetailDialog>()!!.requireView().findViewById<View>(R.id.ivClose).tap()
        Host.runUntil { player.get().isFinishing }
        // The player is driven through pause, stop and destroy before Main resumes.
        player.pause().stop().destroy()
        main.resume()
        // An always-false condition: runs the host for two seconds so the bar can update after
        // resume.
        Host.runUntil(java.time.Duration.ofSeconds(2)) { false }

        val bar = tabHome.binding.viewLastWatched
        // The bar is expected with the feed scrolled to its first item.
        assertEquals(0, (home.binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(View.VISIBLE, bar.root.visibility)
        assertEquals(name, bar.tvTitleLastWatched.text.toString())
        bar.root.tap()
        val resumed = startedIntents().first { it.component?.className == PlayerDetailActivity::class.java.name }
        // The resumed drama is matched by film ID with the one first opened.
        assertEquals(film, (resumed.getSerializableExtra(Constants.KEY_DATA) as MovieDetailModel).filmInfo!!.filmId)

        // Closed, the bar stays closed when the user comes back to Home from another tab.
        Host.runUntil(java.time.Duration.ofSeconds(1)) { false } // the bar drops taps within 800 ms of the last
        bar.btnCloseWatched.tap()
        assertEquals(View.GONE, bar.root.visibility)
        val tabs = tabHome.binding.tabLayout
        // Visits the last tab, then returns to the first, so Home is left and re-entered before
        // the check.
        for (page in listOf(tabs.tabCount - 1, 0)) {
            tabs.getTabAt(page)!!.view.tap()
            // Each tap moves the pager asynchronously, so its current item is awaited.
            Host.runUntil { tabHome.binding.viewPager.currentItem == page }
        }
        assertEquals(View.GONE, bar.root.visibility)
    }
}
