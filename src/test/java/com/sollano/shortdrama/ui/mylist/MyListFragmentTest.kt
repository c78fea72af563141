/*
 * Saves dramas 101 and 104 on the server, opens main tab 2 and waits for MyListFragment's adapter.
 * Tapping 104's row must start PlayerDetailActivity with that drama. The test then enters select
 * mode, taps the same row and presses the main screen's remove bar. It confirms the child
 * ConfirmDialog and waits until the server's list equals the earlier list without 104.
 */
package com.sollano.shortdrama.ui.mylist

import android.view.View
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.ui.dialog.ConfirmDialog
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.RewardsSupport
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class MyListFragmentTest {
    /** Job 34: My List shows the saved dramas, opens one in the player, and removes a selected one on the server. */
    @Test
    fun viewOpenRemove() {
        val backend = T3Support.startSignedIn()
        try {
            T3Support.save(101, 10101)
            T3Support.save(104, 10401)
            val activity = RewardsSupport.openMainTab(2).get()
            Host.runUntil { RewardsSupport.find<MyListFragment>(activity)?.adapter?.allItems?.isNotEmpty() == true }
            val myList = RewardsSupport.find<MyListFragment>(activity)!!
            // A lambda, so each call reads the adapter's current items, and it leaves out items
            // that have isAddMyList set.
            val saved = { myList.adapter.allItems.filter { !it.isAddMyList }.map { it.filmInfo!!.filmId } }
            // Besides the two saved here, the list holds what the main screen itself adds.
            assertTrue(Host.runUntil { saved().containsAll(listOf(101L, 104L)) })
            // The expected list comes from what the screen holds, since it may contain extra
            // entries. For example, [101, 104, 7] gives [101, 7].
            val kept = saved() - 104L

            val rv = myList.binding.recyclerView
            // Both taps below use this adapter position, so the list must not reorder between
            // them.
            val pos = myList.adapter.allItems.indexOfFirst { it.filmInfo?.filmId == 104L }
            rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.layout_root).tap()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(PlayerDetailActivity::class.java.name, started.component!!.className)
            assertEquals(104L, (started.getSerializableExtra(Constants.KEY_DATA) as MyListModel).filmInfo!!.filmId)

            myList.binding.btnSelect.tap()
            // Idles for one second so select mode takes effect before the same row is tapped to
            // select it.
            Host.runUntil(java.time.Duration.ofSeconds(1)) { false }
            rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.layout_root).tap()
            Host.runUntil(java.time.Duration.ofSeconds(1)) { false }
            Host.screenshot(activity.window.decorView, "job34-my-list-remove")
            activity.findViewById<View>(R.id.btn_remove).tap() // the main screen's remove bar
            // The dialog is a child fragment of My List, so the test waits until it is attached
            // before reading its view.
            Host.runUntil { myList.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull() != null }
            myList.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().firstOrNull()!!.requireView().findViewById<View>(R.id.btnPositive).tap()
            // The test waits on the server state first, then checks that the adapter shows the
            // same ids.
            Host.runUntil { T3Support.myListFilmIds() == kept }
            assertEquals(kept, T3Support.myListFilmIds())
            assertEquals(kept, saved())
        } finally {
            backend.stop()
        }
    }
}
