package com.sollano.shortdrama.ui.topup

import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TopupActivityTest {

    /** Job 47: the store lists the server's coin packs; tapping one opens a server order, the store can't be reached, no coins come. */
    @Test
    fun coinPackTapOrdersButCreditsNothingUnpaid() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val topup = RewardsSupport.open(TopupActivity::class.java).get()
            Host.runUntil { topup.viewModel.data.value != null && (topup.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
            val packs = topup.viewModel.data.value!!.listIAP!!
            assertTrue(packs.any { it.productId == "coins_500" })
            RewardsSupport.tapBuy { topup.onClickTopup(1, packs.first { it.productId == "coins_500" }) }
            assertEquals(0L, backend.store().coins(RewardsSupport.userId))
            assertEquals(0L, AccountBusiness.instance.coinTotal)
        } finally {
            backend.stop()
        }
    }
}
