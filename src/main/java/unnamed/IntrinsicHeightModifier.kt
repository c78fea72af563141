/*
 * Sizes content to its minimum intrinsic height: both the reported maximum intrinsic height and
 * the produced constraints use the measurable's minimum intrinsic height.
 */
package unnamed

import androidx.compose.foundation.layout.k
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

private object IntrinsicHeightModifier : k {

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int = measurable.minIntrinsicHeight(width)

    override fun MeasureScope.b(
        measurable: Measurable,
        constraints: Constraints
    ): Constraints {
        // Measured at the incoming maximum width; if content needs 40 px there, the result fixes
        // the height to 40 and leaves the width unconstrained.
        val height = measurable.minIntrinsicHeight(constraints.maxWidth)
        return Constraints.fixedHeight(height)
    }

    override fun c(): Boolean = false

}
