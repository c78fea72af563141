package com.sollano.shortdrama.widgets

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.sollano.shortdrama.R
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Text painted with a linear gradient of the gt_color_list colours (an array resource) across the
 * view. gt_gradient_angle turns the gradient in degrees (0 runs left to right, 90 top to bottom);
 * without an angle, gt_gradient_direction 1 runs it top to bottom and 0 left to right. Fewer than
 * two colours leave the text its plain colour.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var colors: IntArray = IntArray(0)
    private var angle = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView, defStyleAttr, 0)
        val listId = a.getResourceId(R.styleable.GradientTextView_gt_color_list, 0)
        if (listId != 0) {
            val list = resources.obtainTypedArray(listId)
            colors = IntArray(list.length()) { list.getColor(it, 0) }
            list.recycle()
        }
        angle = if (a.hasValue(R.styleable.GradientTextView_gt_gradient_angle)) {
            val value = TypedValue()
            a.getValue(R.styleable.GradientTextView_gt_gradient_angle, value)
            if (value.type == TypedValue.TYPE_FLOAT) value.float else value.data.toFloat()
        } else if (a.getInt(R.styleable.GradientTextView_gt_gradient_direction, 0) == 1) {
            90f
        } else {
            0f
        }
        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (colors.size < 2 || width == 0 || height == 0) {
            paint.shader = null
            return
        }
        val rad = Math.toRadians(angle.toDouble())
        val cx = width / 2f
        val cy = height / 2f
        // Half the length of the view's projection on the gradient line, so the first and last
        // colours fall on opposite edges whatever the angle.
        val dx = cos(rad).toFloat()
        val dy = sin(rad).toFloat()
        val half = (abs(width * dx) + abs(height * dy)) / 2f
        paint.shader = LinearGradient(
            cx - dx * half, cy - dy * half, cx + dx * half, cy + dy * half,
            colors, null, Shader.TileMode.CLAMP
        )
    }
}
