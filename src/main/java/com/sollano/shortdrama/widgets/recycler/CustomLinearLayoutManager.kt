package com.sollano.shortdrama.widgets.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import unnamed.SmoothScrollLinearLayoutManager

/**
 * The app's linear layout manager (vertical by default). Lists here are often changed in place
 * and notified afterwards; a layout pass that meets such a list mid-change is dropped (the next
 * pass lays it out) instead of crashing, and item animations are not predicted across it.
 */
class CustomLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : SmoothScrollLinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
