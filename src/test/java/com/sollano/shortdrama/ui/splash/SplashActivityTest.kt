package com.sollano.shortdrama.ui.splash

import android.content.Intent
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.publish
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import com.sollano.shortdrama.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The launch screen's ad step and the app's debug log, seen by the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashActivityTest {
    @After
    fun stop() = Host.backend.stop()

    /** Job 65: on a later launch a guest is shown an app-open ad, then the splash opens Main. */
    @Test
    fun guestIsShownALaunchAdThenMain() {
        startSignedIn()
        // The first run ends once an episode is watched (the player clears PREF_FIRST_INIT_APP).
        T3Support.watch(101)
        val main = launchSplash()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("an app-open ad was shown", 1, AdsManager.instance.countShowOpenAppAd)
        assertEquals("AppOpen", AdsManager.instance.currentAdType)
    }

    /** Job 72: the debug log of screens is sent to the server's tracking endpoint after the first play. */
    @Test
    fun debugLogIsUploadedAfterTheFirstPlay() {
        val userId = startSignedIn()
        publish("enable_log_debug_app", "true")
        launchSplash()
        T3Support.watch(101)
        val store = Host.backend.store()
        Host.runUntil { store.trackingEvents().any { it["action_key"] == "log_debug_app" } }
        val event = store.trackingEvents().first { it["action_key"] == "log_debug_app" }
        assertEquals(userId, event["user_id"])
        assertTrue(event["action_value"]!!.contains("screen SplashActivity"))
    }

    private fun launchSplash(): Intent {
        val launcher = Intent(Intent.ACTION_MAIN).setClassName(Host.app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        var next: Intent? = null
        Host.runUntil(Duration.ofSeconds(15)) { next = shadowOf(splash.get()).nextStartedActivity; next != null }
        assertNotNull("the splash screen starts the main screen", next)
        return next!!
    }
}
