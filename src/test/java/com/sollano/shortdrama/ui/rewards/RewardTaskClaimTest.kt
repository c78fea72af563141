/*
 * Checks the two-step link tasks on the Reward tab: the first tap on a task's button opens its
 * link and sets claimedState to 1, and only a second tap credits coins on the server. Task rows
 * are found by their visible title through taskButton, which scrolls the list until the row is
 * laid out. Task state is read from RewardBusiness's daily and one-time lists.
 */
package com.sollano.shortdrama.ui.rewards

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.ui.category.CategoryActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RewardTaskClaimTest {

    /** Job 38: a task's button opens its link (a web page, or an app link: the ranking list) and marks it done; the next tap claims its coins on the server. */
    @Test
    fun linkTasksAreClaimedOnTheSecondTap() {
        val backend = RewardsSupport.startSignedIn()
        try {
            val fragment = RewardsSupport.openRewards(backend)
            val coins = { backend.store().coins(RewardsSupport.userId) }
            // Looks a task up by code across both lists; first fails the test if no task has that
            // code.
            val task = { code: String -> (RewardBusiness.instance.listDaily!! + RewardBusiness.instance.listOneTime!!).first { it.taskCode == code } }
            taskButton(fragment, "Visit our page").tap()
            Host.runUntil { task("VISIT_PAGE").claimedState == 1 }
            assertTrue("the page opens", startedIntents().any { it.action == Intent.ACTION_VIEW })
            // The first tap credits nothing: the balance is still 10.
            assertEquals(10L, coins())
            taskButton(fragment, "Visit our page").tap()
            // The claim adds 5: 10 becomes 15.
            Host.runUntil { coins() == 15L }
            assertEquals(15L, coins())

            taskButton(fragment, "Explore the ranking").tap()
            val list = startedIntents().first { it.component?.className == CategoryActivity::class.java.name }
            // The app link must carry 41 under KEY_ID; with -1 as the default, a missing extra
            // fails.
            assertEquals(41L, list.getLongExtra(Constants.KEY_ID, -1))
            Host.runUntil { task("OPEN_RANKING").claimedState == 1 }
            taskButton(fragment, "Explore the ranking").tap()
            // This task adds 10: 15 becomes 25.
            Host.runUntil { coins() == 25L }
            assertEquals(25L, coins())
        } finally {
            backend.stop()
        }
    }

    /** The button of the task row titled [task], scrolled onto the screen. */
    private fun taskButton(fragment: RewardFragment, task: String): View {
        // Depth-first search of the view tree for the title TextView with exactly this text; the
        // first match wins.
        fun find(v: View): View? = when {
            v is TextView && v.id == R.id.txtTask && v.text.toString() == task -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val list = fragment.binding.recyclerView
        // A second tap within 800 ms is dropped by the button's guard.
        Host.runUntil(java.time.Duration.ofSeconds(1)) { false }
        // Scrolls one position at a time and stops as soon as the row is laid out, waiting up to
        // 300 ms at each position.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            if (Host.runUntil(java.time.Duration.ofMillis(300)) { find(list) != null }) break
        }
        var row: View = checkNotNull(find(list)) { "no task $task" }
        // Climbs from the title to the first ancestor holding a submit button, which is that
        // task's row.
        while (row.findViewById<View>(R.id.btn_submit) == null) row = row.parent as View
        return row.findViewById(R.id.btn_submit)
    }
}
