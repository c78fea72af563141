package unnamed

import android.view.View

/**
 * Sets the system gesture exclusion rects of a compose view; subclasses do it for their API level.
 */
abstract class GestureExclusionBase(val strictMode: Int) {
    abstract fun setGestureExclusionRects(composeView: View, width: Int, height: Int)
}
