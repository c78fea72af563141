package com.sollano.shortdrama.ui.history

import android.os.Bundle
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
class WatchHistoryFragmentTest {
    /** Job 35: a drama watched in the player is listed in the watch history, newest first. */
    @Test
    fun watchedDramaIsListed() {
        val backend = T3Support.startSignedIn()
        try {
            T3Support.watch(104)
            T3Support.watch(101)
            // The extras openWatchHistory() sends.
            val (_, history) = T3Support.openAlone<WatchHistoryFragment>(Bundle().apply { putBoolean(Constants.KEY_TITLE, true) })
            Host.runUntil { history.historyAdapter.allItems.size >= 2 }
            assertEquals(listOf(101L, 104L), history.historyAdapter.allItems.map { it.filmInfo!!.filmId })
        } finally {
            backend.stop()
        }
    }
}
