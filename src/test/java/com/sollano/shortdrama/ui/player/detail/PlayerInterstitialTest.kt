package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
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
class PlayerInterstitialTest {
    /** Job 29: a guest watching free episodes gets an interstitial at the third start (the configured interval); the episode pauses under it and plays on when it closes. */
    @Test
    fun guestGetsAnInterstitialDuringPlayback() {
        val backend = T3Support.startSignedIn()
        try {
            val player = T3Support.openPlayer(101).get()
            Host.runUntil(Duration.ofSeconds(60)) { AdsManager.instance.countShowIntersAd > 0 }
            assertEquals(1, AdsManager.instance.countShowIntersAd)
            assertEquals("episode 3", 2, player.currentPosition)
            assertFalse("the episode pauses under the ad", player.videoView!!.isPlaying)

            val plays = T3Support.recordPlays(player)
            // Episode 3 plays on when the ad closes (the one-second sample may then end and move on).
            assertTrue("the episode plays on", Host.runUntil { 10103L in plays })
            assertFalse(AdsManager.instance.isShowingFullscreenAd)
        } finally {
            backend.stop()
        }
    }
}
