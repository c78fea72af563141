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
import com.sollano.shortdrama.interfaces.eventBus.UpdateLastWatchedEvent
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.category.CategoryFragment
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.home_new.HomeNewFragment
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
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

/** The Home tab's floating "keep watching" bar. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TabHomeLastWatchedTest {
    private var backend: StandInBackend? = null

    @After
    fun stop() {
        backend?.stop()
    }

    /** Job 14: the last watched drama shows in the floating bar; a tap opens the player at that episode. */
    @Test
    fun lastWatchedBarResumesTheDrama() {
        backend = HomeGroupSupport.startSignedIn()
        val main = HomeGroupSupport.openMain()
        val tabHome = main.get().findFragment<TabHomeFragment>()
        val watched = MovieDetailModel().apply {
            filmInfo = MovieInfo().apply { filmId = 101; filmName = "Moonlit Contract" }
            chapterStart = ChapterModel().apply { videoId = 10102; index = 2; timePlay = 30_000 }
        }
        SPUtils.getInstance("user").put("last_movie_watched", GsonUtils.toJson(watched))
        EventBus.getDefault().postSticky(UpdateLastWatchedEvent())
        // The bar shows when the Home feed page is (re)selected: the user taps another sub-tab and back.
        tabHome.binding.viewPager.currentItem = 1
        Host.runUntil(java.time.Duration.ofSeconds(1)) { false }
        tabHome.binding.viewPager.currentItem = 0
        Host.runUntil(java.time.Duration.ofSeconds(1)) { false }
        val bar = tabHome.binding.viewLastWatched
        assertEquals(View.VISIBLE, bar.root.visibility)
        assertEquals("Moonlit Contract", bar.tvTitleLastWatched.text.toString())
        assertEquals("EP.2", bar.tvEpisodeWatched.text.toString())

        bar.root.performClick()
        val player = startedIntents().first { it.component?.className == PlayerDetailActivity::class.java.name }
        val opened = player.getSerializableExtra(Constants.KEY_DATA) as MovieDetailModel
        assertEquals(10102L, opened.chapterStart!!.videoId)
        assertEquals(30_000L, opened.chapterStart!!.timePlay)
    }
}
