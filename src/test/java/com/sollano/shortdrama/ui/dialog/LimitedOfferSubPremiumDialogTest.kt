/*
 * Tests the discounted subscription offered when the user leaves the store. Profile's top-up
 * button starts the store, and the store activity is built from that intent. The test waits for
 * its packages, presses back, and checks that the offer dialog carries the weekly offer product. A
 * purchase attempt through it must leave the backend user without VIP.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import android.widget.TextView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.more.MoreFragment
import com.sollano.shortdrama.ui.topup.TopupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LimitedOfferSubPremiumDialogTest {

    /** Job 49: leaving the store opened from Profile offers the server's discounted subscription; buying it opens an order and stays unpaid without a store. */
    @Test
    fun limitedOfferShowsAndBuysTheSubscription() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val main = RewardsSupport.openMainTab(4).get()
            Host.runUntil { RewardsSupport.find<MoreFragment>(main)?.view != null }
            RewardsSupport.find<MoreFragment>(main)!!.requireView().findViewById<View>(R.id.btn_topup).tap()
            // Robolectric only records the activity the tap starts, so the test builds
            // TopupActivity from that intent itself.
            val intent = shadowOf(main).nextStartedActivity
            val topup = Robolectric.buildActivity(TopupActivity::class.java, intent).setup().get()
            // Back is pressed only after the store's data has loaded.
            Host.runUntil { topup.viewModel.data.value != null }
            topup.findViewById<View>(R.id.ivBack).tap()
            var dialog: LimitedOfferSubPremiumDialog? = null
            // dialog is assigned on each poll, so once the wait ends it holds the dialog whose
            // view exists.
            Host.runUntil { dialog = RewardsSupport.find<LimitedOfferSubPremiumDialog>(topup); dialog?.view != null }
            assertEquals("vip_week_offer", dialog!!.packageModel?.productId)
            assertEquals("Half price for the first week", dialog!!.requireView().findViewById<TextView>(R.id.tv_desc).text.toString())
            // RewardsSupport.tapBuy wraps the tap on the buy button; the backend check below shows
            // the outcome.
            RewardsSupport.tapBuy { dialog!!.requireView().findViewById<View>(R.id.btn_submit).tap() }
            // With no store to finish payment, the order stays unpaid and the user must not be
            // VIP.
            assertFalse(backend.store().isVip(RewardsSupport.userId))
        } finally {
            backend.stop()
        }
    }
}
