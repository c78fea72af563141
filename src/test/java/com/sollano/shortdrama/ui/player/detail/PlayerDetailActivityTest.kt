package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support.openPlayer
import com.sollano.shortdrama.ui.dialog.ConfirmUnlockChapterDialog
import com.sollano.shortdrama.ui.dialog.TopupUnlockChapterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The full player: free episodes play one by one; a paid one stays locked without coins or VIP. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class PlayerDetailActivityTest {
    /** Job 21: episodes 1-3 play one after another; episode 4 shows locked, gets no media URL and opens the unlock sheet, with nothing unlocked or spent. */
    @Test
    fun freeEpisodesPlayInTurnAndPaidOneStaysLocked() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val player = openPlayer(101).get()
            val userId = AccountBusiness.instance.userId
            val coins = backend.store().coins(userId)
            assertEquals(listOf(10101L, 10102L, 10103L, 10104L), player.videoList.map { it.videoId })
            assertEquals(listOf(false, false, false, true), player.videoList.map { it.isLocked() })

            // Each (short) episode plays to its end and the player moves on to the next page.
            val played = mutableListOf<String?>()
            Host.runUntil(java.time.Duration.ofSeconds(40)) {
                val url = HomeGroupSupport.playerUrl(player.videoView!!)
                if (played.lastOrNull() != url) played += url
                player.currentPosition == 3
            }
            Host.runUntil(java.time.Duration.ofSeconds(2)) { false }
            // Episode 1 started on page 0 (openPlayer) and may have ended before the first look.
            assertTrue(played.size >= 2)
            assertEquals(player.videoList.take(3).map { it.mediaUrl }.takeLast(played.size), played)
            assertTrue(played.all { !it.isNullOrEmpty() })

            assertEquals("", player.videoList[3].mediaUrl)
            assertEquals(played.last(), HomeGroupSupport.playerUrl(player.videoView!!))
            assertTrue(player.supportFragmentManager.fragments.any { it is TopupUnlockChapterDialog || it is ConfirmUnlockChapterDialog })
            assertFalse(backend.store().isUnlocked(userId, 10104))
            assertEquals(coins, backend.store().coins(userId))
        } finally {
            backend.stop()
        }
    }
}
