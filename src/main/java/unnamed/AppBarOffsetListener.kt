package unnamed

import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import com.sollano.shortdrama.utils.setPaddingTop
import kotlin.math.abs

class AppBarOffsetListener(private val fragment: TabHomeFragment) : AppBarLayout.OnOffsetChangedListener {
  override fun onOffsetChanged(
    appBarLayout: AppBarLayout,
    verticalOffset: Int
  ) {
    // Collapse progress [0 - 1]
    val collapseProgress =
      abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
    // Fade out the action bar; it is fully transparent at two thirds of the collapse
    val firstGradient = collapseProgress * 1.5f
    // At a progress of 0.4 the alpha is 1 - 0.6 = 0.4.
    fragment.binding.layoutActionBar.alpha = 1f - firstGradient

    // adjust tab layout padding and height
    var tabHeight: Int
    // Padding stays 0 everywhere except the nearly collapsed band.
    var paddingTop = 0
    if (collapseProgress > 0.9f) {
      // Above 0.9 the height snaps to lazyTabPages, and below 0.1 it snaps to lazyTabEntries.
      // Between them it is interpolated, e.g. 100 and 150 at 0.5 give 125.
      tabHeight = fragment.lazyTabPages.value
      paddingTop = SizeUtils.dp2px(4f) // adjust tab title position
    } else if (collapseProgress < 0.1f) {
      tabHeight = fragment.lazyTabEntries.value
    } else {
      // animate "tabHeight" in the range [lazyTabEntries to lazyTabPages]
      tabHeight =
        fragment.lazyTabEntries.value + (((fragment.lazyTabPages.value - fragment.lazyTabEntries.value) * collapseProgress).toInt())
    }

    // apply change
    if (fragment.binding.tabLayout.layoutParams.height != tabHeight) {
      // Height and padding are applied only when the height changes, so not every offset triggers
      // a layout pass.
      fragment.binding.tabLayout.layoutParams.height = tabHeight
      fragment.binding.tabLayout.setPaddingTop(paddingTop)
      fragment.binding.tabLayout.requestLayout()
    }
  }
}
