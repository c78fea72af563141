package com.sollano.shortdrama.ui.rewards

import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfferWallTaskTest {

    /** Job 44: with the offer wall on, its task leads the one-time tasks and shows in check-in; the stand-in wall has no offers, so tapping opens nothing and credits nothing. */
    @Test
    fun offerWallTaskOpensNothing() {
        System.setProperty("firebase.remoteconfig.enable_alva_rel", "true")
        val backend = RewardsSupport.startSignedIn()
        try {
            val fragment = RewardsSupport.openRewards(backend)
            assertTrue(RewardBusiness.instance.listOneTime!!.first().isCompletedTask)
            val button = fragment.binding.recyclerView.findViewById<View>(R.id.btn_complete_task)
            assertEquals(View.VISIBLE, button.visibility)
            // The main screen's notification-permission request is not part of this job.
            shadowOf(fragment.requireActivity()).clearNextStartedActivities()
            ShadowToast.reset()
            button.tap()
            Host.runUntil(java.time.Duration.ofSeconds(2)) { false }
            assertNull(shadowOf(fragment.requireActivity()).nextStartedActivity)
            assertEquals(0, ShadowToast.shownToastCount())
            assertEquals(10L, backend.store().coins(RewardsSupport.userId))
        } finally {
            System.clearProperty("firebase.remoteconfig.enable_alva_rel")
            backend.stop()
        }
    }
}
