package com.sollano.shortdrama.widgets

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.sollano.shortdrama.R

/**
 * Text that shows at most readMoreMaxLine lines, the last one cut short and ended with
 * "… " and readMoreText in readMoreColor. A tap (or toggle) shows the whole text, and the next
 * one folds it again. Text that fits in readMoreMaxLine lines shows as it is.
 */
class ReadMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var readMoreText: CharSequence = context.getString(R.string.label_read_more)
    private var readMoreColor = Color.WHITE
    private var readMoreMaxLine = 2

    private var fullText: CharSequence = ""
    private var expanded = false
    private var settingDisplay = false
    private var shownFor: Any? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView, defStyleAttr, 0)
        a.getText(R.styleable.ReadMoreTextView_readMoreText)?.let { readMoreText = it }
        readMoreColor = a.getColor(R.styleable.ReadMoreTextView_readMoreColor, currentTextColor)
        readMoreMaxLine = a.getInt(R.styleable.ReadMoreTextView_readMoreMaxLine, readMoreMaxLine)
        a.recycle()
        fullText = text ?: ""
        setOnClickListener { toggle() }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (!settingDisplay) {
            // Only ever null while TextView's own constructor runs, before the fields exist.
            @Suppress("SENSELESS_COMPARISON")
            if (readMoreText != null) {
                fullText = text ?: ""
                expanded = false
                shownFor = null
            }
        }
        super.setText(text, type)
    }

    fun toggle() {
        expanded = !expanded
        shownFor = null
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val available = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && available > 0) {
            val key = listOf(available, expanded, fullText)
            if (shownFor != key) {
                shownFor = key
                showText(if (expanded) fullText else folded(available))
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun showText(display: CharSequence) {
        settingDisplay = true
        super.setText(display, TextView.BufferType.SPANNABLE)
        settingDisplay = false
    }

    private fun layoutOf(text: CharSequence, width: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()

    /**
     * The text cut to readMoreMaxLine lines with the read-more label at the end, or the text
     * itself when it already fits.
     */
    private fun folded(width: Int): CharSequence {
        if (readMoreMaxLine <= 0 || fullText.isEmpty()) return fullText
        if (layoutOf(fullText, width).lineCount <= readMoreMaxLine) return fullText
        val label = SpannableStringBuilder("… ").append(readMoreText)
        label.setSpan(ForegroundColorSpan(readMoreColor), 2, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        var end = layoutOf(fullText, width).getLineEnd(readMoreMaxLine - 1)
        while (end > 0) {
            val candidate = SpannableStringBuilder(fullText.subSequence(0, end).trimEnd()).append(label)
            if (layoutOf(candidate, width).lineCount <= readMoreMaxLine) return candidate
            end--
        }
        return label
    }
}
