package com.sollano.shortdrama.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.credentials.playservices.StandInCredentialProvider
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.StartSupport
import com.sollano.shortdrama.host.StartSupport.storedUser
import com.sollano.shortdrama.host.StartSupport.toastShown
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.more.MoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 3: sign-in from the Profile tab's Login button, through the sign-in screen's Facebook and
 * Google buttons. The sign-in services can't be reached here, so their answer is all a test gives:
 * the result Facebook's login activity returns, and the ID token of the Google account that the
 * Credential Manager stand-in hands out (none: no credential).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginActivityTest {
    private val backend = StartSupport.freshStart()

    @After
    fun stop() {
        System.clearProperty(StandInCredentialProvider.ID_TOKEN)
        backend.stop()
    }

    /** The sign-in screen as a guest's Profile tab opens it with its Login button. */
    private fun openLogin(): LoginActivity {
        StartSupport.awaitGuest()
        val main = RewardsSupport.openMainTab(4).get()
        Host.runUntil { main.supportFragmentManager.fragments.any { it is MoreFragment && it.isResumed } }
        startedIntents()
        main.findViewById<View>(R.id.btn_login).tap()
        val intent = startedIntents().first { it.component?.className == LoginActivity::class.java.name }
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /** Taps the Facebook button; Facebook's login activity answers with [token] for the permissions asked. */
    private fun signInWithFacebook(login: LoginActivity, token: String) {
        login.findViewById<View>(R.id.lgFacebook).tap()
        val started = shadowOf(login).nextStartedActivityForResult.intent
        val request = started.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")!!
        val accessToken = AccessToken(token, request.applicationId, "fb-user", request.permissions, null, null, null, null, null, null)
        val answer = Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, accessToken))
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, answer)
    }

    /** A token the server can't verify shows its message and keeps the guest; one it knows makes the user that account. */
    @Test
    fun facebookSignIn() {
        val login = openLogin()
        val guest = storedUser()!!
        signInWithFacebook(login, "fb-token-unknown")
        assertTrue(toastShown("Sign-in could not be verified"))
        assertFalse(login.isFinishing)
        assertEquals(guest.id, storedUser()!!.id)
        assertEquals(9, storedUser()!!.loginType)

        backend.store().addIdentity("fb-token-ann", 4, "Ann Lee", "ann@example.com")
        signInWithFacebook(login, "fb-token-ann")
        assertTrue(Host.runUntil { storedUser()?.loginType == 4 && AccountBusiness.instance.isLoginWithAccount() })
        assertEquals("Ann Lee", storedUser()!!.name)
        assertEquals(storedUser()!!.id, backend.store().accountForAccessToken(AccountBusiness.instance.getAccessToken()))
        assertTrue(toastShown(login.getString(R.string.login_success)))
        assertTrue(login.isFinishing)
    }

    /** With no Google account the screen says sign-in failed and stays; with one the server knows, the user becomes it. */
    @Test
    fun googleSignIn() {
        val login = openLogin()
        val guest = storedUser()!!
        login.findViewById<View>(R.id.lgGoogle).tap()
        assertTrue(toastShown(login.getString(R.string.login_failure)))
        assertFalse(login.isFinishing)
        assertEquals(guest.id, storedUser()!!.id)

        backend.store().addIdentity("google-token-bo", 3, "Bo Chen", "bo@example.com")
        System.setProperty(StandInCredentialProvider.ID_TOKEN, "google-token-bo")
        login.findViewById<View>(R.id.lgGoogle).tap()
        assertTrue(Host.runUntil { storedUser()?.loginType == 3 && AccountBusiness.instance.isLoginWithAccount() })
        assertEquals("Bo Chen", storedUser()!!.name)
        assertTrue(toastShown(login.getString(R.string.login_success)))
        assertTrue(login.isFinishing)
    }
}
