/*
 * Banner pager of MovieDetailModel items that sizes its height to its tallest child.
 */
package com.sollano.shortdrama.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.zhpan.bannerview.BannerViewPager

class CustomBannerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BannerViewPager<MovieDetailModel>(context, attrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is measured with unbounded height so it reports its natural size. Heights
            // of 200 and 260 give an exact 260 px pager.
            child.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > maxHeight) maxHeight = h
        }
        val hs = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, hs)
    }
}
