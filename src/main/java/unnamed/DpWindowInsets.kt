/*
 * Gives a Compose WindowInsets fixed in Dp, turning each side to whole pixels with the density
 * passed in at each query. Left and right take a layout direction but ignore it, so they never
 * swap in right-to-left layouts. Equality and hashing compare the four Dp values, not the pixel
 * results.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class DpWindowInsets(
    private val left: Dp,
    private val top: Dp,
    private val right: Dp,
    private val bottom: Dp
) : WindowInsets {

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int {
        // Rounds with the given density, so 16.dp at density 2.0 gives 32 px and at density 1.5
        // gives 24 px.
        return with(density) { left.roundToPx() }
    }

    override fun getTop(density: Density): Int {
        return with(density) { top.roundToPx() }
    }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int {
        return with(density) { right.roundToPx() }
    }

    override fun getBottom(density: Density): Int {
        return with(density) { bottom.roundToPx() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpWindowInsets) return false
        return left == other.left &&
                top == other.top &&
                right == other.right &&
                bottom == other.bottom
    }

    /**
     * Folds the four sides with multiplier 31, in the same order that equals compares them.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result =  31 * result + top.hashCode()
        result =  31 * result + right.hashCode()
        result =  31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "Insets(left=$left, top=$top, right=$right, bottom=$bottom)"
    }
}
