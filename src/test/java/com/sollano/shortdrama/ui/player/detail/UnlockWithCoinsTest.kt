package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.dialog.ConfirmUnlockChapterDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class UnlockWithCoinsTest {
    /** Job 23: with enough coins the locked page asks to confirm (its auto-next box turns auto-play over); Play unlocks on the server, deducts the price and plays. */
    @Test
    fun confirmUnlockDeductsCoinsAndPlays() {
        val backend = T3Support.startSignedIn()
        try {
            val uid = T3Support.userId
            backend.store().addCoins(uid, 100, 0)
            val player = T3Support.openPlayer(101)
            val activity = player.get()
            // The player's own balance reload, as it runs when the server's VIP state differs.
            activity.viewModel.getAccountBalance()
            Host.runUntil { AccountBusiness.instance.coinTotal == 100L }
            T3Support.swipeTo(activity, 3) // episode 4, 20 coins, locked
            Host.runUntil { activity.shown<ConfirmUnlockChapterDialog>() != null }
            val confirm = activity.shown<ConfirmUnlockChapterDialog>()
            assertNotNull("the confirm sheet opens", confirm)
            assertEquals("20", confirm!!.binding.tvCoinChapter.text.toString())
            assertFalse(backend.store().isUnlocked(uid, 10104))
            val autoPlay = ConfigBusiness.instance.isEnableAutoPlay
            confirm.binding.cbAutoNext.tap()
            assertEquals("the auto-next box turns the setting over", !autoPlay, ConfigBusiness.instance.isEnableAutoPlay)
            confirm.binding.cbAutoNext.tap()
            assertEquals(autoPlay, ConfigBusiness.instance.isEnableAutoPlay)

            val plays = T3Support.recordPlays(activity)
            confirm.binding.btnPlay.tap()
            // Episode 4 opens in the pager and plays (the one-second sample may then end and move on).
            assertTrue("episode 4 plays", Host.runUntil(Duration.ofSeconds(40)) { 10104L in plays })
            assertFalse(activity.videoList[3].isLocked())
            assertTrue(backend.store().isUnlocked(uid, 10104))
            assertEquals(80L, backend.store().coins(uid))
            assertEquals(80L, AccountBusiness.instance.coinTotal)
        } finally {
            backend.stop()
        }
    }
}
