/*
 * Builds each measured lazy-grid item by joining the per-item inputs (index, key, spacings,
 * placeables) with layout-wide settings fixed when the factory is created: reverse and orientation
 * flags, content padding, placement animator and constraints. Only the layout direction is read
 * again from the measure scope on each call.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.ItemIndex
import androidx.compose.foundation.lazy.grid.LazyGridItemPlacementAnimator
import androidx.compose.foundation.lazy.grid.LazyMeasuredItem
import androidx.compose.foundation.lazy.grid.MeasuredItemFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.Placeable

internal class LazyGridMeasuredItemFactory(
    val measureScope: LazyLayoutMeasureScope,
    val reverseLayout: Boolean,
    val isVertical: Boolean,
    val beforeContentPadding: Int,
    val afterContentPadding: Int,
    val placementAnimator: LazyGridItemPlacementAnimator,
    val constraints: Long,
) : MeasuredItemFactory {
    override fun createItem(
        index: ItemIndex,
        key: Any,
        mainAxisSpacing: Int,
        crossAxisSpacing: Int,
        placeables: Array<Placeable>,
    ): LazyMeasuredItem {
        val layoutDirection = this@LazyGridMeasuredItemFactory.measureScope.layoutDirection
        val constraints = this@LazyGridMeasuredItemFactory.constraints
        val reverseLayout = this@LazyGridMeasuredItemFactory.reverseLayout
        val isVertical = this@LazyGridMeasuredItemFactory.isVertical
        val beforeContentPadding = this@LazyGridMeasuredItemFactory.beforeContentPadding
        val afterContentPadding = this@LazyGridMeasuredItemFactory.afterContentPadding
        val placementAnimator = this@LazyGridMeasuredItemFactory.placementAnimator
        // Arguments must follow the LazyMeasuredItem constructor's order; the two spacings and the
        // two paddings are all Ints, so swapping them still compiles but misplaces items.
        return LazyMeasuredItem(
            index,
            key,
            reverseLayout,
            mainAxisSpacing,
            crossAxisSpacing,
            isVertical,
            layoutDirection,
            beforeContentPadding,
            afterContentPadding,
            placeables,
            placementAnimator,
            constraints,
        )
    }
}
