package com.sollano.shortdrama.ui.dialog

import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.ui.topup.TopupActivity
import com.sollano.shortdrama.utils.showDialogLimitedOfferSubPremium
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LimitedOfferSubPremiumDialogTest {

    /** Job 49: the limited offer shows the server's subscription; buying it opens an order and stays unpaid without a store. */
    @Test
    fun limitedOfferShowsAndBuysTheSubscription() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val topup = RewardsSupport.open(TopupActivity::class.java).get()
            Host.runUntil { topup.viewModel.data.value != null }
            val subs = topup.viewModel.data.value!!.listSub!!
            assertTrue(topup.showDialogLimitedOfferSubPremium(subs, null, "store"))
            var dialog: LimitedOfferSubPremiumDialog? = null
            Host.runUntil { dialog = RewardsSupport.find<LimitedOfferSubPremiumDialog>(topup); dialog?.view != null }
            RewardsSupport.tapBuy { dialog!!.requireView().findViewById<android.view.View>(R.id.btn_submit).performClick() }
            assertFalse(backend.store().isVip(RewardsSupport.userId))
        } finally {
            backend.stop()
        }
    }
}
