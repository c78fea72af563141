/*
 * Opens the main screen for a signed-in user and checks the Home tab's pager against the sub-tabs
 * the backend serves. The first test reads titles and page fragments straight from pagerAdapter.
 * The second sets the native ad unit as a system property before sign-in, taps the third tab and
 * waits for the CategoryFragment list to show an ad row. The property is cleared and the backend
 * stopped after each test, so neither carries into the next.
 */
package com.sollano.shortdrama.ui.tab_home

import android.view.View
import backend.StandInBackend
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.findFragment
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.interfaces.eventBus.UpdateLastWatchedEvent
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.category.CategoryAdapter
import com.sollano.shortdrama.ui.category.CategoryFragment
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.home_new.HomeNewFragment
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.ui.ranking.RankingFragment
import com.sollano.shortdrama.utils.Constants
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The Home tab: its sub-tabs as the server gives them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TabHomeFragmentTest {
    /**
     * Nullable because each test creates its own backend, and stop must cope with one that never
     * started.
     */
    private var backend: StandInBackend? = null

    @After
    fun stop() {
        backend?.stop()
        // Cleared here because a system property set in a test would otherwise outlive it in this
        // JVM.
        System.clearProperty("firebase.remoteconfig.native_ad_unit_id")
    }

    /** Job 10: the Home tab shows the server's sub-tabs, each as the page its tab type asks for. */
    @Test
    fun subTabsFollowTheServerTabs() {
        backend = HomeGroupSupport.startSignedIn()
        val tabHome = HomeGroupSupport.openMain().get().findFragment<TabHomeFragment>()
        val pages = tabHome.pagerAdapter
        // Titles come in the server's order; the page types below differ per index: Home, HomeNew,
        // Category and Ranking fragments.
        assertEquals(listOf("Home", "Ranking", "Romance", "Top charts"), (0 until pages.itemCount).map { pages.getPageTitle(it) })
        assertTrue(pages.getItem(0) is HomeFragment)
        assertTrue(pages.getItem(1) is HomeNewFragment)
        assertTrue(pages.getItem(2) is CategoryFragment)
        assertTrue(pages.getItem(3) is RankingFragment)
        assertEquals(View.VISIBLE, tabHome.binding.tabLayout.visibility)
    }

    /** A non-VIP user's category sub-tab (Romance) gets a native ad as its 4th item once the native ad unit is configured. */
    @Test
    fun categorySubTabShowsANativeAd() {
        // Set before startSignedIn, so the app sees the ad unit from its first start.
        System.setProperty("firebase.remoteconfig.native_ad_unit_id", "ca-app-pub-0000000000000000/1000000004")
        backend = HomeGroupSupport.startSignedIn()
        val main = HomeGroupSupport.openMain().get()
        // Tab index 2 is Romance, the category sub-tab in the order the other test asserts.
        main.findFragment<TabHomeFragment>().binding.tabLayout.getTabAt(2)!!.view.tap()
        val category = main.findFragment<CategoryFragment>()
        // Adapter position 3 is the 4th row; the as? cast yields null until that row is bound as a
        // NativeAdsHolder.
        val adRow = { category.binding.recyclerView.findViewHolderForAdapterPosition(3) as? CategoryAdapter.NativeAdsHolder }
        // isShown needs the row and its parents to be visible, so a bound but hidden row does not
        // pass.
        assertTrue("the native ad is the list's 4th row", Host.runUntil { adRow()?.itemView?.isShown == true })
        // Also checks the adapter's model, not only the view holder.
        assertTrue(category.adapter.allItems[3].isNativeAds)
    }
}
