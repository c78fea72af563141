/*
 * Sizes content to its own maximum intrinsic height and reports that same height as its minimum
 * intrinsic height.
 */
package unnamed

import androidx.compose.foundation.layout.k
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

object FixedHeightMeasurePolicy : k {
    override fun MeasureScope.b(measurable: Measurable, constraints: Constraints): Constraints {
        // Measures the intrinsic height at the incoming maximum width, then returns constraints
        // that fix only the height and leave width open.
        val maxIntrinsicHeight = measurable.maxIntrinsicHeight(constraints.maxWidth)
        return Constraints.fixedHeight(maxIntrinsicHeight)
    }

    /**
     * Answers the minimum intrinsic height query with the maximum one, so both agree with the
     * height fixed above.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return measurable.maxIntrinsicHeight(width)
    }
}
