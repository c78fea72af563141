package com.sollano.shortdrama.ui.rewards

import android.content.Intent
import com.sollano.shortdrama.business.RewardBusiness
import org.robolectric.Shadows.shadowOf
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RewardTaskClaimTest {

    /** Job 38: a link task opens its page and is marked done; the next tap claims its coins on the server. */
    @Test
    fun linkTaskIsClaimedOnTheSecondTap() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val fragment = RewardsSupport.openRewards(backend)
            val coins = { backend.store().coins(RewardsSupport.userId) }
            val task = RewardBusiness.instance.listDaily!!.first { it.taskCode == "VISIT_PAGE" }
            fragment.onRewardClick(0, task)
            Host.runUntil { task.claimedState == 1 }
            assertEquals(Intent.ACTION_VIEW, shadowOf(Host.app).nextStartedActivity?.action)
            assertEquals(10L, coins())
            fragment.onRewardClick(0, task)
            Host.runUntil { coins() == 15L }
            assertEquals(15L, coins())
        } finally {
            backend.stop()
        }
    }
}
