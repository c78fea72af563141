/*
 * Opens the locked episode-4 page's unlock sheet as a signed-in user who was given no coins. The
 * assertions read the sheet's price and balance and check that no confirm sheet is shown. They
 * then check that the app's balance, the server's unlock record, the episode's lock and the player
 * all stay unchanged.
 */
package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class UnlockWithoutCoinsTest {
    /** Job 23: without enough coins the locked page opens the top-up sheet instead; nothing is unlocked or charged. */
    @Test
    fun shortOfCoinsOpensTopupSheetAndKeepsLock() {
        val backend = T3Support.startSignedIn()
        try {
            val uid = T3Support.userId
            val (activity, sheet) = T3Support.lockedPageSheet()
            // A 20-coin price against a 0 balance is the short-of-coins case that gives this sheet
            // rather than the confirm sheet.
            assertEquals("20", sheet.binding.tvCoinChapter.text.toString())
            assertEquals("0", sheet.binding.tvCoin.text.toString())
            assertNull("no confirm sheet", activity.shown<com.sollano.shortdrama.ui.dialog.ConfirmUnlockChapterDialog>())
            assertEquals(0L, AccountBusiness.instance.coinTotal)
            assertFalse(backend.store().isUnlocked(uid, 10104))
            assertTrue("episode 4 stays locked", activity.videoList[3].isLocked())
            assertFalse("nothing plays", activity.videoView!!.isPlaying)
        } finally {
            // The backend is stopped in finally, so a failed assertion still shuts it down.
            backend.stop()
        }
    }
}
