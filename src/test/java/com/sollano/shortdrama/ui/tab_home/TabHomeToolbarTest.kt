/*
 * Checks the Home toolbar's search hint, coin bubble and event icon for a signed-in user. The hint
 * and the event icon come from remote config values set as system properties before sign-in and
 * cleared after the test. The coins come from RewardBusiness once they arrive. A tap on the title
 * is checked through the search intent it starts, and a tap on the icon through the bottom
 * navigation's selected item.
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

/** The Home tab toolbar: search hint, coins bubble and event icon (each class runs in a fresh JVM). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class TabHomeToolbarTest {
    private var backend: StandInBackend? = null

    @After
    fun stop() {
        backend?.stop()
        // Both properties are cleared so they cannot reach a later test.
        System.clearProperty("firebase.remoteconfig.hint_search")
        System.clearProperty("firebase.remoteconfig.config_icon_home")
    }

    /** Job 16: search hint from config opens search with it; coins bubble shows reward coins; event icon opens its deep link. */
    @Test
    fun toolbarShowsHintCoinsAndEventIcon() {
        // The hint config is a JSON array; its single string becomes the toolbar title.
        System.setProperty("firebase.remoteconfig.hint_search", "[\"Find a CEO drama\"]")
        // A JSON object holding the icon URL and its deep link.
        System.setProperty("firebase.remoteconfig.config_icon_home",
            "{\"url_icon\":\"https://img.example/event.png\",\"deep_link\":\"shortdrama://foryou\"}")
        backend = HomeGroupSupport.startSignedIn()
        val main = HomeGroupSupport.openMain()
        val tabHome = main.get().findFragment<TabHomeFragment>()
        val view = tabHome.binding
        assertEquals("Find a CEO drama", view.tvTitleToolbar.text.toString())
        // The coins are awaited between two pause and resume cycles, so the bubble is read only
        // after a resume that follows their arrival.
        main.pause().resume()
        Host.runUntil { RewardBusiness.instance.getRewardCoins() > 0 }
        main.pause().resume()
        val coins = view.tvCoins
        assertEquals(View.VISIBLE, coins.visibility)
        assertTrue(RewardBusiness.instance.getRewardCoins() >= 100)
        // At 100 coins or more the bubble shows 99+ instead of the count, so even 100 coins read
        // 99+.
        assertEquals("99+", coins.text.toString())

        view.layoutTitle.tap()
        val search = startedIntents().first { it.component?.className == AloneFragmentActivity::class.java.name }
        // The search screen receives the hint text itself as KEY_DATA.
        assertEquals("Find a CEO drama", search.getStringExtra(Constants.KEY_DATA))

        val icon = view.ivEvent
        assertEquals(View.VISIBLE, icon.visibility)
        icon.tap()
        // Runs for one second so the deep link is handled before the tab is read.
        Host.runUntil(java.time.Duration.ofSeconds(1)) { false }
        // Item ID 1 is the tab that the foryou deep link selects.
        assertEquals(1, main.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }
}
