package com.sollano.shortdrama.ui.setting

import android.content.Intent
import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.StartSupport
import com.sollano.shortdrama.host.StartSupport.storedUser
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** Profile → Settings of an account signed in with Facebook: sign out, and deactivate the account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignOutAndDeactivateTest {
    private val backend = StartSupport.freshStart()

    @After
    fun stop() = backend.stop()

    /** Settings as the Profile tab opens it (AloneFragmentActivity.with(...).start(SettingFragment)). */
    private fun openSettings(): AloneFragmentActivity {
        val intent = Intent(Host.app, AloneFragmentActivity::class.java).putExtra("FRAGMENT_NAME", SettingFragment::class.java.name)
        return Robolectric.buildActivity(AloneFragmentActivity::class.java, intent).setup().get()
    }

    /** Job 4: signing out ends the account's session on the server and leaves the device a guest again. */
    @Test
    fun signOutReturnsToGuest() {
        StartSupport.awaitGuest()
        val account = StartSupport.signInWithFacebook(backend)
        val settings = openSettings()
        val signOut = settings.findViewById<View>(R.id.btnSignOut)
        assertEquals(View.VISIBLE, signOut.visibility)
        signOut.tap()
        assertTrue(Host.runUntil { storedUser()?.loginType == 9 })
        assertNull("the account's token is revoked", backend.store().accountForAccessToken(account.accessToken))
        assertEquals(backend.store().accountForDevice(StartSupport.DEVICE_ID), storedUser()!!.id)
    }

    /** Job 5: deactivating with a reason deletes the account on the server, signs in as guest and restarts at the splash. */
    @Test
    fun deactivateDeletesTheAccountAndRestarts() {
        StartSupport.awaitGuest()
        val account = StartSupport.signInWithFacebook(backend)
        val settings = openSettings()
        settings.findViewById<View>(R.id.deactiveAccount).tap()
        Host.runUntil(Duration.ofSeconds(1)) { false }
        Host.screenshot(settings.window.decorView, "job5-submit-disabled")
        settings.findViewById<View>(R.id.rd1).tap()
        Host.screenshot(settings.window.decorView, "job5-submit-enabled")
        settings.findViewById<View>(R.id.btnSubmit).tap()
        var next: Intent? = null
        assertTrue(Host.runUntil { next = shadowOf(settings).nextStartedActivity; next != null })
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        assertNull(backend.store().accountForAccessToken(account.accessToken))
        assertTrue(Host.runUntil { storedUser()?.loginType == 9 })
        // The deleted account is gone: the same Facebook sign-in now makes a new one.
        assertTrue(StartSupport.signInWithFacebook(backend).id != account.id)
    }
}
