package com.sollano.shortdrama.ui.search.filter

import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.host.Host
import com.sollano.shortdrama.host.T3Support
import com.sollano.shortdrama.host.T3Support.shown
import com.sollano.shortdrama.ui.dialog.filter.FilterBottomSheetDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class FilterActivityTest {
    /** Job 31: the library filter lists only dramas of the chosen category; changing it in the sheet reloads the grid. */
    @Test
    fun filterByCategory() {
        val backend = T3Support.startSignedIn()
        try {
            // What Home's filter sheet does on Apply (TabHomeFragment → CursorBinderFunction): live action, Romance.
            val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
            FilterActivity.start(home, "1", "1", null, null)
            val activity = Robolectric.buildActivity(FilterActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val inCate = { id: Long -> { films: List<MovieInfo>? -> !films.isNullOrEmpty() && films.all { f -> f.listCate!!.any { it.id == id } } } }
            Host.runUntil { inCate(1L)(activity.viewModel.data.value) }
            assertTrue("only Romance dramas", inCate(1L)(activity.viewModel.data.value))

            activity.binding.btnFilter.performClick()
            Host.runUntil { activity.shown<FilterBottomSheetDialog>()?.categoryAdapter?.allItems?.isNotEmpty() == true }
            val sheet = activity.shown<FilterBottomSheetDialog>()!!
            sheet.categoryAdapter.allItems.forEach { it.isSelected = it.id == 2 } // pick Revenge instead
            sheet.binding!!.btnApply.performClick()
            Host.runUntil { inCate(2L)(activity.viewModel.data.value) }
            assertTrue("only Revenge dramas", inCate(2L)(activity.viewModel.data.value))
        } finally {
            backend.stop()
        }
    }
}
