package com.sollano.shortdrama.ui.ranking

import android.os.Bundle
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.utils.Constants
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
    /** Job 33: the ranking tab lists its boards with numbered films; picking another board shows its films. */
    @Test
    fun rankingBoards() {
        val backend = T3Support.startSignedIn()
        try {
            // The argument Home's tab of type 5 (or a ranking section's "See all") passes: the tab id.
            val (_, ranking) = T3Support.openAlone<RankingFragment>(Bundle().apply { putInt(Constants.KEY_ID, 2) })
            val vm = ranking.viewModel
            Host.runUntil { !vm.currentFilms.value.isNullOrEmpty() }
            val boards = vm.rankingTabs.value!!
            assertEquals(listOf("Most viewed", "Most liked", "Most saved"), boards.map { it.title })
            val viewed = vm.currentFilms.value!!
            assertEquals((1..viewed.size).toList(), viewed.map { it.ranking })
            assertTrue("most viewed first", viewed.zipWithNext().all { (a, b) -> a.totalView >= b.totalView })

            vm.selectTab(boards[1]) // the board menu's tap
            Host.runUntil { vm.selectedTabPosition.value == 1 }
            assertEquals(boards[1].items!!.map { it.filmId }, vm.currentFilms.value!!.map { it.filmId })
        } finally {
            backend.stop()
        }
    }
}
