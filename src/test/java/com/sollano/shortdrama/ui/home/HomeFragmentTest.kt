package com.sollano.shortdrama.ui.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeConditionBinding
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.findFragment
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.host.pullToRefresh
import com.sollano.shortdrama.host.fingerDrag
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.category.CategoryActivity
import com.sollano.shortdrama.ui.home.adapter.holder.BoxBannerHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxConditionHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxLimitedFreeHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxTrendingHolder
import com.sollano.shortdrama.ui.ranking.RankingFragment
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/** The Home feed page: its sections from get-home, load more, and what a tap on a row opens. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HomeFragmentTest {
    private lateinit var backend: StandInBackend
    private lateinit var home: HomeFragment

    @Before
    fun start() {
        backend = HomeGroupSupport.startSignedIn()
        home = HomeGroupSupport.launch().get().findFragment()
    }

    @After
    fun stop() = backend.stop()

    private fun rows(): List<TabHomeModel> = (0 until home.adapter.itemCount).mapNotNull { home.adapter.getItem(it) }

    /** The holder of the row titled [title], scrolled onto the screen. */
    private fun shown(title: String): RecyclerView.ViewHolder {
        val position = rows().indexOfFirst { it.title == title }
        home.binding.recyclerView.scrollToPosition(position)
        Host.runUntil { home.binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        return home.binding.recyclerView.findViewHolderForAdapterPosition(position)!!
    }

    /** The "Popular now" row (a type-1 condition section), laid out on screen. */
    private fun popularRow(): Pair<TabHomeModel, HolderHomeConditionBinding> =
        rows().first { it.title == "Popular now" } to (shown("Popular now") as BoxConditionHolder).binding

    /** Job 11: the feed shows the server's sections in order (lists cut to 6), and scrolling to the end loads recommended rows. */
    @Test
    fun feedShowsSectionsAndLoadsMore() {
        val titles = rows().map { it.title }
        assertEquals(listOf("Featured", "Popular now", "Romance", "Trending", "Free with ads"), titles.take(5))
        assertEquals(6, rows()[1].listContent!!.size)
        // The watching banner (a type-0 section of watch entries) becomes the page's auto-play box.
        val banner = shown("Watch now")
        assertTrue(banner is BoxBannerHolder)
        assertTrue(Host.runUntil { home.currentAutoPlayHolder === banner })
        val before = rows().size
        home.binding.recyclerView.scrollToPosition(before - 1)
        home.binding.recyclerView.scrollBy(0, 5000)
        Host.runUntil { rows().any { it.type == -2 } }
        val recommended = rows().filter { it.type == -2 }
        assertTrue("recommended rows appended", recommended.isNotEmpty() && rows().size > before)
        assertTrue(recommended.all { it.listContent!!.size in 1..2 })
    }

    /** Job 11: a pull on the feed refreshes it, and the spinner stops once the server's answer arrives. */
    @Test
    fun pullToRefreshStopsWithTheAnswer() {
        val swipe = home.binding.swipeRefresh
        assertTrue("the pull starts a refresh", swipe.pullToRefresh())
        assertTrue("the spinner stops", Host.runUntil { !swipe.isRefreshing })
    }

    /** Job 12: tapping a drama in a row opens the player with that drama and the Home source. */
    @Test
    fun tappingADramaOpensThePlayer() {
        val (row, binding) = popularRow()
        Host.runUntil { binding.recyclerCondition.findViewHolderForAdapterPosition(0) != null }
        binding.recyclerCondition.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        val player = startedIntents().first { it.component?.className == PlayerDetailActivity::class.java.name }
        assertEquals(row.listContent!![0].filmId, (player.getSerializableExtra(Constants.KEY_DATA) as MovieInfo).filmId)
        assertEquals(Constants.LogView.Source.Home.name, player.getStringExtra(Constants.KEY_SOURCE))
    }

    /** Job 13: "See all" on a section opens its full list (CategoryActivity with the section's type, id and title). */
    @Test
    fun seeAllOpensTheSectionList() {
        val (row, binding) = popularRow()
        binding.layoutTitle.tap()
        val list = startedIntents().first { it.component?.className == CategoryActivity::class.java.name }
        assertEquals(1, list.getIntExtra(Constants.KEY_TYPE, -1))
        assertEquals(row.id, list.getLongExtra(Constants.KEY_ID, -1))
        assertEquals("Popular now", list.getStringExtra(Constants.KEY_TITLE))
    }

    /** Job 13: "See all" on the Trending row (a dynamic section) opens Home's ranking tab. */
    @Test
    fun trendingSeeAllOpensTheRankingTab() {
        (shown("Trending") as BoxTrendingHolder).binding.layoutTitle.tap()
        val tabHome = home.parentFragment as TabHomeFragment
        assertTrue(Host.runUntil { tabHome.pagerAdapter.getItem(tabHome.binding.viewPager.currentItem) is RankingFragment })
    }

    /** Drags the feed by [dy] px with a finger (up for a positive [dy]), holding still before lifting so it doesn't fling. */
    private fun drag(dy: Float) {
        val list = home.binding.recyclerView
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        list.fingerDrag(at[0] + list.width / 2f, at[1] + list.height / 2f + dy / 2, dy)
    }

    /** Job 11: the "Free with ads" countdown, scrolled off screen and back, counts the time it was away. */
    @Test
    fun limitedFreeCountdownCountsTimeOffScreen() {
        // The section now arrives at 19:00 of the server's day, with 5 hours left on its offer.
        backend.store().setClock(Clock.fixed(LocalDate.now(ZoneOffset.UTC).atTime(19, 0).toInstant(ZoneOffset.UTC), ZoneOffset.UTC))
        val swipe = home.binding.swipeRefresh
        assertTrue(swipe.pullToRefresh())
        Host.runUntil { !swipe.isRefreshing }
        val position = rows().indexOfFirst { it.title == "Free with ads" }
        val row = { home.binding.recyclerView.findViewHolderForAdapterPosition(position) as? BoxLimitedFreeHolder }
        val shownTime = { row()!!.binding.let { "${it.tvHour.text}:${it.tvMinute.text}" } }
        repeat(10) { if (row()?.itemView?.isShown != true) drag(600f) }
        assertTrue("about 5:00 left, not ${shownTime()}", shownTime() in listOf("04:59", "05:00"))
        val shown = row()!!.itemView
        repeat(10) { if (shown.isAttachedToWindow) drag(-600f) }
        assertTrue("the row left the screen", !shown.isAttachedToWindow)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        repeat(10) { if (row()?.itemView?.isShown != true) drag(600f) }
        assertTrue("about 4:50 left, not ${shownTime()}", shownTime() in listOf("04:49", "04:50"))
    }
}
