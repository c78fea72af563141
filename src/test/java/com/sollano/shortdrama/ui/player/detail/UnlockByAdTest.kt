package com.sollano.shortdrama.ui.player.detail

import android.view.View
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class UnlockByAdTest {
    /** Job 25: "watch an ad to unlock" shows a rewarded ad; once it is watched the server unlocks the episode and it plays. */
    @Test
    fun watchingAnAdUnlocksAndPlays() {
        val backend = T3Support.startSignedIn()
        try {
            val uid = T3Support.userId
            val (activity, sheet) = T3Support.lockedPageSheet()
            assertEquals("the unlock task offers an ad", View.VISIBLE, sheet.binding.btnUnlockAds.visibility)
            val plays = T3Support.recordPlays(activity)
            sheet.binding.btnUnlockAds.tap()
            // Episode 4 opens in the pager and plays (the one-second sample may then end and move on).
            assertTrue("episode 4 plays", Host.runUntil(Duration.ofSeconds(40)) { 10104L in plays })
            assertFalse(activity.videoList[3].isLocked())
            assertTrue(backend.store().isUnlocked(uid, 10104))
        } finally {
            backend.stop()
        }
    }
}
