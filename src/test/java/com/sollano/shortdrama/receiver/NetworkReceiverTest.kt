/*
 * Checks that the app signs the device in again when the network comes back. A user is signed in,
 * the clock runs past the delay before App registers its connectivity receiver, and the user is
 * signed out. A connectivity broadcast must then restore a signed-in state for the same user id.
 */
package com.sollano.shortdrama.receiver

import android.content.Intent
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.ProfileAndBackgroundSupport.startSignedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/** The connectivity receiver App registers 2 s after start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NetworkReceiverTest {
    /**
     * Stops Host.backend after each test, whether the test passed or failed.
     */
    @After
    fun stop() = Host.backend.stop()

    /** Job 68: when the network comes back while signed out, the app signs the device in again. */
    @Test
    fun reconnectingSignsTheDeviceInAgain() {
        val userId = startSignedIn()
        // The condition never holds, so this only lets 2.5 s pass, which is past the 2 s after
        // which App registers the receiver; a broadcast sent earlier could not reach it.
        Host.runUntil(Duration.ofMillis(2500)) { false }
        AccountBusiness.instance.logout()
        assertFalse(AccountBusiness.instance.isLogin)

        Host.app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        Host.runUntil { AccountBusiness.instance.isLogin }
        assertTrue(AccountBusiness.instance.isLogin)
        // The user must get the same account back, not a newly created one.
        assertEquals(userId, AccountBusiness.instance.userId)
    }
}
