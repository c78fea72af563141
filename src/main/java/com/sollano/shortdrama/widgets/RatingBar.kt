/*
 * Draws and edits a star rating as a plain View. Attributes are read once in init, and starSide()
 * turns them into one square star size that onMeasure, onDraw and onTouchEvent all use, so the
 * three agree on where each star sits. Every new value goes through the rating setter, which
 * clamps it and redraws; touches only compute a value and assign it.
 */
package com.sollano.shortdrama.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.sollano.shortdrama.R
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * A row of numStars stars of starSize with starSpacing between them (starMargin around the row):
 * emptyDrawable for each star, filledDrawable over it up to the rating (a part star is cut at its
 * share of the width). A touch sets the rating, unless isIndicator: the tapped star's number
 * with selectTheTappedRating, else the touched point rounded up to stepSize; never below
 * minAllowedStars.
 */
class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var emptyDrawable: Drawable? = null
    private var filledDrawable: Drawable? = null
    private var isIndicator = false
    private var minAllowedStars = 0f
    private var numStars = 5
    private var selectTheTappedRating = true
    private var starMargin = 0
    private var starSize = 0
    private var starSpacing = 0
    private var stepSize = 1f

    /**
     * Clamped to minAllowedStars..numStars, so a touch past either end lands on the bound;
     * minAllowedStars must not exceed numStars, or coerceIn throws.
     */
    var rating = 0f
        set(value) {
            field = value.coerceIn(minAllowedStars, numStars.toFloat())
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar, defStyleAttr, 0)
        emptyDrawable = a.getDrawable(R.styleable.RatingBar_emptyDrawable)
        filledDrawable = a.getDrawable(R.styleable.RatingBar_filledDrawable)
        isIndicator = a.getBoolean(R.styleable.RatingBar_isIndicator, false)
        minAllowedStars = a.getFloat(R.styleable.RatingBar_minAllowedStars, 0f)
        numStars = max(1, a.getInt(R.styleable.RatingBar_numStars, numStars))
        selectTheTappedRating = a.getBoolean(R.styleable.RatingBar_selectTheTappedRating, true)
        starMargin = a.getDimensionPixelSize(R.styleable.RatingBar_starMargin, 0)
        starSize = a.getDimensionPixelSize(R.styleable.RatingBar_starSize, 0)
        starSpacing = a.getDimensionPixelSize(R.styleable.RatingBar_starSpacing, 0)
        // A step of 0 or less falls back to 1, since onTouchEvent divides by stepSize.
        stepSize = a.getFloat(R.styleable.RatingBar_stepSize, 1f).takeIf { it > 0f } ?: 1f
        // Read last so that the clamp in the setter uses numStars and minAllowedStars from the
        // attributes, not their defaults.
        rating = a.getFloat(R.styleable.RatingBar_rating, 0f)
        a.recycle()
    }

    fun setEmptyDrawable(drawable: Drawable?) {
        emptyDrawable = drawable
        // Calls requestLayout as well as invalidate, because with no starSize the star side comes
        // from the drawables' intrinsic width.
        requestLayout()
        invalidate()
    }

    fun setFilledDrawable(drawable: Drawable?) {
        filledDrawable = drawable
        requestLayout()
        invalidate()
    }

    /** starSize, or the drawables' own width when none is set. */
    private fun starSide(): Int {
        if (starSize > 0) return starSize
        // intrinsicWidth is -1 for a drawable with no size of its own, hence the floor at 0; a
        // side of 0 makes onDraw draw nothing and touches change nothing.
        return max(emptyDrawable?.intrinsicWidth ?: 0, filledDrawable?.intrinsicWidth ?: 0).coerceAtLeast(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val side = starSide()
        // E.g. 5 stars of 40px, spacing 8, margin 4, no padding: 8 + 200 + 32 = 240 wide and 8 +
        // 40 = 48 high.
        val width = paddingLeft + paddingRight + starMargin * 2 + numStars * side + (numStars - 1) * starSpacing
        val height = paddingTop + paddingBottom + starMargin * 2 + side
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val side = starSide()
        if (side <= 0) return
        val top = paddingTop + starMargin
        for (i in 0 until numStars) {
            val left = paddingLeft + starMargin + i * (side + starSpacing)
            emptyDrawable?.let {
                it.setBounds(left, top, left + side, top + side)
                it.draw(canvas)
            }
            // Share of star i to fill: with rating 2.5, stars 0 and 1 get 1, star 2 gets 0.5, and
            // stars 3 and 4 go negative and stay empty.
            val fill = min(1f, rating - i)
            if (fill <= 0f) continue
            filledDrawable?.let {
                it.setBounds(left, top, left + side, top + side)
                val save = canvas.save()
                canvas.clipRect(left.toFloat(), top.toFloat(), left + side * fill, (top + side).toFloat())
                it.draw(canvas)
                canvas.restoreToCount(save)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isIndicator || !isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val side = starSide()
                if (side <= 0) return true
                val x = event.x - paddingLeft - starMargin
                // Star count under the finger, each star owning its side plus the gap after it;
                // with side 40 and spacing 8, x = 60 gives 1.25, which the tapped mode rounds up
                // to star 2.
                val stars = x / (side + starSpacing)
                rating = if (selectTheTappedRating) {
                    ceil(stars).coerceAtLeast(1f)
                } else {
                    val index = floor(stars)
                    // Fraction of the star covered, capped at 1 in the gap: x = 60 gives 1 + 12/40
                    // = 1.3, and with stepSize 0.5 that rounds up to 1.5.
                    val part = index + min(1f, (x - index * (side + starSpacing)) / side)
                    ceil(part / stepSize) * stepSize
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
