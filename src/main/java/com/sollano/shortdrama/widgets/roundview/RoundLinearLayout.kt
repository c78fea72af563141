/*
 * Hooks a RoundViewDelegate, built from this class's own styleable, into LinearLayout's creation,
 * measuring and layout.
 */
package com.sollano.shortdrama.widgets.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.sollano.shortdrama.R

/**
 * A LinearLayout with the rounded, stroked background of RoundViewDelegate.
 */
open class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set before init runs, since property initializers and init blocks run in the order they are
     * written.
     */
    val delegate = RoundViewDelegate(this, context, attrs, R.styleable.RoundLinearLayout)

    init {
        delegate.setBgSelector()
    }

    /**
     * Reads and writes go straight to the delegate; each write then calls setBgSelector again, as
     * setBackgroundColorRound does.
     */
    var strokeColor: Int
        get() = delegate.strokeColor
        set(value) {
            delegate.strokeColor = value
            delegate.setBgSelector()
        }

    fun setBackgroundColorRound(color: Int) {
        delegate.backgroundColor = color
        delegate.setBgSelector()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When squareSpec returns a spec, the layout is measured again with that one spec for both
        // sides.
        delegate.squareSpec(measuredWidth, measuredHeight)?.let { super.onMeasure(it, it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        delegate.onLayout()
    }
}
