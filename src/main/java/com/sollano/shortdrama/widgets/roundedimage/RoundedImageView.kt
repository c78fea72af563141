/*
 * Clips an image view to a rounded-rect or oval path and strokes that path as a border. The path
 * is built in onSizeChanged from the radii read in init, then reused by draw(), which clips
 * everything only with riv_mutate_background, and by onDraw(), which clips the image and then
 * strokes the border.
 */
package com.sollano.shortdrama.widgets.roundedimage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.sollano.shortdrama.R

/**
 * An image view drawn inside rounded corners (riv_corner_radius, or one radius per corner), or
 * inside an oval with riv_oval, with an optional border on the edge. riv_mutate_background clips
 * the background too. riv_aspect, when above 0, sets the height to width × aspect.
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Two values per corner, x radius then y radius, in the order top-left, top-right,
     * bottom-right, bottom-left that Path.addRoundRect reads.
     */
    private val radii = FloatArray(8)
    private var isOval = false
    private var mutateBackground = false
    private var aspect = 0f
    private var borderWidth = 0f
    private var borderColor = Color.BLACK

    private val clipPath = Path()
    private val bounds = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
        val radius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f)
        // Each corner falls back to riv_corner_radius when its own attribute is absent.
        val tl = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_left, radius)
        val tr = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_top_right, radius)
        val br = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_right, radius)
        val bl = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius_bottom_left, radius)
        floatArrayOf(tl, tl, tr, tr, br, br, bl, bl).copyInto(radii)
        isOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false)
        mutateBackground = a.getBoolean(R.styleable.RoundedImageView_riv_mutate_background, false)
        aspect = a.getFloat(R.styleable.RoundedImageView_riv_aspect, 0f)
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f)
        borderColor = a.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspect > 0f && measuredWidth > 0) {
            // The height follows from the measured width whatever the height spec asked: width 300
            // with aspect 0.5 gives 150.
            setMeasuredDimension(measuredWidth, (measuredWidth * aspect).toInt())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by half the border, since a stroke is centred on its path; a 4px border puts the
        // path 2px in, so the full stroke stays inside the view.
        val inset = borderWidth / 2
        bounds.set(inset, inset, w - inset, h - inset)
        clipPath.reset()
        if (isOval) {
            clipPath.addOval(bounds, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        }
    }

    override fun draw(canvas: Canvas) {
        if (!mutateBackground) {
            super.draw(canvas)
            return
        }
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun onDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
        // The clip is restored first, so onDraw's own clip does not cut the half of the stroke
        // lying outside the path; colour and width are set on the paint at each draw.
        if (borderWidth > 0f) {
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
            canvas.drawPath(clipPath, borderPaint)
        }
    }
}
