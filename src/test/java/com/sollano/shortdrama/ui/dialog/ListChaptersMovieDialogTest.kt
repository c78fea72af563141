/*
 * Tests the episode picker. pick opens the picker from the player's list button, waits for the
 * grid to bind, taps an episode and waits for the player to move to it. The test first picks a
 * paid episode and expects the unlock flow, with nothing unlocked in the backend. It then picks a
 * free episode and expects the player's video view to load that episode's URL.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support.openPlayer
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The player's episode picker. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ListChaptersMovieDialogTest {
    /**
     * Every pick expects a grid of 8 episodes. The picker is looked up with single(), so a second
     * open picker would fail the test.
     */
    private fun pick(player: PlayerDetailActivity, position: Int) {
        player.tikTokView!!.btnList.tap()
        Host.runUntil { player.supportFragmentManager.fragments.any { it is ListChaptersMovieDialog } }
        val picker = player.supportFragmentManager.fragments.filterIsInstance<ListChaptersMovieDialog>().single()
        val grid = picker.binding.recyclerView
        // The grid binds its rows after the picker opens, so the tap waits until the row exists.
        Host.runUntil { grid.findViewHolderForAdapterPosition(position) != null }
        assertEquals(8, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layout_root).tap()
        // The player moves to the picked position even for a paid episode, so this wait also ends
        // for the locked pick.
        Host.runUntil { player.currentPosition == position }
    }

    /** Job 22: picking the first paid episode starts the unlock flow, not playback; picking a free one jumps there and plays it. */
    @Test
    fun pickAnEpisode() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val player = openPlayer(101).get()
            pick(player, 3)
            // Episode 4 (index 3) has an empty media URL, so there is nothing to play until it is
            // unlocked.
            assertEquals("", player.videoList[3].mediaUrl)
            assertTrue(player.supportFragmentManager.fragments.any { it is TopupUnlockChapterDialog || it is ConfirmUnlockChapterDialog })
            // The backend must record no unlock: opening the flow does not pay for the episode.
            assertFalse(backend.store().isUnlocked(AccountBusiness.instance.userId, 10104))

            pick(player, 2)
            // Index 2 is free, so the URL the player loads must be that episode's own media URL.
            assertEquals(player.videoList[2].mediaUrl, HomeGroupSupport.playerUrl(player.videoView!!))
        } finally {
            backend.stop()
        }
    }
}
