package com.sollano.shortdrama.ui.topup

import com.android.billingclient.api.Purchase
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.ui.topup.adapter.holder.BestOfferSubHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.CoinsHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TopupActivityTest {

    /** Job 47: the store lists the server's coin packs; tapping one opens a server order, the store can't be reached, no coins come; a paid one shows in the coins row. */
    @Test
    fun coinPackIsCreditedOnlyWhenPaid() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val topup = RewardsSupport.open(TopupActivity::class.java).get()
            Host.runUntil { topup.viewModel.data.value != null && (topup.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
            val packs = topup.viewModel.data.value!!.listIAP!!
            assertTrue(packs.any { it.productId == "coins_500" })
            RewardsSupport.tapBuy { topup.onClickTopup(1, packs.first { it.productId == "coins_500" }) }
            assertEquals(0L, backend.store().coins(RewardsSupport.userId))
            assertEquals(0L, AccountBusiness.instance.coinTotal)

            // Paid, the pack is in the store's ledger: once the server verifies it, the coins row
            // shows 500 coins and 250 bonus (150 and the first purchase's 100).
            val row = { (topup.binding.recyclerView.findViewHolderForAdapterPosition(0) as? CoinsHolder)?.binding }
            assertEquals("0", row()!!.tvCoin.text.toString())
            val business = BillingBusiness.newInstance(topup)
            RewardsSupport.tapBuy { business.clickItemIAP(packs.first { it.productId == "coins_500" }, true, "extra") }
            backend.store().addPurchase("token-paid-47", "coins_500")
            val purchase = Purchase("""{"orderId":"GPA.47","productId":"coins_500","purchaseToken":"token-paid-47","purchaseState":0}""", "sig")
            BillingBusiness.verifyPurchase(business, true, 0, "", purchase)
            assertTrue(Host.runUntil { row()?.tvCoin?.text.toString() == "500" })
            assertEquals("250", row()!!.tvBonus.text.toString())
        } finally {
            backend.stop()
        }
    }

    /** The server's subscription best offer (VIP monthly) is shown on its own best-offer card, not in the in-app section. */
    @Test
    @Config(qualifiers = "+h900dp") // a tall screen shows the card below the subscriptions
    fun subscriptionBestOfferHasItsOwnCard() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val topup = RewardsSupport.open(TopupActivity::class.java).get()
            Host.runUntil { topup.items.contains(topup.subBestOfferModel) && (topup.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
            assertEquals("vip_month", topup.subBestOfferModel.bestOffer!!.single().productId)
            val card = topup.binding.recyclerView.findViewHolderForAdapterPosition(topup.items.indexOf(topup.subBestOfferModel))
            assertTrue("the sub best offer's card is a BestOfferSubHolder, not ${card?.javaClass?.simpleName}", card is BestOfferSubHolder)
        } finally {
            backend.stop()
        }
    }
}
