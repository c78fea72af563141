package com.sollano.shortdrama.widgets

import android.app.Application
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.sollano.shortdrama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A list screen shows one state at a time: its content, loading, or its own empty view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultipleStatusViewTest {

    @Test
    fun eachStateShowsOnlyItsOwnView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val statusView = MultipleStatusView(context)
        val content = View(context)
        statusView.addView(content)
        val emptyView = TextView(context)

        // Set up front (as MyListFragment does), the custom empty view waits behind the loading.
        statusView.showEmpty(emptyView, RelativeLayout.LayoutParams(-1, -2), false)
        statusView.showLoading()
        assertEquals(View.GONE, emptyView.visibility)
        assertEquals(View.GONE, content.visibility)

        statusView.showEmpty()
        assertEquals(View.VISIBLE, emptyView.visibility)
        assertEquals(View.GONE, content.visibility)

        statusView.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(View.GONE, emptyView.visibility)
    }
}
