/*
 * Builds and applies the rounded background for the Round* views from a set of colour, radius and
 * stroke fields. The fields start from the view's attributes, and callers change them and then
 * call setBgSelector, which rebuilds every drawable from their current values. Int.MAX_VALUE marks
 * a press colour as unset throughout. onLayout rebuilds the background when a half-height radius
 * depends on a height that has changed, and squareSpec serves the owning view's onMeasure.
 */
package com.sollano.shortdrama.widgets.roundview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.sollano.shortdrama.R

/**
 * The rounded, stroked background shared by the Round* views, read from their rv_* attributes
 * (every Round* styleable lists them in the same order). A press colour (background, stroke or
 * text) adds a pressed state; with rv_isRippleEnable the press shows as a ripple instead.
 * rv_isRadiusHalfHeight makes the ends fully round whatever the height; rv_isWidthHeightEqual
 * makes the view square.
 */
class RoundViewDelegate(private val view: View, context: Context, attrs: AttributeSet?, styleable: IntArray) {

    var backgroundColor = Color.TRANSPARENT
    /**
     * Int.MAX_VALUE means that no press colour is set. setBgSelector tests for this value, and the
     * same holds for strokePressColor and textPressColor.
     */
    var backgroundPressColor = Int.MAX_VALUE
    var cornerRadius = 0
    var cornerRadiusTL = 0
    var cornerRadiusTR = 0
    var cornerRadiusBL = 0
    var cornerRadiusBR = 0
    var isRadiusHalfHeight = false
    var isWidthHeightEqual = false
    var isRippleEnable = true
    var strokeWidth = 0
    var strokeColor = Color.TRANSPARENT
    var strokePressColor = Int.MAX_VALUE
    var textPressColor = Int.MAX_VALUE

    init {
        // The styleable passed in belongs to the owning view, but the indices used below are
        // RoundView ones, so they are right only because each styleable lists the rv_* attributes
        // in the same order.
        val a = context.obtainStyledAttributes(attrs, styleable)
        backgroundColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT)
        backgroundPressColor = a.getColor(R.styleable.RoundView_rv_backgroundPressColor, Int.MAX_VALUE)
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0)
        cornerRadiusBL = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BL, 0)
        cornerRadiusBR = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BR, 0)
        cornerRadiusTL = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0)
        cornerRadiusTR = a.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0)
        isRadiusHalfHeight = a.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false)
        isRippleEnable = a.getBoolean(R.styleable.RoundView_rv_isRippleEnable, true)
        isWidthHeightEqual = a.getBoolean(R.styleable.RoundView_rv_isWidthHeightEqual, false)
        strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, Color.TRANSPARENT)
        strokePressColor = a.getColor(R.styleable.RoundView_rv_strokePressColor, Int.MAX_VALUE)
        strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0)
        // rv_textPressColor is read only when the given styleable is long enough to hold its
        // index, so a shorter styleable leaves textPressColor unset.
        if (styleable.size > R.styleable.RoundView_rv_textPressColor) {
            textPressColor = a.getColor(R.styleable.RoundView_rv_textPressColor, Int.MAX_VALUE)
        }
        // A TypedArray must be recycled once read and must not be used after that.
        a.recycle()
    }

    fun setBackgroundColorAndPress(color: Int, pressColor: Int) {
        backgroundColor = color
        backgroundPressColor = pressColor
        setBgSelector()
    }

    /**
     * For rv_isWidthHeightEqual: the exact spec of the larger measured side, to measure again
     * with; null when the view keeps its measured size.
     */
    fun squareSpec(measuredWidth: Int, measuredHeight: Int): Int? {
        if (!isWidthHeightEqual || measuredWidth <= 0 || measuredHeight <= 0) return null
        return View.MeasureSpec.makeMeasureSpec(maxOf(measuredWidth, measuredHeight), View.MeasureSpec.EXACTLY)
    }

    /**
     * This starts at -1 so that the first layout always differs from it. The init call to
     * setBgSelector ran before layout, when the height was still 0.
     */
    private var laidOutHeight = -1

    fun onLayout() {
        // For example, a height of 48 gives a radius of 24 on the next rebuild. Without a
        // half-height radius, layout never rebuilds the background.
        if (isRadiusHalfHeight && view.height != laidOutHeight) {
            laidOutHeight = view.height
            setBgSelector()
        }
    }

    private fun shape(fill: Int, stroke: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(fill)
        // In half-height mode the radius follows the current height, which is 0 before the first
        // layout.
        val radius = if (isRadiusHalfHeight) view.height / 2 else cornerRadius
        // Any non-zero corner radius switches to per-corner radii, and then corners left at 0 stay
        // square. For example, TL 8 with the others at 0 rounds only the top-left corner.
        // Half-height mode ignores the per-corner values.
        if (!isRadiusHalfHeight && (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0)) {
            val tl = cornerRadiusTL.toFloat()
            val tr = cornerRadiusTR.toFloat()
            val br = cornerRadiusBR.toFloat()
            val bl = cornerRadiusBL.toFloat()
            // GradientDrawable takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
            drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        } else {
            drawable.cornerRadius = radius.toFloat()
        }
        drawable.setStroke(strokeWidth, stroke)
        return drawable
    }

    /**
     * Rebuilds the background (and the text colours of a TextView) from the current values.
     */
    fun setBgSelector() {
        val normal = shape(backgroundColor, strokeColor)
        // A stroke press colour on its own also counts as a press, but it cannot give a ripple,
        // because the ripple needs a background press colour.
        val hasPress = backgroundPressColor != Int.MAX_VALUE || strokePressColor != Int.MAX_VALUE
        val background: Drawable = if (isRippleEnable && backgroundPressColor != Int.MAX_VALUE) {
            // The white shape is the ripple's mask and only keeps the ripple inside the rounded
            // outline. In this branch, a stroke press colour has no effect.
            RippleDrawable(ColorStateList.valueOf(backgroundPressColor), normal, shape(Color.WHITE, Color.WHITE))
        } else if (hasPress) {
            val pressed = shape(
                if (backgroundPressColor == Int.MAX_VALUE) backgroundColor else backgroundPressColor,
                if (strokePressColor == Int.MAX_VALUE) strokeColor else strokePressColor
            )
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), pressed)
                // The empty state set matches every state, so it has to come after the pressed
                // entry, or the pressed shape would never be chosen.
                addState(intArrayOf(), normal)
            }
        } else {
            normal
        }
        view.background = background
        if (view is TextView && textPressColor != Int.MAX_VALUE) {
            // On later rebuilds this reads the last entry of the list set here, so the normal text
            // colour is kept rather than replaced with the press colour.
            val textColor = view.textColors.defaultColor
            view.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
                    intArrayOf(textPressColor, textColor)
                )
            )
        }
    }
}
