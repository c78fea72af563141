/*
 * Tests redeeming a promo code from Profile. The local redeem function opens the dialog from the
 * Profile tab, types the code, submits, and waits for the result toast. Screenshots are taken
 * before and after the code is typed. The backend's coin count must then be 100, and the dialog
 * must close.
 */
package com.sollano.shortdrama.ui.dialog

import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RedeemCodeDialogTest {

    /** Job 43: redeeming a promo code credits its coins and closes the dialog. */
    @Test
    fun promoCodeIsCreditedOnce() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val activity = RewardsSupport.openMainTab(4).get()
            // A function, so each call reads the backend's coin count at that moment.
            val coins = { backend.store().coins(RewardsSupport.userId) }
            fun redeem(): RedeemCodeDialog {
                RewardsSupport.find<MoreFragment>(activity)!!.requireView().findViewById<android.view.View>(R.id.redeem).tap()
                var dialog: RedeemCodeDialog? = null
                Host.runUntil { dialog = RewardsSupport.find<RedeemCodeDialog>(activity); dialog?.view != null }
                val view = dialog!!.requireView()
                Host.screenshot(dialog!!.requireDialog().window!!.decorView, "job43-redeem-disabled")
                view.findViewById<android.widget.EditText>(R.id.edit_input).setText("WELCOME100")
                Host.screenshot(dialog!!.requireDialog().window!!.decorView, "job43-redeem-enabled")
                // Earlier toasts are cleared, so the wait below ends only on this submit's
                // message.
                ShadowToast.reset()
                view.findViewById<android.view.View>(R.id.btnPositive).tap()
                Host.runUntil { ShadowToast.getTextOfLatestToast() != null }
                return dialog!!
            }
            redeem()
            // The balance must be exactly 100 after a single redeem of WELCOME100.
            assertEquals(100L, coins())
            // The dialog closes after the toast, so the test waits for it to go before checking.
            Host.runUntil { RewardsSupport.find<RedeemCodeDialog>(activity) == null }
            assertNull("a redeemed code closes the dialog", RewardsSupport.find<RedeemCodeDialog>(activity))
        } finally {
            backend.stop()
        }
    }
}
