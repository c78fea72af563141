/*
 * Checks that the two rewarded-ad buttons on the Reward tab each lead to a server credit, by
 * watching the backend's coin balance rather than the screen.
 */
package com.sollano.shortdrama.ui.rewards

import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.ui.dialog.ClaimSuccessDialog
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RewardAdsTest {

    /** Job 39: the check-in section's ad button (check-in ad, 10 coins) and its "Claim ad" task (5 coins) each show a rewarded ad, and the server credits the coins. */
    @Test
    fun watchedRewardedAdsCreditCoins() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val fragment = RewardsSupport.openRewards(backend)
            // A lambda, so each call reads the current balance from the store.
            val coins = { backend.store().coins(RewardsSupport.userId) }
            // Opening the tab leaves the check-in success dialog up; it is closed and given a
            // second to go before the ad buttons are tapped.
            RewardsSupport.find<ClaimSuccessDialog>(fragment.requireActivity())!!.requireDialog()
                .findViewById<View>(R.id.btn_close).tap()
            Host.runUntil(Duration.ofSeconds(1)) { false }

            fragment.requireView().findViewById<View>(R.id.btn_watch_checkin_ad).tap()
            // Up to 40 s for the ad to finish: 10 from the check-in plus 10 for the check-in ad
            // gives 20.
            Host.runUntil(Duration.ofSeconds(40)) { coins() == 20L }
            assertEquals(20L, coins())

            fragment.requireView().findViewById<View>(R.id.iv_reward_watch_ad).tap()
            // This task adds 5, so 20 becomes 25.
            Host.runUntil(Duration.ofSeconds(40)) { coins() == 25L }
            assertEquals(25L, coins())
        } finally {
            backend.stop()
        }
    }
}
