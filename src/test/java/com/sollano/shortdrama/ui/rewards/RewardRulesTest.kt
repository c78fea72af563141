/*
 * Opens the Reward tab, taps its rules text and checks that the RewardRuleDialog that appears
 * shows the server's rules, by searching the dialog's texts for one phrase.
 */
package com.sollano.shortdrama.ui.rewards

import android.view.View
import com.sollano.shortdrama.ui.dialog.RewardRuleDialog
import org.junit.Assert.assertTrue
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
class RewardRulesTest {

    /** Job 40: the rules button shows the server's reward rules. */
    @Test
    fun rulesButtonShowsTheServerRules() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val fragment = RewardsSupport.openRewards(backend)
            // The rules text must be shown before it is tapped.
            assertEquals(View.VISIBLE, fragment.binding.txtRules.visibility)
            fragment.binding.txtRules.tap()
            var dialog: RewardRuleDialog? = null
            // The block both stores the found dialog and tests it; waiting for its view, not just
            // the fragment, lets requireView below succeed.
            Host.runUntil { dialog = RewardsSupport.find<RewardRuleDialog>(fragment.requireActivity()); dialog?.view != null }
            assertTrue(RewardsSupport.texts(dialog!!.requireView()).any { it.contains("Reward coins expire") })
        } finally {
            backend.stop()
        }
    }
}
