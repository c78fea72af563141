/*
 * Splits a fixed gap between the columns of a staggered grid, giving each item left and right
 * offsets by its span index, plus top and bottom spacing. includeEdge adds full gaps at the outer
 * edges. A manager that is not staggered is treated as having two spans.
 */
package com.sollano.shortdrama.widgets.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredSpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean = true) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        val childPos = parent.getChildAdapterPosition(view)
        val lm = parent.layoutManager
        val spanCount = if (lm is StaggeredGridLayoutManager) {
            lm.spanCount
        } else {
            2
        }
        val spanPos = params?.spanIndex ?: 0
        if (includeEdge) {
            // With spacing 30 and 3 spans, spans 0, 1 and 2 get left/right offsets of 30/10, 20/20
            // and 10/30, so every gap is 30.
            outRect.left = spacing - spanPos * spacing / spanCount
            outRect.right = (spanPos + 1) * spacing / spanCount
            if (childPos < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // In the same case without edges, the offsets are 0/20, 10/10 and 20/0.
            outRect.left = spanPos * spacing / spanCount
            outRect.right = spacing - (spanPos + 1) * spacing / spanCount
            if (childPos >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
