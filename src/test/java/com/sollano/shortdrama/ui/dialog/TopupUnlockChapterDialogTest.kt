/*
 * Checks that tapping a coin pack on the episode unlock sheet, with no purchase ever completed,
 * changes nothing. The test starts a signed-in backend, opens the locked page's sheet, waits for
 * its pack list and taps through DialogTopupListener. It then checks the server store, the app's
 * account balance, the episode's lock and the sheet. The backend is stopped in finally, so a
 * failed assertion still shuts it down.
 */
package com.sollano.shortdrama.ui.dialog

import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import org.junit.Assert.assertEquals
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
class TopupUnlockChapterDialogTest {
    /** Job 24: buying a coin pack from the unlock sheet, which the billing stand-in leaves unpaid, grants nothing. */
    @Test
    fun unpaidPurchaseGrantsNothing() {
        val backend = T3Support.startSignedIn()
        try {
            val uid = T3Support.userId
            val (activity, sheet) = T3Support.lockedPageSheet()
            // The pack list loads asynchronously, and first would throw on a null or empty list.
            Host.runUntil { !sheet.iapModel.listIAP.isNullOrEmpty() }
            val pack = sheet.iapModel.listIAP!!.first { it.productId == "coins_100" }
            // The pack row's tap.
            DialogTopupListener(sheet).onClickTopup(1, pack)
            // Idles five seconds with a condition that never holds, so any late grant has time to
            // land before the assertions.
            Host.runUntil(java.time.Duration.ofSeconds(5)) { false }

            assertEquals(0L, backend.store().coins(uid))
            assertFalse(backend.store().isVip(uid))
            assertFalse(backend.store().isUnlocked(uid, 10104))
            assertEquals(0L, AccountBusiness.instance.coinTotal)
            // Index 3 is episode 4, since the list is zero-based.
            assertTrue("episode 4 stays locked", activity.videoList[3].isLocked())
            assertNotNull("the sheet stays open", activity.shown<TopupUnlockChapterDialog>())
        } finally {
            backend.stop()
        }
    }
}
