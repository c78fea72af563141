/*
 * Draws a rounded progress bar. Its state comes from styled attributes at creation, then from
 * setMaxProgress, setCurProgress or a decelerating animation towards 99%. Each change invalidates
 * the view. onDraw fits a rounded rectangle inside the padding, strokes its outline, fills a
 * clipped part for progress/max and can centre a caption on top. A running animator is cancelled
 * before setCurProgress or a new animation sets progress, and when the view leaves its window.
 */
package com.sollano.shortdrama.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.sollano.shortdrama.R

/**
 * A horizontal bar with round ends: a borderWidth outline in progressColor and a progressColor
 * fill for progress out of max. With isShowDesc, progressDesc (or the percentage when there is
 * none) is written in the middle in progressDescColor at textSizeDesc.
 */
class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * With a max of 0 or less, onDraw treats the fraction as 0 and draws no fill.
     */
    private var maxProgress = 100
    private var progress = 0
    private var borderWidth = 0f
    private var progressColor = Color.WHITE
    /**
     * A negative value means no fixed radius; onDraw then uses half the bar height, which gives
     * fully round ends.
     */
    private var progressRadius = -1f
    private var isShowDesc = false
    /**
     * When this is null or empty, the percentage is shown instead.
     */
    private var progressDesc: String? = null

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()
    /**
     * The running animation, if any, kept so it can be cancelled.
     */
    private var animator: ValueAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar, defStyleAttr, 0)
        maxProgress = a.getInt(R.styleable.CustomProgressBar_max, maxProgress)
        // The XML progress is not clamped here; onDraw caps the fill at full width.
        progress = a.getInt(R.styleable.CustomProgressBar_progress, 0)
        borderWidth = a.getDimension(R.styleable.CustomProgressBar_borderWidth, 0f)
        progressColor = a.getColor(R.styleable.CustomProgressBar_progressColor, progressColor)
        progressRadius = a.getDimension(R.styleable.CustomProgressBar_progressRadius, -1f)
        isShowDesc = a.getBoolean(R.styleable.CustomProgressBar_isShowDesc, false)
        progressDesc = a.getString(R.styleable.CustomProgressBar_progressDesc)
        textPaint.color = a.getColor(R.styleable.CustomProgressBar_progressDescColor, Color.WHITE)
        // The caption size defaults to 12sp, converted to pixels for this display.
        textPaint.textSize = a.getDimension(
            R.styleable.CustomProgressBar_textSizeDesc,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        )
        a.recycle()
    }

    fun setMaxProgress(max: Int) {
        maxProgress = max
        // Progress is not clamped again here, so a progress above the new max still draws a full
        // bar.
        invalidate()
    }

    /**
     * Shows progress at once, stopping a running animation.
     */
    fun setCurProgress(progress: Int) {
        animator?.cancel()
        // Clamped to 0..max; for example, 150 with max 100 stores 100. coerceIn needs max to be 0
        // or more.
        this.progress = progress.coerceIn(0, maxProgress)
        invalidate()
    }

    /**
     * Moves the bar from where it is to 99% of max over duration ms, slowing towards the end; the
     * last percent waits for setCurProgress.
     */
    fun animateProgressTo99Percent(duration: Long) {
        animator?.cancel()
        // Integer division rounds down: max 100 gives 99 and max 50 gives 49.
        val target = maxProgress * 99 / 100
        // The animation starts from the current progress, so a bar already past the target moves
        // back to it.
        animator = ValueAnimator.ofInt(progress, target).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // Each frame writes progress directly, without the clamp that setCurProgress
                // applies.
                progress = it.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the animator so it no longer updates or invalidates the view once it is detached.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on the edge, so insetting by half the border keeps the outline
        // within the padded bounds.
        val inset = borderWidth / 2
        rect.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        if (rect.width() <= 0f || rect.height() <= 0f) return
        // For example, a bar 20 px high gets a radius of 10.
        val radius = if (progressRadius >= 0f) progressRadius else rect.height() / 2
        if (borderWidth > 0f) {
            borderPaint.color = progressColor
            borderPaint.strokeWidth = borderWidth
            canvas.drawRoundRect(rect, radius, radius, borderPaint)
        }
        // For example, 30 of 120 gives 0.25, so the fill ends a quarter of the way across.
        val fraction = if (maxProgress > 0) progress.toFloat() / maxProgress else 0f
        if (fraction > 0f) {
            fillPaint.color = progressColor
            val right = rect.left + rect.width() * fraction.coerceAtMost(1f)
            val save = canvas.save()
            // The whole rounded rectangle is clipped to the progress width. This keeps the left
            // end round and cuts the right edge straight, even when the fill is shorter than the
            // radius.
            canvas.clipRect(rect.left, rect.top, right, rect.bottom)
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
            canvas.restoreToCount(save)
        }
        if (isShowDesc) {
            // The percentage is truncated: 0.996 shows as 99%.
            val text = progressDesc?.takeIf { it.isNotEmpty() } ?: "${(fraction * 100).toInt()}%"
            // drawText's y is the baseline, so shifting the centre by half of descent plus ascent
            // centres the glyphs vertically on the bar.
            val y = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text, rect.centerX(), y, textPaint)
        }
    }
}
