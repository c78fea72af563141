/*
 * Drives the filter flow from Home: pick a country and a category in FilterBottomSheetDialog,
 * apply, then build the FilterActivity from the recorded intent and check the server's results. It
 * then reopens the sheet from the grid to add a category. Finally it recreates the activity with
 * the sheet open to check that no old sheet survives and that a new one works. Sheets are looked
 * up through fragment managers on each call, since they are created and replaced as the test runs.
 */
package com.sollano.shortdrama.ui.search.filter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.host.HomeGroupSupport
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.allFragments
import com.sollano.shortdrama.host.findFragment
import com.sollano.shortdrama.host.startedIntents
import com.sollano.shortdrama.host.tap
import com.sollano.shortdrama.ui.dialog.filter.FilterBottomSheetDialog
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FilterActivityTest {
    /** The chip titled [title] in [list], once it is laid out. */
    private fun chip(list: RecyclerView, title: String): android.view.View {
        // Only children the RecyclerView has laid out are searched, so a chip outside the visible
        // area is not found.
        val find = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvTitle).text == title } }
        Host.runUntil { find() != null }
        // Fails with the chip's title if it never appears.
        return checkNotNull(find()) { "no chip $title" }
    }

    /**
     * Job 31: Home's filter sheet, with a country and a category tapped, lists only the server's
     * dramas of both. Restoring the filter screen with its sheet open (as on rotation) keeps the
     * screen, closes the rebuilt sheet, and the filter button opens a working one.
     */
    @Test
    fun filterFromHome() {
        val backend = HomeGroupSupport.startSignedIn()
        try {
            val main = HomeGroupSupport.launch().get()
            main.findFragment<TabHomeFragment>().binding.ivFilter.tap()
            val sheet = { allFragments(main.supportFragmentManager).filterIsInstance<FilterBottomSheetDialog>().firstOrNull() }
            // Elvis binds tighter than >, so a missing sheet or binding counts as 0 rows and the
            // wait continues.
            Host.runUntil { sheet()?.binding?.rvCountry?.childCount ?: 0 > 0 }
            val binding = sheet()!!.binding!!
            assertFalse("nothing picked yet", binding.btnApply.isEnabled)
            chip(binding.rvCountry, "Animated").tap()
            binding.lnTitle2.tap() // opens the category section
            chip(binding.rvCategory, "Comedy").tap()
            assertEquals("Comedy", binding.tvSelectionCategory.text.toString())
            assertTrue("Apply enables", binding.btnApply.isEnabled)
            binding.btnApply.tap()

            val intent = startedIntents().first { it.component?.className == FilterActivity::class.java.name }
            // Robolectric only records startActivity, so the filter screen is built by hand from
            // the recorded intent.
            val controller = Robolectric.buildActivity(FilterActivity::class.java, intent).setup()
            val activity = controller.get()
            Host.runUntil { !activity.viewModel.data.value.isNullOrEmpty() }
            // The only animated comedy of the catalogue.
            assertEquals(listOf("The Last Alchemist"), activity.viewModel.data.value!!.map { it.filmName })

            // The grid's own filter button reopens the sheet with these picks; adding Fantasy reloads the grid.
            activity.binding.btnFilter.tap()
            val again = { activity.supportFragmentManager.fragments.filterIsInstance<FilterBottomSheetDialog>().firstOrNull()?.binding }
            Host.runUntil { again()?.rvCountry?.childCount ?: 0 > 0 }
            // The category section is opened again before picking, as on the first sheet.
            again()!!.lnTitle2.tap()
            chip(again()!!.rvCategory, "Fantasy").tap()
            again()!!.btnApply.tap()
            // The reload is done when the grid holds three dramas.
            Host.runUntil { activity.viewModel.data.value?.size == 3 }
            // Compared as sets, so the grid's order does not matter.
            assertEquals(setOf("Crown of Ashes", "The Last Alchemist", "Starlit Academy"), activity.viewModel.data.value!!.map { it.filmName }.toSet())

            activity.binding.btnFilter.tap()
            assertTrue("the sheet opens", Host.runUntil { again()?.rvCountry?.childCount ?: 0 > 0 })
            // Rebuilds the activity as on a configuration change while the sheet is open;
            // controller.get() now returns a new instance, which is why the lookups below go
            // through it and not through activity.
            controller.recreate()
            Host.runUntil(java.time.Duration.ofSeconds(1)) { false }
            val restored = { controller.get().supportFragmentManager.fragments.filterIsInstance<FilterBottomSheetDialog>().firstOrNull() }
            assertTrue("the screen is shown again", controller.get().binding.btnFilter.isShown)
            // A null result means no sheet fragment is left in the new activity after the restore.
            assertEquals("no stale sheet", null, restored())
            controller.get().binding.btnFilter.tap()
            Host.runUntil { restored()?.binding?.rvCountry?.childCount ?: 0 > 0 }
            // The new sheet's dialog must actually be showing, not only its list.
            assertTrue("a new sheet is open", restored()!!.dialog!!.isShowing)
        } finally {
            backend.stop()
        }
    }
}
