/*
 * Image view whose height follows its width by a height-to-width ratio. The ratio is read from the
 * aspect attribute or set at runtime, and defaults to 1.
 */
package com.sollano.shortdrama.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.sollano.shortdrama.R

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_RATIO = 1f
    }
    var ratio = DEFAULT_RATIO

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, intArrayOf(R.attr.aspect))
            ratio = typedArray.getFloat(0, ratio)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        when {
            // A 300 px width with ratio 1.5 gives a 450 px height. Only when the width is 0 is the
            // width derived from the height instead.
            measuredWidth > 0 -> setMeasuredDimension(measuredWidth, (measuredWidth * ratio).toInt())
            measuredHeight > 0 -> setMeasuredDimension((measuredHeight / ratio).toInt(), measuredHeight)
            else -> return
        }
    }

    fun setAspectRatio(aspect: Float) {
        ratio = aspect
        // Triggers a new measure pass so the new ratio takes effect.
        requestLayout()
    }
}
