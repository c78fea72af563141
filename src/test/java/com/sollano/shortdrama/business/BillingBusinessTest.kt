package com.sollano.shortdrama.business

import com.android.billingclient.api.Purchase
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.ui.topup.TopupActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The purchase pipeline: order, store, then verification by the server against its store ledger. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BillingBusinessTest {

    /** Job 52: a purchase the store's ledger holds is verified by the server, which credits coins, bonus and the first-purchase bonus. */
    @Test
    fun ledgerPurchaseIsCredited() {
        assertEquals(170L, buyAndVerify("token-paid-1", inLedger = true))
    }

    companion object {
        /** Buys coins_100 through the app's click, then has the app verify [token]; returns the server's coins. */
        fun buyAndVerify(token: String, inLedger: Boolean): Long {
            val backend = RewardsSupport.startSignedIn()
            try {
                val topup = RewardsSupport.open(TopupActivity::class.java).get()
                Host.runUntil { topup.viewModel.data.value != null }
                val pkg = topup.viewModel.data.value!!.listIAP!!.first { it.productId == "coins_100" }
                val business = BillingBusiness.newInstance(topup)
                RewardsSupport.tapBuy { business.clickItemIAP(pkg, true, "extra") }
                if (inLedger) backend.store().addPurchase(token, "coins_100")
                val purchase = Purchase("""{"orderId":"GPA.1","productId":"coins_100","purchaseToken":"$token","purchaseState":0}""", "sig")
                BillingBusiness.verifyPurchase(business, true, 0, "", purchase)
                Host.runUntil { TopupBusiness.currentOrderId.isNullOrEmpty() }
                Host.runUntil(java.time.Duration.ofSeconds(1)) { false }
                val coins = backend.store().coins(RewardsSupport.userId)
                assertEquals("the app shows the server's balance", coins, AccountBusiness.instance.coinTotal)
                return coins
            } finally {
                backend.stop()
            }
        }
    }
}
