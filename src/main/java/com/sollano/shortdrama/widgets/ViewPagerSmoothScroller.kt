/*
 * Sets the pace of smooth scrolls by returning milliseconds per pixel as 90 divided by screen
 * density: 0.2 ms per pixel at 450 dpi.
 */
package com.sollano.shortdrama.widgets

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class ViewPagerSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        val millisecondPerInch = 90f / displayMetrics.densityDpi

        return millisecondPerInch
    }
}
