/*
 * Records a watch of drama 101 on a signed-in backend and opens MoreFragment on its own. It then
 * waits for the history strip's adapter to get items. Last, it checks the strip and the "user"
 * preferences, whose last_movie_watched JSON must name film 101.
 */
package com.sollano.shortdrama.ui.more

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class ProfileHistoryStripTest {
    /** Job 36: the Profile tab shows a recently-watched strip and keeps the latest drama as last watched. */
    @Test
    fun historyStrip() {
        val backend = T3Support.startSignedIn()
        try {
            T3Support.watch(101)
            val (_, more) = T3Support.openAlone<MoreFragment>()
            // The adapter may still be null before the history loads, and the ?: 0 keeps the wait
            // going instead of throwing.
            Host.runUntil { (more.binding.recyclerHistory.adapter?.itemCount ?: 0) > 0 }
            assertEquals(View.VISIBLE, more.binding.recyclerHistory.visibility)
            assertEquals(1, more.binding.recyclerHistory.adapter!!.itemCount)
            // A substring match on the stored JSON text checks the film id without parsing the
            // rest.
            assertTrue(SPUtils.getInstance("user").getString("last_movie_watched").contains("\"film_id\":101"))
        } finally {
            backend.stop()
        }
    }
}
