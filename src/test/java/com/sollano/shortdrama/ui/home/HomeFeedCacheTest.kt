package com.sollano.shortdrama.ui.home

import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.findFragment
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Home's cached tabs and feed: what a later start shows when the server can't be reached. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HomeFeedCacheTest {
    /** Jobs 10 and 11: with the server down, the next Home shows the sub-tabs and sections of the last successful load. */
    @Test
    fun serverDownShowsTheCachedHome() {
        val backend = HomeGroupSupport.startSignedIn()
        val first = HomeGroupSupport.openMain()
        val shown = first.get().findFragment<HomeFragment>().viewModel.homeList.map { it.title }
        first.pause().stop().destroy()
        backend.stop()

        val again = HomeGroupSupport.openMain()
        Host.runUntil(java.time.Duration.ofSeconds(3)) { false }
        val tabHome = again.get().findFragment<TabHomeFragment>()
        assertEquals(listOf("Home", "Ranking", "Romance", "Top charts"), (0 until tabHome.pagerAdapter.itemCount).map { tabHome.pagerAdapter.getPageTitle(it) })
        val home = again.get().findFragment<HomeFragment>()
        assertEquals(shown, (0 until home.adapter.itemCount).mapNotNull { home.adapter.getItem(it)?.title })
    }
}
