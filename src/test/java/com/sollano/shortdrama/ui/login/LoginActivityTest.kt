package com.sollano.shortdrama.ui.login

import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.StartSupport
import com.sollano.shortdrama.host.StartSupport.storedUser
import com.sollano.shortdrama.host.StartSupport.toastShown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The sign-in screen with the answer the Facebook SDK gives it: the service can't be reached here,
 * so a Facebook success carries a token the stand-in backend was told of. (Google's Credential
 * Manager gives no answer at all under Robolectric; its token takes the same LoginViewModel path.)
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginActivityTest {
    private val backend = StartSupport.freshStart()

    @After
    fun stop() = backend.stop()

    private fun facebookAnswer(token: String) = LoginResult(
        AccessToken(token, "fb-app", "fb-user", null, null, null, null, null, null, null), null, emptySet(), emptySet()
    )

    /** Job 3: a Facebook sign-in the server accepts makes the user that account, says so and closes the screen. */
    @Test
    fun facebookSignInBecomesTheAccount() {
        StartSupport.awaitGuest()
        backend.store().addIdentity("fb-token-ann", 4, "Ann Lee", "ann@example.com")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.onSuccess(facebookAnswer("fb-token-ann"))
        assertTrue(Host.runUntil { storedUser()?.loginType == 4 && AccountBusiness.instance.isLoginWithAccount() })
        assertEquals("Ann Lee", storedUser()!!.name)
        assertEquals(storedUser()!!.id, backend.store().accountForAccessToken(AccountBusiness.instance.getAccessToken()))
        assertTrue(toastShown(login.getString(R.string.login_success)))
        assertTrue(login.isFinishing)
    }

    /** Job 3: a token the server can't verify shows its message, keeps the screen and the guest session. */
    @Test
    fun refusedSignInKeepsTheGuest() {
        StartSupport.awaitGuest()
        val guest = storedUser()!!
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.onSuccess(facebookAnswer("fb-token-unknown"))
        assertTrue(toastShown("Sign-in could not be verified"))
        assertFalse(login.isFinishing)
        assertEquals(guest.id, storedUser()!!.id)
        assertEquals(9, storedUser()!!.loginType)
    }
}
