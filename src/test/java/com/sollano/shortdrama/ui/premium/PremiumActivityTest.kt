/*
 * Opens PremiumActivity signed in, waits for the subscription list, starts a purchase of the
 * vip_week product and checks that neither the server's store nor the local account then counts
 * the user as VIP.
 */
package com.sollano.shortdrama.ui.premium

import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PremiumActivityTest {

    /** Job 48: subscribing to VIP opens a server order; with no store the purchase stays unpaid and the user is not VIP. */
    @Test
    fun vipSubscriptionStaysUnpaidWithoutStore() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val premium = RewardsSupport.open(PremiumActivity::class.java).get()
            Host.runUntil { premium.viewModel.data.value?.listSub?.isNotEmpty() == true }
            // first throws if the server's list has no vip_week product, failing the test at this
            // point.
            val vip = premium.viewModel.data.value!!.listSub!!.first { it.productId == "vip_week" }
            RewardsSupport.tapBuy { premium.onClickTopup(2, vip) }
            // The server side and the app's own AccountBusiness state are both checked, so a VIP
            // flag set on only one of them still fails.
            assertFalse(backend.store().isVip(RewardsSupport.userId))
            assertFalse(AccountBusiness.instance.isVip)
        } finally {
            backend.stop()
        }
    }
}
