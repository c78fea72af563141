package com.sollano.shortdrama.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zhpan.bannerview.BannerViewPager

/**
 * Header container of the home list. HomeFragment asks it for the banner it holds, to track how
 * far that banner has scrolled.
 */
class HomeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The first banner pager inside this header, searched depth first, or null when none is
     * attached.
     */
    fun findHeaderHolderBannerView(): View? = findBanner(this)

    private fun findBanner(group: ViewGroup): View? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is BannerViewPager<*>) return child
            if (child is ViewGroup) findBanner(child)?.let { return it }
        }
        return null
    }
}
