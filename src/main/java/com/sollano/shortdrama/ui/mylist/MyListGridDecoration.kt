package com.sollano.shortdrama.ui.mylist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Khoảng cách đều giữa các item trong GridLayout.
 * @param spanCount số cột
 * @param spaceHorizontal khoảng cách ngang (px)
 * @param spaceVertical khoảng cách dọc (px)
 */
class MyListGridDecoration(
    val spanCount: Int,
    val spaceHorizontal: Int,
    val spaceVertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        // A view with no adapter position, for example while it is being removed, gets no offsets.
        if (pos < 0) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            return
        }
        // Positions fill the grid row by row, so an item's column is pos % spanCount.
        val column = pos % spanCount
        val row = pos / spanCount

        // chia đều ngang
        outRect.left = spaceHorizontal * column / spanCount
        // Each side's share is chosen so that any two neighbours together make exactly
        // spaceHorizontal, and the outer edges get none. For example, with spanCount 3 and 30px,
        // the columns get left/right 0/20, 10/10 and 20/0.
        outRect.right = spaceHorizontal - (spaceHorizontal * (column + 1) / spanCount)
        // khoảng cách trên chỉ áp dụng cho hàng đầu tiên
        if (pos < spanCount) {
            outRect.top = spaceVertical
        }
        outRect.bottom = spaceVertical
    }
}
