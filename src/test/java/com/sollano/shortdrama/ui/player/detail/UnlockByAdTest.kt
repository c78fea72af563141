package com.sollano.shortdrama.ui.player.detail

import android.view.View
import com.sollano.shortdrama.R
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
class UnlockByAdTest {
    /** Job 25: "watch an ad to unlock" with no ad fill tells the user the ad failed, and the paywall stays. */
    @Test
    fun noFillKeepsPaywall() {
        val backend = T3Support.startSignedIn()
        try {
            val uid = T3Support.userId
            val (activity, sheet) = T3Support.lockedPageSheet()
            assertEquals("the unlock task offers an ad", View.VISIBLE, sheet.binding.btnUnlockAds.visibility)
            sheet.binding.btnUnlockAds.performClick()
            Host.runUntil { T3Support.toastText() != null }

            assertEquals(activity.getString(R.string.msg_load_reward_ads_failed), T3Support.toastText())
            assertEquals("the lock panel is back", View.VISIBLE, activity.tikTokView!!.viewUnlockChapter.visibility)
            assertFalse(backend.store().isUnlocked(uid, 10104))
            assertTrue("episode 4 stays locked", activity.videoList[3].isLocked())
        } finally {
            backend.stop()
        }
    }
}
