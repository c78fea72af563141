package com.sollano.shortdrama.ui.category

import android.content.Intent
import com.sollano.shortdrama.data.model.MovieInfo
import org.robolectric.Robolectric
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
class CategoryActivityTest {
    /** Job 32: a category (type 2) lists that category's dramas in a grid, under its title. */
    @Test
    fun browseCategory() {
        val backend = T3Support.startSignedIn()
        try {
            // The extras Home's section title and Search's Explore chip send.
            val intent = Intent(Host.app, CategoryActivity::class.java)
                .putExtra(Constants.KEY_TYPE, 2).putExtra(Constants.KEY_ID, 1L).putExtra(Constants.KEY_TITLE, "Romance")
            val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
            val films = { activity.adapter.allItems.filterIsInstance<MovieInfo>() }
            Host.runUntil { films().isNotEmpty() }

            assertEquals("Romance", activity.binding!!.txtTitle.text.toString())
            assertTrue(films().isNotEmpty())
            assertTrue("only Romance dramas", films().all { f -> f.listCate!!.any { it.id == 1L } })
        } finally {
            backend.stop()
        }
    }
}
