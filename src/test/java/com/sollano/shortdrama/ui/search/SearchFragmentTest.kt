/*
 * Types a keyword into SearchFragment hosted alone, waits for film 101 among the results and taps
 * it through the fragment's click handler. It then checks both the PlayerDetailActivity intent and
 * the recent-search entry saved in preferences.
 */
package com.sollano.shortdrama.ui.search

import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.data.model.MovieInfo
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
class SearchFragmentTest {
    /** Job 30: typing a keyword lists the matching dramas; opening one plays it and keeps it as a recent search. */
    @Test
    fun searchByKeyword() {
        val backend = T3Support.startSignedIn()
        try {
            val (activity, search) = T3Support.openAlone<SearchFragment>()
            search.binding.edtSearch.setText("Moonlit")
            // The adapter holds items of several kinds; only SearchModel rows wrapping a MovieInfo
            // count as drama results. A lambda, so each call reads the latest list.
            val results = { search.adapter.allItems.filterIsInstance<SearchModel>().filter { it.data is MovieInfo } }
            Host.runUntil { results().any { (it.data as MovieInfo).filmId == 101L } }
            val hit = results().first { (it.data as MovieInfo).filmId == 101L }
            assertEquals("Moonlit Contract", (hit.data as MovieInfo).filmName)

            search.clickItemSearch(hit) // the result row's tap
            // Robolectric records a started activity instead of launching it; nextStartedActivity
            // returns that intent.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(PlayerDetailActivity::class.java.name, started.component!!.className)
            assertEquals(101L, (started.getSerializableExtra(Constants.KEY_DATA) as MovieInfo).filmId)
            // The recent searches are kept as one string under this key, so a contains check is
            // enough; the save may land after the click, hence the wait.
            Host.runUntil { SPUtils.getInstance().getString("pre_recent_search").contains("Moonlit Contract") }
            assertTrue(SPUtils.getInstance().getString("pre_recent_search").contains("Moonlit Contract"))
        } finally {
            backend.stop()
        }
    }
}
