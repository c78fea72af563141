package com.sollano.shortdrama.ui.splash

import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.leaveAndReturn
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.publish
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import com.sollano.shortdrama.host.StartSupport.startMain
import com.sollano.shortdrama.host.T3Support
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The ad on return to the app (a class of its own: androidx.startup starts ProcessLifecycleOwner once per process). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReturnAdTest {
    @After
    fun stop() = Host.backend.stop()

    /** Job 65: a guest past the first run who leaves for the launcher and comes back is shown the ad the config picks for a return (here the interstitial). */
    @Test
    fun guestIsShownAnAdOnReturn() {
        startSignedIn()
        publish("show_interstitial_ad_from_background", "true")
        val main = startMain()
        // The first run ends once an episode is watched (the player clears PREF_FIRST_INIT_APP); a
        // drama with no locked episode, since a locked page turns the return ad off.
        main.pause()
        T3Support.watch(112)
        main.resume()
        // The player may have shown its own interstitials (every third episode); the return counts one more.
        Host.runUntil { !AdsManager.instance.isShowingFullscreenAd }
        val shown = AdsManager.instance.countShowIntersAd
        leaveAndReturn(main)
        assertTrue("an interstitial is shown on return", Host.runUntil { AdsManager.instance.countShowIntersAd == shown + 1 })
        assertEquals("Interstitial", AdsManager.instance.currentAdType)
    }
}
