/*
 * Opens the Reward tab signed in and checks that opening it alone made the server credit 10 coins
 * and put a ClaimSuccessDialog in the activity.
 */
package com.sollano.shortdrama.ui.rewards

import com.sollano.shortdrama.ui.dialog.ClaimSuccessDialog
import org.junit.Assert.assertNotNull
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RewardFragmentTest {

    /** Job 37: opening the Reward tab checks in for today: the server credits day 1's coins and the success dialog shows. */
    @Test
    fun rewardTabChecksInToday() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val fragment = RewardsSupport.openRewards(backend)
            // The balance is read straight from the backend's store, not from the screen.
            assertEquals(10L, backend.store().coins(RewardsSupport.userId))
            assertNotNull("the claim success dialog shows", RewardsSupport.find<ClaimSuccessDialog>(fragment.requireActivity()))
        } finally {
            backend.stop()
        }
    }
}
