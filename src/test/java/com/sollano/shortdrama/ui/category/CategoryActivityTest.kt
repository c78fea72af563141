/*
 * Tests the category screen. Each test opens the screen directly with the extras that pick
 * category 1 (type 2, titled Romance). It then waits on the adapter's rows as they fill in, and
 * checks the title, that every drama belongs to the category, and, when a native ad unit is set,
 * that an ad takes the list's 4th row. Each test starts a signed-in backend and stops it in a
 * finally block, so a failed assertion does not leave the backend running.
 */
package com.sollano.shortdrama.ui.category

import android.content.Intent
import android.widget.TextView
import com.sollano.shortdrama.R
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
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its list can load and lay out rows.
            val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
            // A function, not a value: each call reads the adapter again, since rows arrive later,
            // and keeps only drama rows, which drops ad rows.
            val films = { activity.adapter.allItems.filterIsInstance<MovieInfo>() }
            Host.runUntil { films().isNotEmpty() }

            assertEquals("Romance", activity.binding!!.txtTitle.text.toString())
            assertTrue(films().isNotEmpty())
            // Each drama must list category id 1, the KEY_ID sent above; listCate!! fails the test
            // if a drama has no category list.
            assertTrue("only Romance dramas", films().all { f -> f.listCate!!.any { it.id == 1L } })
        } finally {
            backend.stop()
        }
    }

    /** A non-VIP user's category list gets a native ad as its 4th item once the native ad unit is configured. */
    @Test
    fun categoryListShowsANativeAd() {
        // The property is set before the backend and activity start, so the ad unit is already
        // configured when the list is built. It is cleared in finally so that later tests run
        // without it.
        System.setProperty("firebase.remoteconfig.native_ad_unit_id", "ca-app-pub-0000000000000000/1000000004")
        val backend = T3Support.startSignedIn()
        try {
            val intent = Intent(Host.app, CategoryActivity::class.java)
                .putExtra(Constants.KEY_TYPE, 2).putExtra(Constants.KEY_ID, 1L).putExtra(Constants.KEY_TITLE, "Romance")
            val activity = Robolectric.buildActivity(CategoryActivity::class.java, intent).setup().get()
            val list = activity.binding!!.recyclerView
            // Position 3 is the 4th row. The safe cast gives null while that row is unbound or
            // holds a drama.
            val adRow = { list.findViewHolderForAdapterPosition(3) as? CategoryAdapter.NativeAdsHolder }
            // isShown is true only when the row and all of its parents are visible, so this waits
            // until the ad is on screen, not just bound.
            assertTrue("the native ad is the list's 4th row", Host.runUntil { adRow()?.itemView?.isShown == true })
            // The adapter's own item at index 3 must be flagged as an ad, matching the view holder
            // found above.
            assertTrue(activity.adapter.allItems[3].isNativeAds)
            assertEquals("Stand-in ad", adRow()!!.itemView.findViewById<TextView>(R.id.primary).text.toString())
        } finally {
            backend.stop()
            System.clearProperty("firebase.remoteconfig.native_ad_unit_id")
        }
    }
}
