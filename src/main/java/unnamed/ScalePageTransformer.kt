/*
 * Shrinks ViewPager2 pages vertically as they move off centre, leaving width unchanged.
 */
package unnamed

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 0.85f
        val absScale = kotlin.math.abs(position)
        // Position 0 gives 1.0, ±0.5 gives 0.925, ±1 gives 0.85, and ±2 gives 0.7.
        val newScale = (1 - absScale) * 0.15f + scale
        page.scaleY = newScale
    }
}
