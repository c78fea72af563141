/*
 * Hooks a RoundViewDelegate, built from this class's own styleable, into FrameLayout's creation,
 * measuring and layout.
 */
package com.sollano.shortdrama.widgets.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sollano.shortdrama.R

/**
 * A FrameLayout with the rounded, stroked background of RoundViewDelegate.
 */
open class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set before init runs, since Kotlin runs property initializers and init blocks in the order
     * they are written.
     */
    val delegate = RoundViewDelegate(this, context, attrs, R.styleable.RoundFrameLayout)

    init {
        delegate.setBgSelector()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When squareSpec returns a spec, the layout is measured again with that one spec for both
        // width and height.
        delegate.squareSpec(measuredWidth, measuredHeight)?.let { super.onMeasure(it, it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        delegate.onLayout()
    }
}
