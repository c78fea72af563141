/*
 * Checks push handling: a data message shown as a notification, the replay of its tap, a
 * tray-style launch with deep-link extras, and token registration. Each test instance takes the
 * backend from StartSupport.freshStart, and @After stops it. Messages go straight into a service
 * built by Robolectric.setupService. Results are read back through the shadow NotificationManager,
 * the PendingIntent's saved intent, or SPUtils preferences. A film counts as opened once
 * StartSupport.awaitPlayerFor sees the player for film 101 after MainActivity starts with the
 * captured intent.
 */
package com.sollano.shortdrama.firebase

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.firebase.messaging.RemoteMessage
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.StartSupport
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Pushes: a backend push shown as a notification, its tap, and the device's push registration. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyFirebaseMessagingServiceTest {
    /**
     * JUnit builds a new instance per test, so this initializer gives every test its own backend.
     */
    private val backend = StartSupport.freshStart()

    @After
    fun stop() = backend.stop()

    /**
     * A getter rather than a value: the shadow's list is re-read on each access, so the runUntil
     * condition sees notifications as they post.
     */
    private val notifications
        get() = shadowOf(Host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Job 59 and 60: a backend push is shown as a notification, and tapping it opens the pushed film. */
    @Test
    fun backendPushShowsAndTapOpensTheFilm() {
        StartSupport.awaitGuest()
        // The title and desc fields become the notification's title and text, as the assertions
        // below check.
        val body = """{"type":"4","id":"7","title":"New episodes","desc":"Moonlit Contract continues","url":"shortdrama://film?id=101"}"""
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The whole payload travels as one JSON string under the single "body" data key.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").setData(mapOf("body" to body)).build())
        assertTrue(Host.runUntil { notifications.isNotEmpty() })
        val shown = notifications.single()
        assertEquals("New episodes", shown.extras.getString("android.title"))
        assertEquals("Moonlit Contract continues", shown.extras.getCharSequence("android.text").toString())

        // savedIntent is the intent wrapped in the PendingIntent, so the user's tap can be
        // replayed by starting MainActivity with it.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        StartSupport.startMain(tap)
        assertTrue("the pushed film opens", StartSupport.awaitPlayerFor(101))
    }

    /** Job 60: a tray push tapped while the app isn't running starts the splash with its extras; its film opens after the splash. */
    @Test
    fun trayPushOpensTheFilmAfterTheSplash() {
        // The launch intent carries the sender, message id and deepLink extras a tapped tray
        // notification delivers to the launcher activity.
        val tap = Host.app.packageManager.getLaunchIntentForPackage(Host.app.packageName)!!
            .putExtra("from", "sender@fcm").putExtra("google.message_id", "0:1700000000000%1")
            .putExtra("deepLink", "shortdrama://film?id=101")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        var main: Intent? = null
        // The splash must finish before it starts MainActivity, hence the longer StartSupport.SLOW
        // wait.
        assertTrue(Host.runUntil(StartSupport.SLOW) { main = shadowOf(splash.get()).nextStartedActivity; main != null })
        StartSupport.startMain(main!!)
        assertTrue("the pushed film opens", StartSupport.awaitPlayerFor(101))
    }

    /** Job 61: a new push token is registered with the server for the signed-in user. */
    @Test
    fun newTokenRegistersTheDevice() {
        StartSupport.awaitGuest()
        // The flag is cleared first, so only this onNewToken call can set it back to true.
        SPUtils.getInstance().put("pref_log_reg_device", false)
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-1")
        assertTrue(Host.runUntil { SPUtils.getInstance().getBoolean("pref_log_reg_device") })
        assertEquals("fcm-token-1", SPUtils.getInstance().getString("pref_firebase_token"))
        // The registration time is kept in the "user" preference file, not the default one read
        // above.
        assertTrue(TimeUtils.isToday(SPUtils.getInstance("user").getLong("pref_time_reg_device")))
    }
}
