/*
 * Opens the main screen on a signed-in backend and taps bottom-navigation item 1 to reach
 * ForYouFragment. It waits for page 0 and compares the shared player's URL with the first drama's
 * starting episode. It then moves the pager to page 1 and checks that the view model's current
 * movie and the player's URL both follow it.
 */
package com.sollano.shortdrama.ui.player.foryou

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.host.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The For You tab: a vertical feed whose selected page gets the shared player. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ForYouFragmentTest {
    /** Job 17: the feed plays its first drama's episode on the first page, and a swipe moves the player to the next drama. */
    @Test
    fun feedPlaysTheSelectedPage() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val main = HomeGroupSupport.openMain()
            main.get().findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(1).tap()
            val forYou = main.get().findFragment<ForYouFragment>()
            // The position alone can be set before the page view holding the player exists, so the
            // test waits for both.
            Host.runUntil { forYou.currentPosition == 0 && forYou.currentTikTokView != null }
            val first = forYou.movieList[0]
            assertEquals(first.chapterStart!!.mediaUrl, HomeGroupSupport.playerUrl(forYou.videoView!!))
            // A check that the URL is not empty, so the equality above can't pass with both sides
            // empty.
            assertTrue(first.chapterStart!!.mediaUrl.isNotEmpty())

            // Setting the pager's current item in code takes the place of a swipe, and the
            // fragment reacts to the page change.
            forYou.binding.viewPagerForYou.currentItem = 1
            Host.runUntil { forYou.currentPosition == 1 }
            // The comparison is by film id, so a different object for the same drama still passes.
            assertEquals(forYou.movieList[1].filmInfo!!.filmId, forYou.viewModel.currentMovie!!.filmInfo!!.filmId)
            assertEquals(forYou.movieList[1].chapterStart!!.mediaUrl, HomeGroupSupport.playerUrl(forYou.videoView!!))
        } finally {
            backend.stop()
        }
    }
}
