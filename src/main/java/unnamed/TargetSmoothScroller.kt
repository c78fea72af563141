package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * The smooth scroller of SmoothScrollLinearLayoutManager: it scrolls until the target item sits
 * at the start of the list (top, or left in a horizontal list), not merely until it is visible.
 */
class TargetSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
}
