/*
 * Excludes the view's whole area, from the origin to width by height, from system gestures.
 */
package unnamed

import android.graphics.Rect
import android.view.View

class GestureExclusionApi29(strictMode: Int) : GestureExclusionBase(strictMode) {
    override fun setGestureExclusionRects(composeView: View, width: Int, height: Int) {
        composeView.systemGestureExclusionRects = mutableListOf(Rect(0, 0, width, height))
    }
}
