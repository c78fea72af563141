package com.sollano.shortdrama.ui.home

import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.findFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** HomeViewModel's once-per-user starter My List, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class HomeViewModelTest {
    /** Job 15: a new user's first Home load saves the first three featured dramas to My List on the server, once. */
    @Test
    fun starterDramasAreSavedOnce() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val home = HomeGroupSupport.openMain().get().findFragment<HomeFragment>()
            val userId = AccountBusiness.instance.userId
            val featured = home.viewModel.homeList.first { it.type == 0 }.listContent!!.take(3).map { it.filmId }.toSet()
            Host.runUntil { HomeGroupSupport.myList(backend, userId) == featured }
            assertEquals(setOf(101L, 104L, 109L), HomeGroupSupport.myList(backend, userId))
            assertTrue(SPUtils.getInstance().getBoolean("PREF_AUTO_ADD_MY_LIST$userId"))
            // A later load (pull to refresh) does not save them again, even once the user removed one.
            HomeGroupSupport.removeFromMyList(backend, userId, 104L)
            home.viewModel.onRefreshData()
            Host.runUntil(java.time.Duration.ofSeconds(3)) { false }
            assertEquals(setOf(101L, 109L), HomeGroupSupport.myList(backend, userId))
        } finally {
            backend.stop()
        }
    }
}
