/*
 * Checks the launch and session paths against a backend that freshStart creates for each test
 * instance and stop shuts down after it. One test drives SplashActivity from a launcher intent and
 * reads the activity it starts. The others wait for the guest device sign-in, then force a token
 * refresh. They do this either by zeroing the last-refresh time and starting Main, or by binding a
 * user whose refresh token the server does not know. Each result is checked in the locally stored
 * user and in the backend store's lookups by device and by access token.
 */
package com.sollano.shortdrama.ui.splash

import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.StartSupport
import com.sollano.shortdrama.host.StartSupport.storedUser
import com.sollano.shortdrama.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LaunchAndSessionTest {
    /**
     * A field, so JUnit's fresh instance per test gives each test its own backend.
     */
    private val backend = StartSupport.freshStart()

    @After
    fun stop() = backend.stop()

    /** Job 1: the launcher's splash screen opens the main screen and closes itself. */
    @Test
    fun launchGoesFromSplashToMain() {
        val launcher = Intent(Intent.ACTION_MAIN).setClassName(Host.app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        var next: Intent? = null
        // The started intent is polled inside runUntil until the splash has actually started
        // something.
        assertTrue(Host.runUntil { next = shadowOf(splash.get()).nextStartedActivity; next != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue("the splash screen finishes", splash.get().isFinishing)
        assertTrue("the first open is remembered", SPUtils.getInstance().getLong("PREF_FIRST_TIME_OPEN_APP") > 0)
    }

    /** Job 2: the app signs the device in as a guest at start, and the daily refresh renews the tokens of that account. */
    @Test
    fun guestSignInAtStartThenDailyRefresh() {
        StartSupport.awaitGuest()
        val guest = storedUser()!!
        assertEquals(guest.id, backend.store().accountForDevice(StartSupport.DEVICE_ID))
        // The guest account carries loginType 9, the same value the other session tests wait for.
        assertEquals(9, guest.loginType)

        // Zero as the last refresh time makes the daily refresh overdue, so the startMain below
        // triggers it.
        SPUtils.getInstance("user").put("PREF_LAST_TIME_REFRESH_TOKEN", 0L)
        StartSupport.startMain()
        assertTrue(Host.runUntil(StartSupport.SLOW) {
            // Both halves are needed: a new refresh token shows the refresh ran, and matching
            // access tokens show AccountBusiness holds the renewed session.
            storedUser()!!.refreshToken != guest.refreshToken && AccountBusiness.instance.getAccessToken() == storedUser()!!.accessToken
        })
        // The renewed access token must still map to the same guest account on the server.
        assertEquals(guest.id, backend.store().accountForAccessToken(storedUser()!!.accessToken))
    }

    /** Job 2: a session whose refresh token the server refuses falls back to a device login of the same device. */
    @Test
    fun refusedRefreshSignsInAgainByDevice() {
        StartSupport.awaitGuest()
        // The server never issued this refresh token, so the refresh is refused; the value old is
        // what the wait below looks past.
        val stale = storedUser()!!.apply { refreshToken = "no-longer-known"; accessToken = "old" }
        AccountBusiness.instance.bindUser(stale, "test")
        // Starts the refresh by hand with the same loginType 9 the guest carries.
        App.instance.autoRefreshToken(9)
        assertTrue(Host.runUntil { AccountBusiness.instance.getAccessToken().let { it.isNotEmpty() && it != "old" } })
        val user = storedUser()
        assertNotNull(user)
        assertNotEquals("no-longer-known", user!!.refreshToken)
        // Passes only if the new session belongs to the account the server links to this device
        // ID.
        assertEquals(backend.store().accountForDevice(StartSupport.DEVICE_ID), backend.store().accountForAccessToken(user.accessToken))
    }
}
