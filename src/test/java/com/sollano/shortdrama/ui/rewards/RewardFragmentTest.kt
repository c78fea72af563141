package com.sollano.shortdrama.ui.rewards

import android.view.View
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.ui.dialog.ClaimSuccessDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
            val main = RewardsSupport.openMainTab(3)
            val user = RewardsSupport.userId
            Host.runUntil { backend.store().coins(user) > 0 }
            assertEquals(10L, backend.store().coins(user))
            var dialog: ClaimSuccessDialog? = null
            Host.runUntil { dialog = RewardsSupport.find<ClaimSuccessDialog>(main.get()); dialog != null }
            assertNotNull("the claim success dialog shows", dialog)
            val fragment = RewardsSupport.find<RewardFragment>(main.get())!!
            assertEquals(View.VISIBLE, fragment.binding.txtRules.visibility)
        } finally {
            backend.stop()
        }
    }
}
