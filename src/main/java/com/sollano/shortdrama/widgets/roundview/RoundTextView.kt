/*
 * A TextView whose background, stroke, corner radius and pressed text colour all come from a
 * RoundViewDelegate built from the RoundTextView attributes. Each setter below stores one value on
 * the delegate and then rebuilds the whole background, because the drawables are built once from
 * the values and do not read them again. Measuring and layout pass their sizes to the delegate,
 * which can square the view and refits a half-height radius once the real height is known.
 */
package com.sollano.shortdrama.widgets.roundview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.sollano.shortdrama.R

/**
 * A text view with the rounded, stroked background of RoundViewDelegate; rv_textPressColor
 * colours the text while pressed.
 */
open class RoundTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This must stay above the init block, since Kotlin runs property initializers and init blocks
     * in source order and the delegate would otherwise still be null there.
     */
    val delegate = RoundViewDelegate(this, context, attrs, R.styleable.RoundTextView)

    init {
        delegate.setBgSelector()
    }

    /** Corner radius in px. */
    var radius: Int
        get() = delegate.cornerRadius
        set(value) {
            delegate.cornerRadius = value
            delegate.setBgSelector()
        }

    var strokeColor: Int
        get() = delegate.strokeColor
        set(value) {
            delegate.strokeColor = value
            delegate.setBgSelector()
        }

    /** Stroke width in px. */
    var strokeWidth: Int
        get() = delegate.strokeWidth
        set(value) {
            delegate.strokeWidth = value
            delegate.setBgSelector()
        }

    fun setBackgroundColorAndPress(color: Int, pressColor: Int) {
        delegate.setBackgroundColorAndPress(color, pressColor)
    }

    fun setBackgroundColorRound(color: Int) {
        delegate.backgroundColor = color
        delegate.setBgSelector()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The second measure pass runs only when the delegate returns a spec, that is, when the
        // view is to be square.
        delegate.squareSpec(measuredWidth, measuredHeight)?.let { super.onMeasure(it, it) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The delegate is called after super so that view.height already holds the laid-out
        // height.
        super.onLayout(changed, left, top, right, bottom)
        delegate.onLayout()
    }
}
