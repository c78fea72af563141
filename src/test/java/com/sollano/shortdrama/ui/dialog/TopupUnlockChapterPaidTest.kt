package com.sollano.shortdrama.ui.dialog

import com.android.billingclient.api.Purchase
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A separate class: the app signs a device in once per process, so each signed-in start needs its own. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TopupUnlockChapterPaidTest {
    /** Job 24: a coin pack paid from the unlock sheet unlocks the episode; afterwards the app's paid and bonus coins are the server's. */
    @Test
    fun paidPackUnlocksAndTheBalanceIsTheServers() {
        val backend = T3Support.startSignedIn()
        try {
            val uid = T3Support.userId
            val (activity, sheet) = T3Support.lockedPageSheet()
            Host.runUntil { !sheet.iapModel.listIAP.isNullOrEmpty() }
            val pack = sheet.iapModel.listIAP!!.first { it.productId == "coins_100" }
            RewardsSupport.tapBuy { DialogTopupListener(sheet).onClickTopup(1, pack) }
            // Google Play's part, which nothing plays here: the pack is paid and the purchase handed back.
            backend.store().addPurchase("token-unlock-1", "coins_100")
            val purchase = Purchase("""{"orderId":"GPA.2","productId":"coins_100","purchaseToken":"token-unlock-1","purchaseState":0}""", "sig")
            BillingBusiness.verifyPurchase(BillingBusiness.newInstance(activity).apply { productId = "coins_100" }, true, 0, "", purchase)

            Host.runUntil { backend.store().isUnlocked(uid, 10104) && !activity.videoList[3].isLocked() }
            assertTrue(backend.store().isUnlocked(uid, 10104))
            assertEquals("170 bought, 20 spent", 150L, backend.store().coins(uid))
            Host.runUntil { AccountBusiness.instance.coinMain + AccountBusiness.instance.totalCoinBonus == 150L }
            assertEquals(150L, AccountBusiness.instance.coinTotal)

            T3Support.swipeTo(activity, 4) // episode 5, 30 coins, locked
            Host.runUntil { activity.shown<ConfirmUnlockChapterDialog>() != null }
            val confirm = activity.shown<ConfirmUnlockChapterDialog>()!!
            assertEquals("paid coins", "100", confirm.binding.tvCoin.text.toString())
            assertEquals("bonus coins", "50", confirm.binding.tvBonus.text.toString())
        } finally {
            backend.stop()
        }
    }
}
