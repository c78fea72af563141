/*
 * Walks Home's Top charts tab end to end: find the tab by its text, wait for the ViewPager to show
 * a RankingFragment, then check its view model's boards, film order, board switching and
 * pull-to-refresh. Every read waits on LiveData or the view tree through Host.runUntil, since the
 * boards arrive from the backend asynchronously.
 */
package com.sollano.shortdrama.ui.ranking

import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.findFragment
import com.sollano.shortdrama.host.pullToRefresh
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RankingFragmentTest {
    /** Job 33: Home's ranking tab lists its boards with numbered films; tapping another board shows its films; a pull refreshes them and its spinner stops. */
    @Test
    fun rankingBoards() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val main = HomeGroupSupport.launch().get()
            val tabHome = main.findFragment<TabHomeFragment>()
            val tabs = tabHome.binding.tabLayout
            // The tab titles come in after launch; the search for "Top charts" on the next line
            // needs them present.
            Host.runUntil { tabs.tabCount > 3 }
            (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "Top charts" }.let { tabs.getTabAt(it)!!.view.tap() }
            Host.runUntil { tabHome.pagerAdapter.getItem(tabHome.binding.viewPager.currentItem) is RankingFragment }
            val ranking = tabHome.pagerAdapter.getItem(tabHome.binding.viewPager.currentItem) as RankingFragment
            val vm = ranking.viewModel
            Host.runUntil { !vm.currentFilms.value.isNullOrEmpty() }
            val boards = vm.rankingTabs.value!!
            assertEquals(listOf("Top viewed", "Top liked"), boards.map { it.title })
            val viewed = vm.currentFilms.value!!
            // The ranking numbers must run 1, 2, 3… in list order; for example, three films must
            // give [1, 2, 3].
            assertEquals((1..viewed.size).toList(), viewed.map { it.ranking })
            // Checks each adjacent pair, so equal view counts are allowed but any rise fails.
            assertTrue("most viewed first", viewed.zipWithNext().all { (a, b) -> a.totalView >= b.totalView })

            val menu = ranking.binding.recyclerMenu
            // The second menu row must be laid out before it can be tapped.
            Host.runUntil { menu.findViewHolderForAdapterPosition(1) != null }
            menu.findViewHolderForAdapterPosition(1)!!.itemView.tap()
            Host.runUntil { vm.selectedTabPosition.value == 1 }
            // The shown films must be the second board's items in the same order, compared by film
            // id.
            assertEquals(boards[1].items!!.map { it.filmId }, vm.currentFilms.value!!.map { it.filmId })

            // A pull on the films refreshes the boards; the spinner stops with the answer (as Home's pull test).
            val swipe = ranking.binding.swipeRefresh
            assertTrue("the pull starts a refresh", swipe.pullToRefresh())
            assertTrue("the spinner stops", Host.runUntil { !swipe.isRefreshing })
            // The refresh keeps the second board selected rather than returning to the first.
            assertEquals(1, vm.selectedTabPosition.value)
        } finally {
            backend.stop()
        }
    }
}
