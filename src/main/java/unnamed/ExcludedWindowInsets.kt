/*
 * WindowInsets that report, for each side, how much of the included insets is left after removing
 * the excluded ones, never less than zero. Each value is computed on every call from the two
 * wrapped insets, so the result follows them as they change.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ExcludedWindowInsets(
    private val included: WindowInsets,
    private val excluded: WindowInsets,
) : WindowInsets {
    /**
     * Included bottom 48 with excluded 20 gives 28; with excluded 60 it gives 0 rather than -12.
     */
    override fun getBottom(density: Density): Int =
        (included.getBottom(density) - excluded.getBottom(density)).coerceAtLeast(0)

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        (included.getLeft(density, layoutDirection) - excluded.getLeft(density, layoutDirection))
            .coerceAtLeast(0)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        (included.getRight(density, layoutDirection) - excluded.getRight(density, layoutDirection))
            .coerceAtLeast(0)

    override fun getTop(density: Density): Int =
        (included.getTop(density) - excluded.getTop(density)).coerceAtLeast(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExcludedWindowInsets) return false

        // Order matters: a minus b is not equal to b minus a, and hashCode weights included by 31
        // so that it agrees with this.
        return other.included == included && other.excluded == excluded
    }

    override fun hashCode(): Int {
        return included.hashCode() * 31 + excluded.hashCode()
    }

    override fun toString(): String {
        return "($included - $excluded)"
    }
}
