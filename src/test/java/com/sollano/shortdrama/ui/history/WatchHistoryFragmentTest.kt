package com.sollano.shortdrama.ui.history

import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.mylist.MyListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class WatchHistoryFragmentTest {
    /** Job 35: My List's history button opens the watch history: the dramas watched in the player, newest first; its select button shows the select bar, with Remove off until a drama is chosen. */
    @Test
    fun watchedDramaIsListed() {
        val backend = T3Support.startSignedIn()
        try {
            T3Support.watch(104)
            T3Support.watch(101)
            // My List's history button opens the watch history.
            val (myListActivity, myList) = T3Support.openAlone<MyListFragment>()
            myList.binding.btnHistory.tap()
            val intent = shadowOf(myListActivity).nextStartedActivity
            val activity = Robolectric.buildActivity(AloneFragmentActivity::class.java, intent).setup().get()
            Host.runUntil(java.time.Duration.ofSeconds(1)) { false }
            val history = checkNotNull(activity.shown<WatchHistoryFragment>())
            Host.runUntil { history.historyAdapter.allItems.size >= 2 }
            assertEquals(listOf(101L, 104L), history.historyAdapter.allItems.map { it.filmInfo!!.filmId })

            // The select bar shows only in select mode.
            assertFalse(history.binding.layoutSelect.isShown)
            history.binding.btnSelect.tap()
            assertTrue(history.binding.layoutSelect.isShown)
            assertFalse("nothing is chosen yet, so Remove is off", history.binding.btnRemove.isEnabled)
        } finally {
            backend.stop()
        }
    }
}
