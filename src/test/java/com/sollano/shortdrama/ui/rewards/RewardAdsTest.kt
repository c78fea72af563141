package com.sollano.shortdrama.ui.rewards

import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.ui.dialog.ClaimSuccessDialog
import com.sollano.shortdrama.host.RewardsSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RewardAdsTest {

    /** Job 39: the check-in dialog's watch-ad button gets no ad fill: the user sees the error toast and the server credits nothing. */
    @Test
    fun rewardedAdWithoutFillCreditsNothing() {
        System.setProperty("firebase.remoteconfig.rewarded_ad_unit_id", "rewarded-unit-1")
        val backend = RewardsSupport.startSignedIn()
        try {
            val fragment = RewardsSupport.openRewards(backend)
            ShadowToast.reset()
            // The check-in success dialog offers the check-in ad as its next task.
            val dialog = RewardsSupport.find<ClaimSuccessDialog>(fragment.requireActivity())!!
            dialog.requireDialog().findViewById<android.view.View>(R.id.btn_submit).performClick()
            Host.runUntil { ShadowToast.shownToastCount() > 0 }
            // The toast shows its text in its own view.
            val shown = ShadowToast.getLatestToast()?.view?.let { RewardsSupport.texts(it) }.orEmpty()
            assertTrue(shown.toString(), shown.contains(Host.app.getString(R.string.msg_error_common)))
            Host.runUntil(java.time.Duration.ofSeconds(2)) { false }
            assertEquals(10L, backend.store().coins(RewardsSupport.userId))
        } finally {
            System.clearProperty("firebase.remoteconfig.rewarded_ad_unit_id")
            backend.stop()
        }
    }
}
