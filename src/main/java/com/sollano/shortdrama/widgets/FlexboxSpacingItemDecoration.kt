package com.sollano.shortdrama.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the items of a FlexboxLayoutManager list: horizontalSpace px to the right of each
 * item and verticalSpace px below it, so neighbours on a line and lines themselves stand apart.
 */
class FlexboxSpacingItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, horizontalSpace, verticalSpace)
    }
}
