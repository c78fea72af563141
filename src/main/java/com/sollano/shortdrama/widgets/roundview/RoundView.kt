/*
 * A plain View that draws the RoundView attributes through RoundViewDelegate. It builds the
 * background on creation, lets the delegate square it while measuring and refits a half-height
 * radius after layout.
 */
package com.sollano.shortdrama.widgets.roundview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.sollano.shortdrama.R

/**
 * A View with the rounded, stroked background of RoundViewDelegate.
 */
open class RoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val delegate = RoundViewDelegate(this, context, attrs, R.styleable.RoundView)

    init {
        delegate.setBgSelector()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, a view measured at 80 by 40 gets an EXACTLY 80 spec for both sides and ends
        // up 80 by 80.
        delegate.squareSpec(measuredWidth, measuredHeight)?.let { super.onMeasure(it, it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        delegate.onLayout()
    }
}
