/*
 * Redeems an invite code through RetrofitInstance and waits until the backend store credits the
 * user with 100 coins. It then opens WalletHistoryActivity with KEY_TYPE 1 and polls the texts of
 * its view tree until one mentions the code.
 */
package com.sollano.shortdrama.ui.wallet

import android.content.Intent
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.utils.Constants
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WalletHistoryActivityTest {

    /** Job 46: the reward-coin history lists the coins a redeemed code granted. */
    @Test
    fun rewardHistoryListsRedeemedCoins() {
        val backend = RewardsSupport.startSignedIn()
        try {
            RetrofitInstance.submitInvite("WELCOME100", null)
            // Waiting on the store's count, not on the call's return, means the history screen
            // opens only after the grant is recorded.
            Host.runUntil { backend.store().coins(RewardsSupport.userId) == 100L }
            val intent = Intent().putExtra(Constants.KEY_TYPE, 1)
            val history = RewardsSupport.open(WalletHistoryActivity::class.java, intent).get()
            // The list fills after it loads, so the texts are polled before the final assertion
            // repeats the check.
            Host.runUntil { RewardsSupport.texts(history.binding.root).any { it.contains("WELCOME100") } }
            assertTrue(RewardsSupport.texts(history.binding.root).any { it.contains("WELCOME100") })
        } finally {
            backend.stop()
        }
    }
}
