/*
 * Both the constraints given to the content and the reported min intrinsic width come from the
 * measurable's max intrinsic width. As a result, the content's minimum and maximum intrinsic
 * widths agree.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Fixes the content width to the measurable's max intrinsic width.
 */
object IntrinsicWidthConstraints : androidx.compose.foundation.layout.k {
    override fun MeasureScope.b(
        measurable: Measurable,
        constraints: Constraints
    ): Constraints {
        // Queries at constraints.maxHeight, which is Constraints.Infinity when the height is
        // unbounded.
        val maxWidth = measurable.maxIntrinsicWidth(constraints.maxHeight)
        // Only width is fixed: fixedWidth gives height bounds of 0 to Infinity, dropping the
        // incoming height limits.
        return Constraints.fixedWidth(maxWidth)
    }

    override fun c(): Boolean = false

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        intrinsicMeasurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // Reports the max intrinsic width as the minimum; for example, content whose max intrinsic
        // width is 200 reports 200 here too.
        return intrinsicMeasurable.maxIntrinsicWidth(height)
    }

}
