package com.sollano.shortdrama.widgets.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the items of a linear list, along the list's own orientation: space px after
 * every item but the last; with includeEdge also before the first and after the last. The
 * drawable form takes the space from the divider drawable's intrinsic size (its larger side, so
 * an 8dp spacer counts 8dp whichever way it is drawn).
 */
class LinearItemDecoration(
    private val space: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    @JvmOverloads
    constructor(context: Context?, @DrawableRes dividerRes: Int, includeEdge: Boolean = false) : this(
        context?.let { ContextCompat.getDrawable(it, dividerRes) }
            ?.let { maxOf(it.intrinsicWidth, it.intrinsicHeight, 0) } ?: 0,
        includeEdge
    )

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val isFirst = position == 0
        val isLast = position == count - 1
        val before = if (isFirst && includeEdge) space else 0
        val after = if (!isLast || includeEdge) space else 0
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            outRect.set(before, 0, after, 0)
        } else {
            outRect.set(0, before, 0, after)
        }
    }
}
