package com.sollano.shortdrama.widgets.player

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose pages follow each other top to bottom: each page is moved back under the
 * pager and shifted by its offset times the height, and touches are handed to the pager with x
 * and y swapped, so an upward swipe turns to the next page.
 */
class VerticalViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    init {
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    private class VerticalPageTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {
            if (position < -1 || position > 1) {
                page.alpha = 0f
                return
            }
            page.alpha = 1f
            // Undo the horizontal slide, then slide by the same share of the height.
            page.translationX = page.width * -position
            page.translationY = position * page.height
        }
    }

    /**
     * Maps the touch so that vertical movement reads as horizontal movement for ViewPager.
     */
    private fun swapXY(ev: MotionEvent): MotionEvent {
        if (width > 0 && height > 0) {
            val newX = ev.y / height * width
            val newY = ev.x / width * height
            ev.setLocation(newX, newY)
        }
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // Give the child its own coordinates back.
        swapXY(ev)
        return intercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(swapXY(ev))
    }
}
