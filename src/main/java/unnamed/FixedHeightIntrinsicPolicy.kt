/*
 * A Compose intrinsic-size policy that makes content exactly as tall as its max intrinsic height
 * at the available width.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object FixedHeightIntrinsicPolicy : androidx.compose.foundation.layout.k {
    // Fixes the content height to its max intrinsic height at the incoming max width
    override fun MeasureScope.b(
        measurable: Measurable,
        constraints: Constraints
    ): Constraints = Constraints.fixedHeight(
        measurable.maxIntrinsicHeight(constraints.maxWidth)
    )

    /**
     * The min intrinsic height reports the max intrinsic height, so a parent querying it gets the
     * same height that b fixes.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int = measurable.maxIntrinsicHeight(width)

    override fun c() = false
}
