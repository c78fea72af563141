/*
 * Starts a signed-in backend through RewardsSupport and credits the account with 300 paid and 50
 * reward coins. It then opens WalletActivity, checks both balance fields and checks that tapping
 * the switch flips the auto-play flag that ConfigBusiness holds.
 */
package com.sollano.shortdrama.ui.wallet

import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WalletActivityTest {

    /** Job 45: the wallet shows the server's paid and bonus coins, and its switch turns auto-unlock on and off. */
    @Test
    fun walletShowsServerBalanceAndTogglesAutoUnlock() {
        val backend = RewardsSupport.startSignedIn()
        try {
            backend.store().addCoins(RewardsSupport.userId, 300, 50)
            val wallet = RewardsSupport.open(WalletActivity::class.java).get()
            // The fields fill after the balance loads, so the test waits for the paid count before
            // asserting.
            Host.runUntil { wallet.binding.txtCoins.text.toString() == "300" }
            assertEquals("300", wallet.binding.txtCoins.text.toString())
            assertEquals("50", wallet.binding.txtRewardCoins.text.toString())
            // The flag is read before the tap, so the test asserts only that it flipped, whatever
            // state it started in.
            val before = ConfigBusiness.instance.isEnableAutoPlay
            wallet.binding.switchAutoPlay.tap()
            assertEquals(!before, ConfigBusiness.instance.isEnableAutoPlay)
        } finally {
            // The backend is stopped even when an assertion fails.
            backend.stop()
        }
    }
}
