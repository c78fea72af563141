/*
 * Draws in three layers on each onDraw: an optional fill disc, then the image clipped to a circle,
 * then the ring stroke on top. The styled attributes are read once in init. The circle is worked
 * out again on every draw from the current size and padding.
 */
package com.sollano.shortdrama.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.sollano.shortdrama.R
import kotlin.math.min

/**
 * An image view cut to the largest centred circle, on a fill_color disc, with a border_width
 * ring of border_color. The image sits inside the ring unless border_overlay lets the ring lie
 * over it.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * These match the defaults init uses when an attribute is absent: a black ring of width 0 (no
     * ring), no overlay and a transparent fill.
     */
    private var borderColor = Color.BLACK
    private var borderWidth = 0f
    private var borderOverlay = false
    private var fillColor = Color.TRANSPARENT

    /**
     * Reused on each draw and reset before use.
     */
    private val clipPath = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        borderColor = a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK)
        borderWidth = a.getDimension(R.styleable.CircleImageView_border_width, 0f)
        borderOverlay = a.getBoolean(R.styleable.CircleImageView_border_overlay, false)
        fillColor = a.getColor(R.styleable.CircleImageView_fill_color, Color.TRANSPARENT)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // Radius of the largest circle that fits the padded box; for example, 100x80 px with no
        // padding gives 40.
        val outer = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f
        // With a zero or negative content size, nothing is drawn, not even the image.
        if (outer <= 0f) return
        // Without overlay the image shrinks by the ring width; for example, 40 - 4 = 36, so the
        // ring lies outside the image.
        val imageRadius = if (borderOverlay) outer else outer - borderWidth
        if (fillColor != Color.TRANSPARENT) {
            fillPaint.color = fillColor
            // The fill is drawn under the image, so it shows through where the image is
            // transparent.
            canvas.drawCircle(cx, cy, imageRadius, fillPaint)
        }
        clipPath.reset()
        clipPath.addCircle(cx, cy, imageRadius, Path.Direction.CW)
        // The clip is saved and restored so that the ring drawn afterwards is not clipped.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        if (borderWidth > 0f) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
            // A stroke is centred on its path, so a radius of outer - width/2 keeps the whole ring
            // inside outer. With outer 40 and width 4 it is drawn at 38 and covers 36 to 40.
            canvas.drawCircle(cx, cy, outer - borderWidth / 2, borderPaint)
        }
    }
}
