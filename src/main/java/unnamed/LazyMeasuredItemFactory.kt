/*
 * Builds measured lazy-list items. Each item combines its index, key and placeables with settings
 * captured once at construction: orientation, reverse flag, alignments, content padding, the
 * placement animator and constraints. Only the layout direction and the trailing spacing are
 * worked out per call.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListItemPlacementAnimator
import androidx.compose.foundation.lazy.LazyMeasuredItem
import androidx.compose.foundation.lazy.MeasuredItemFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

class LazyMeasuredItemFactory(
    val itemCount: Int,
    val spacing: Int,
    val measureScope: LazyLayoutMeasureScope,
    val reverseLayout: Boolean,
    val horizontalAlignment: Alignment.Horizontal?,
    val verticalAlignment: Alignment.Vertical?,
    val isVertical: Boolean,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val  placementAnimator: LazyListItemPlacementAnimator,
    val constraints: Long,
) : MeasuredItemFactory {

    /**
     * With itemCount 5 and spacing 8, indices 0 to 3 get spacing 8 and index 4 gets 0.
     */
    override fun createItem_HK0c1C0(
        index: Int,
        key: Any,
        placeables: Array<Placeable>,
    ): LazyMeasuredItem {
        // the last item gets no spacing after it
        val spacing = if (index == itemCount - 1) 0 else spacing
        // Layout direction is read from the measure scope at each call. Constraints pass through
        // unchanged in their raw Long form.
        return LazyMeasuredItem(
            index,
            placeables,
            reverseLayout,
            horizontalAlignment,
            verticalAlignment,
            measureScope.layoutDirection,
            isVertical,
            beforeContentPadding,
            afterContentPadding,
            placementAnimator,
            spacing,
            constraints,
            key
        )
    }
}
