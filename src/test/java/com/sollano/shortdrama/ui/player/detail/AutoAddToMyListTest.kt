package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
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
class AutoAddToMyListTest {
    /** Job 27: after the configured number of episodes (5), leaving the player saves the drama to My List. */
    @Test
    fun leavingAfterFiveEpisodesSaves() {
        val backend = T3Support.startSignedIn()
        try {
            val player = T3Support.openPlayer(112) // five free episodes
            T3Support.swipeTo(player.get(), 4)
            // (A new user's first Home also saves the dramas it shows as being watched.)
            assertFalse(112L in T3Support.myListFilmIds()!!)
            player.pause().stop().destroy()
            assertTrue(Host.runUntil { 112L in T3Support.myListFilmIds()!! })
        } finally {
            backend.stop()
        }
    }
}
