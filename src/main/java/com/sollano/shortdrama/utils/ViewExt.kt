/*
 * Groups Kotlin extension and top-level helpers for Android views used across the app. They cover
 * visibility toggles, size, margin and padding setters, RecyclerView and pager scrolling,
 * spannable text building and short animations. Many accept a nullable receiver and do nothing on
 * null, and the size and margin setters act only when the view already has suitable layout params.
 * The indicator helpers work as a pair: setupIndicators builds image children, then
 * setCurrentIndicator marks one of them active. The plain-function wrappers at the end forward to
 * the extension forms, so both call styles reach the same code.
 */
package com.sollano.shortdrama.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.badge.BadgeDrawable
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.LayoutLoadMoreBinding
import com.sollano.shortdrama.widgets.ViewPagerSmoothScroller
import com.zhpan.bannerview.BannerViewPager

import java.lang.reflect.Field
import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import unnamed.ScalePageTransformer

/**
 * Compares only the language of the first configured locale. For example, current en-US and
 * requested en-GB share "en", so nothing changes. When the languages differ, it sets the JVM
 * default locale and updates the resources configuration in place. It then returns the same
 * context, not a new configured one.
 */
fun Context.applyNewLocale(locale: Locale): Context {
    val res = resources
    val configuration = res.configuration
    if (configuration.locales.get(0).language != locale.language) {
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        res.updateConfiguration(configuration, res.displayMetrics)
    }
    return this
}


/**
 * Reads BadgeDrawable's private textDrawableHelper field and then its textPaint by reflection, so
 * it depends on those internal field names. Any lookup or cast failure is caught and printed, and
 * the badge keeps its size. The sp value is converted with the system display metrics: 10 sp at
 * density 3 and font scale 1 gives 30 px. invalidateSelf redraws the badge with the new size.
 */
fun BadgeDrawable?.changeBadgeTextSize(textSizeSp: Float) {
    if (this == null)
        return
    try {
        var f: Field = BadgeDrawable::class.java.getDeclaredField("textDrawableHelper")
        f.setAccessible(true)

        var state: Any = f.get(this)

        f = state.javaClass.getDeclaredField("textPaint")
        f.setAccessible(true)

        val textPaint = f.get(state) as TextPaint

        textPaint.textSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSizeSp,
                Resources.getSystem().displayMetrics
            )

        invalidateSelf()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * The cast is unchecked, so a missing id or a wrong view type is not detected here.
 */
fun <T : View> View.find(@IdRes id: Int): T {
    return findViewById<T>(id) as T
}

/**
 * The reified safe cast returns null both when the id is absent and when the view is of another
 * type.
 */
inline fun <reified T : View> View.findOptional(@IdRes id: Int): T? {
    return findViewById<View>(id) as? T
}

/**
 * Cold flow that, on each collection, walks the visible range widened by offset on both sides. It
 * emits each bound view holder in ascending position order. For a position with no bound holder,
 * it sends a change notification to the adapter instead of emitting. It runs in the collector's
 * context and touches views, so it should be collected on the main thread.
 */
fun RecyclerView.findViewHolder(offset: Int): Flow<RecyclerView.ViewHolder> = flow {
    val layoutManager = layoutManager
    var firstCompletelyVisiblePosition: Int
    var lastCompletelyVisiblePosition: Int
    if (layoutManager is LinearLayoutManager) {
        firstCompletelyVisiblePosition =
            layoutManager.findFirstVisibleItemPosition()
        lastCompletelyVisiblePosition =
            layoutManager.findLastVisibleItemPosition()
    } else if (layoutManager is GridLayoutManager) {
        firstCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        lastCompletelyVisiblePosition =
            layoutManager.findLastVisibleItemPosition()
    } else {
        // Other layout managers start from a window of position 0 only; with offset 2 the window
        // becomes 0..2.
        firstCompletelyVisiblePosition = 0
        lastCompletelyVisiblePosition = 0
    }
    //first
    if (firstCompletelyVisiblePosition - offset > 0) {
        firstCompletelyVisiblePosition -= offset
    } else {
        firstCompletelyVisiblePosition = 0
    }
    //last
    if (lastCompletelyVisiblePosition + offset > 0) {
        lastCompletelyVisiblePosition += offset
    }
    if (firstCompletelyVisiblePosition > lastCompletelyVisiblePosition)
        return@flow

    for (i in firstCompletelyVisiblePosition..lastCompletelyVisiblePosition) {
        val viewHolder = findViewHolderForAdapterPosition(i)
        if (viewHolder == null) {
            adapter?.notifyItemChanged(i)
        } else {
            emit(viewHolder)
        }
    }
}

/**
 * A null view or null text falls back to "0". Blank or non-numeric text such as "12a" fails to
 * parse and also yields 0, while "-3" parses to -3.
 */
fun TextView?.getInt(): Int {
    return try {
        val value = this?.text?.toString() ?: "0"
        value.toInt()
    } catch (e: Exception) {
        0
    }
}

fun TextView?.getString(): String {
    return this?.text?.toString() ?: ""
}

/**
 * A null receiver makes !! throw, and the catch turns that into 0, as it does for non-numeric
 * text. Negatives are clamped, so "-5" gives 0 and "7" gives 7.
 */
fun CharSequence?.getValueInt(): Int {
    return try {
        val value = this!!.toString().toInt()
        if (value < 0) {
            0
        } else {
            value
        }
    } catch (e: Exception) {
        0
    }
}

/**
 * If the view already has a positive width and height, the callback runs at once. Otherwise it
 * waits for the next global layout pass. The listener removes itself first, so the callback fires
 * once, with whatever size the view has then, which can still be 0. A null view never calls back.
 */
fun View?.getViewSize(callback: (width: Int, height: Int) -> Unit) {
    this?.apply {
        if (width > 0 && height > 0) {
            callback(width, height)
        } else {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val w = width
                    val h = height
                    callback(w, h)
                }
            })
        }
    }
}

fun View?.gone() {
    this?.visibility = View.GONE
}

/**
 * Returns whether a view was given, not whether a keyboard was actually hidden.
 */
fun View?.hideKeyboard(): Boolean {
    return if (this != null) {
        KeyboardUtils.hideSoftInput(this)
        true
    } else {
        false
    }
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * Compares the item's on-screen visible rectangle with the RecyclerView's; the item must lie
 * within all four edges.
 */
fun isFullyVisible(
    view: View,
    recyclerView: RecyclerView,
    isVertical: Boolean
): Boolean {
    val isVisible: Boolean

    val recyclerViewRect = Rect()
    recyclerView.getGlobalVisibleRect(recyclerViewRect)
    val itemViewRect = Rect()
    view.getGlobalVisibleRect(itemViewRect)
    isVisible = if (isVertical) {
        itemViewRect.top >= recyclerViewRect.top &&
                itemViewRect.bottom <= recyclerViewRect.bottom &&
                itemViewRect.left >= recyclerViewRect.left &&
                itemViewRect.right <= recyclerViewRect.right
    } else {
        itemViewRect.left >= recyclerViewRect.left &&
                itemViewRect.right <= recyclerViewRect.right &&
                itemViewRect.top >= recyclerViewRect.top &&
                itemViewRect.bottom <= recyclerViewRect.bottom
    }
    // Clipping shrinks the visible rectangle, so this size check rejects partly hidden items. For
    // example, a 100x200 view with 40 px clipped has a visible height of 160, not 200, and returns
    // false.
    return isVisible && itemViewRect.width() == view.width && itemViewRect.height() == view.height

}


/**
 * Parses content as HTML, then replaces every URL span with a clickable span and a color span over
 * the same range, with the same flags. Links then draw underlined in the given color and pass
 * their URL to onUrlClick. A span with no URL passes an empty string, and a null callback makes
 * taps do nothing.
 */
fun TextView.linkClick(
    content: String,
    color: Int = Color.RED,
    onUrlClick: ((String) -> Unit)?
) {
    val sequence = Html.fromHtml(
        content,
        Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
    )
    val stringBuilder = SpannableStringBuilder(sequence)

    // The spans are collected into an array before the loop, so removing each one while iterating
    // does not disturb the iteration.
    val urls: Array<URLSpan> = stringBuilder.getSpans(0, sequence.length, URLSpan::class.java)
    for (span in urls) {
        // Replace each URL span with a clickable, colored and underlined span
        val start = stringBuilder.getSpanStart(span)
        val end = stringBuilder.getSpanEnd(span)
        val flags = stringBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                onUrlClick?.invoke(span.url ?: "")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }
        stringBuilder.setSpan(clickable, start, end, flags)
        stringBuilder.setSpan(ForegroundColorSpan(color), start, end, flags)
        stringBuilder.removeSpan(span)
    }
    // Without LinkMovementMethod, the TextView does not dispatch taps to the clickable spans.
    movementMethod = LinkMovementMethod.getInstance()
    text = stringBuilder

}


/**
 * Does nothing while the view has no layout params; assigning them back makes the view request a
 * new layout.
 */
fun View.resize(width: Int, height: Int) {
    val params = this.layoutParams
    if (params != null) {
        params.width = width
        params.height = height
        this.layoutParams = params
    }
}

/**
 * Smooth scrolling targets itemCount, one past the last index; otherwise it jumps to the last
 * index. For example, 10 items target position 10 or 9.
 */
fun RecyclerView?.scrollToBottom(isSmooth: Boolean = true) {
    try {
        if (this != null && this.adapter != null) {
            val child = this.adapter?.itemCount ?: 0
            if (isSmooth) {
                smoothScrollToPosition(child)
            } else {
                scrollToPosition(child - 1)
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }


}


/**
 * Accepts positions 0 through itemCount inclusive, so the one-past-last target used by a smooth
 * scrollToBottom passes. Any other position, a null view or a missing adapter is ignored, and
 * exceptions from the scroll are printed.
 */
fun RecyclerView?.scrollToPosition(position: Int, isSmooth: Boolean = true) {
    try {
        if (this != null && position >= 0 && this.adapter != null && position <= this.adapter!!.itemCount) {
            if (isSmooth) {
                smoothScrollToPosition(position)
            } else {
                // This resolves to RecyclerView's own scrollToPosition member, because members win
                // over extensions, so it does not recurse.
                scrollToPosition(position)
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Targets position 0 whenever an adapter is set, even an empty one; exceptions from the scroll are
 * printed, not rethrown.
 */
fun RecyclerView?.scrollToTop(isSmooth: Boolean = true) {
    try {
        if (this != null && this.adapter != null) {
            if (isSmooth) {
                smoothScrollToPosition(0)
            } else {
                scrollToPosition(0)
            }
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Resolves through AppCompatResources so vector drawables also load on older platform versions; a
 * null view is ignored.
 */
fun View?.setBackgroundDrawable(resDrawable: Int) {
    this?.let {
        it.background = AppCompatResources.getDrawable(it.context, resDrawable)
    }
}

/**
 * Every child is cast to AppCompatImageView, so this expects the children built by
 * setupIndicators. The child at index gets the active drawable and every other child the inactive
 * one. An index outside 0 until childCount leaves all of them inactive.
 */
fun LinearLayout.setCurrentIndicator(index: Int) {
    val childCount = this.childCount
    for (i in 0 until childCount) {
        val imageView = this[i] as AppCompatImageView
        if (i == index) {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_indicator_active
                )
            )
        } else {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_indicator_inactive
                )
            )
        }
    }
}

fun View.setHeight(value: Int) {
    val params = this.layoutParams
    if (params != null) {
        params.height = value
        this.layoutParams = params
    }
}

/**
 * Types 1 to 6 always show the label with a fixed background and a default string resource, which
 * a non-empty labelText replaces; types 4, 5 and 6 share the discount background. Any other type
 * shows the label only when labelText is non-empty, using the discount background, and hides it
 * otherwise. For example, type 2 with null text shows R.string.label_new, and type 0 with null
 * text hides the view.
 */
fun setLabelFilm(tvLabel: AppCompatTextView?, labelType: Int, labelText: String?) {
    if (tvLabel == null) return
    when (labelType) {
        1 -> {
            tvLabel.visible()
            tvLabel.setBackgroundResource(R.drawable.bg_label_video_hot)
            tvLabel.text = if (labelText.isNullOrEmpty()) App.instance.getString(R.string.label_hot) else labelText
        }

        2 -> {
            tvLabel.visible()
            tvLabel.setBackgroundResource(R.drawable.bg_label_video_new)
            tvLabel.text = if (labelText.isNullOrEmpty()) App.instance.getString(R.string.label_new) else labelText
        }

        3 -> {
            tvLabel.visible()
            tvLabel.setBackgroundResource(R.drawable.bg_label_video_free)
            tvLabel.text = if (labelText.isNullOrEmpty()) App.instance.getString(R.string.label_free) else labelText
        }

        4 -> {
            tvLabel.visible()
            tvLabel.setBackgroundResource(R.drawable.bg_label_video_discount)
            tvLabel.text = if (labelText.isNullOrEmpty()) App.instance.getString(R.string.label_50_off) else labelText
        }

        5 -> {
            tvLabel.visible()
            tvLabel.setBackgroundResource(R.drawable.bg_label_video_discount)
            tvLabel.text = if (labelText.isNullOrEmpty()) App.instance.getString(R.string.label_40_off) else labelText
        }

        6 -> {
            tvLabel.visible()
            tvLabel.setBackgroundResource(R.drawable.bg_label_video_discount)
            tvLabel.text = if (labelText.isNullOrEmpty()) App.instance.getString(R.string.label_30_off) else labelText
        }

        else -> {
            if (!labelText.isNullOrEmpty()) {
                tvLabel.visible()
                tvLabel.setBackgroundResource(R.drawable.bg_label_video_discount)
                tvLabel.text = labelText
            } else {
                tvLabel.gone()
            }
        }
    }
}


/**
 * Acts only when the params are MarginLayoutParams; start and end are relative, so they follow the
 * layout direction.
 */
fun View.setMargin(marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = marginStart
        it.topMargin = marginTop
        it.marginEnd = marginEnd
        it.bottomMargin = marginBottom
        layoutParams = it
    }
}


/**
 * Each single-side setter copies the other three current margins back unchanged and replaces only
 * one. If the params are not MarginLayoutParams, nothing happens.
 */
fun View.setMarginBottom(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = marginStart
        it.topMargin = marginTop
        it.marginEnd = marginEnd
        it.bottomMargin = value
        layoutParams = it
    }
}

fun View.setMarginEnd(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = marginStart
        it.topMargin = marginTop
        it.marginEnd = value
        it.bottomMargin = marginBottom
        layoutParams = it
    }
}


fun View.setMarginStart(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = value
        it.topMargin = marginTop
        it.marginEnd = marginEnd
        it.bottomMargin = marginBottom
        layoutParams = it
    }
}

fun View.setMarginTop(value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.marginStart = marginStart
        it.topMargin = value
        it.marginEnd = marginEnd
        it.bottomMargin = marginBottom
        layoutParams = it
    }
}

/**
 * Position 0 gets an 8 dp top margin and every later position 12 dp, converted to px by SizeUtils.
 */
fun View.setMarginTopBoxHome(position: Int) {
    if (position == 0) {
        setMarginTop(SizeUtils.dp2px(8f))
    } else {
        setMarginTop(SizeUtils.dp2px(12f))
    }
}


/**
 * Each padding setter keeps the other sides and uses relative padding, so start and end swap sides
 * in right-to-left layouts.
 */
fun View.setPaddingBottom(value: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, value)
}

fun View.setPaddingEnd(value: Int) {
    setPaddingRelative(paddingStart, paddingTop, value, paddingBottom)
}


fun View.setPaddingHorizontal(value: Int) {
    setPaddingRelative(value, paddingTop, value, paddingBottom)
}

fun View.setPaddingStart(value: Int) {
    setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingTop(value: Int) {
    setPaddingRelative(paddingStart, value, paddingEnd, paddingBottom)
}

fun View.setPaddingVertical(value: Int) {
    setPaddingRelative(paddingStart, value, paddingEnd, value)
}


/**
 * Turns off clipping so content outside the padding can draw, disables overscroll on the first
 * child and hides the indicator. It enables looping and sets autoplay from isAutoPlay. The page
 * margin and reveal width are given in dp and converted to px.
 */
fun BannerViewPager<*>.setMarginPager(isAutoPlay: Boolean) {
    clipToPadding = false
    clipChildren = false
    getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
    setIndicatorVisibility(View.GONE)
    setPageMargin(SizeUtils.dp2px(12f))
    setScrollDuration(700)
    setRevealWidth(SizeUtils.dp2px(64f))
    setPageStyle(8, 0.7f)
    setCanLoop(true)
    setAutoPlay(isAutoPlay)
}


/**
 * The composite applies the 35 px margin transformer first and the scale transformer second to
 * each page.
 */
fun BannerViewPager<*>.setPageTransformer() {
    clipToPadding = false
    clipChildren = false
    getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
    // Combine the page margin with the custom page transformer.
    val compositePageTransformer = CompositePageTransformer()
    compositePageTransformer.addTransformer(MarginPageTransformer(35))
    compositePageTransformer.addTransformer(ScalePageTransformer())
    setPageTransformer(compositePageTransformer)
}

/**
 * Slides the text up by its own height over 300 ms and swaps the text when that slide ends. It
 * then jumps to one height below and slides back to 0 over another 300 ms. The height is read when
 * each animator is built, so a view not yet laid out moves 0 px and the text simply changes after
 * the first 300 ms.
 */
fun AppCompatTextView.setTextWithAnimation(text: String?) {
    val view = this
    val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -view.height.toFloat())
    animator.duration = 300
    animator.interpolator = AccelerateInterpolator()
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            view.text = text
            view.translationY = view.height.toFloat()
            val animator = ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
            animator.duration = 300
            animator.interpolator = AccelerateInterpolator()
            animator.start()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    animator.start()
}

/**
 * With an icon, one leading space is added and the image span replaces it: "Free" becomes " Free"
 * with the span over 0 until 1. Without an icon, the text is set as is.
 */
fun AppCompatTextView.setTextWithIconAndText(
    iconDrawable: Drawable?, additionalText: String
) {
    val spannable: SpannableString
    if (iconDrawable == null) {
        val originalText = additionalText
        spannable = SpannableString(originalText)

    } else {
        val space = " "
        val originalText = space + additionalText
        spannable = SpannableString(originalText)

        // Set bounds on the drawable so it will be displayed correctly
        iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)

        // Create an ImageSpan and attach it to the start of the text
        val imageSpan = ImageSpan(iconDrawable, ImageSpan.ALIGN_BOTTOM)
        spannable.setSpan(
            imageSpan, 0, 1, // Covering the space character
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(spannable)

}

/**
 * The strike-through flag is OR-ed into the paint flags and not cleared here, so it stays on this
 * view for any later text; null text shows an empty string.
 */
fun TextView?.setTextWithStrikethrough(text: String?) {
    if (this == null) return
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    this.text = text ?: ""
}

/**
 * A positive count shows both views, with the text from Utilities.formatTotalViews; zero or
 * negative hides both. The safe calls skip null views.
 */
fun setTotalViewFilm(tvLabel: AppCompatTextView?, totalViews: Long, bgLabel: View?) {
    if (totalViews > 0) {
        tvLabel.visible()
        tvLabel?.text = Utilities.formatTotalViews(totalViews)
        bgLabel.visible()
    } else {
        tvLabel.gone()
        bgLabel.gone()
    }
}

/**
 * Builds a full-size FrameLayout carrying containerId and sets it as the whole content view,
 * replacing any earlier content. Fragments can then be added into that id.
 */
fun FragmentActivity.setViewContainer(@IdRes containerId: Int = R.id.container) {
    setContentView(FrameLayout(this).apply {
        id = containerId
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    })
}

fun View.setWidth(value: Int) {
    val params = this.layoutParams
    if (params != null) {
        params.width = value
        this.layoutParams = params
    }
}

/**
 * Rebuilds only when the child count is 0 or differs from size; size 0 just clears the layout.
 * Each new dot starts inactive with an 8 dp left margin, and all dots share one LayoutParams
 * instance. Call setCurrentIndicator afterwards to mark one dot active.
 */
fun LinearLayout.setupIndicators(size: Int) {
    if (this.childCount > 0 && this.childCount == size) {
        return
    } else {
        this.removeAllViews()
    }
    val indicators: Array<AppCompatImageView?> = arrayOfNulls<AppCompatImageView?>(size)
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    layoutParams.setMargins(SizeUtils.dp2px(8f), 0, 0, 0)
    for (i in 0 until size) {
        indicators[i] = AppCompatImageView(this.context)
        indicators[i]?.also {
            it.setImageDrawable(
                ContextCompat.getDrawable(
                    it.context,
                    R.drawable.bg_indicator_inactive
                )
            )
            it.layoutParams = layoutParams
            this.addView(indicators[i])
        }
    }
}


/**
 * Shows the soft keyboard for this view.
 */
fun View?.showKeyboard() {
    this?.apply {
        KeyboardUtils.showSoftInput(this)
    }
}


/**
 * Relies on ViewPager2's first child being its internal RecyclerView with a LinearLayoutManager;
 * the casts throw otherwise. Smooth mode sets the target on a ViewPagerSmoothScroller before
 * starting it, because the scroller needs a target position. The other mode jumps straight there
 * through the layout manager.
 */
fun ViewPager2.smoothViewPagerScroll(position: Int, isSmooth: Boolean) {
    val childAt = this.getChildAt(0)
    val layoutManage = (childAt as RecyclerView).layoutManager
    val linearLayoutManager = layoutManage as LinearLayoutManager
    if (isSmooth) {
        val smoothScroller = ViewPagerSmoothScroller(context = this.context)
        smoothScroller.targetPosition = position
        linearLayoutManager.startSmoothScroll(smoothScroller)
    } else {
        linearLayoutManager.scrollToPosition(position)
    }
}


/**
 * Animates translationY to yPoint px over 200 ms with deceleration and, when isGone is true, sets
 * GONE once the animation ends. The translation stays applied, so showing the view again needs
 * translationY reset.
 */
fun View.translateHide(yPoint: Int, isGone: Boolean = true) {
    val view = this
    view.animate().translationY(yPoint.toFloat()).setDuration(200)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isGone) {
                    view.gone()
                }
            }
        })
        .setInterpolator(DecelerateInterpolator())
        .start()
}

/**
 * Every parameter defaults to the current value, so callers name only the sides they change.
 */
fun View.updatePadding(
    paddingStart: Int = this.paddingStart,
    paddingTop: Int = this.paddingTop,
    paddingEnd: Int = this.paddingEnd,
    paddingBottom: Int = this.paddingBottom
) {
    // Sử dụng setPaddingRelative để đảm bảo tính tương thích với RTL.
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}


fun View?.visible() {
    this?.visibility = View.VISIBLE
}


/**
 * Reads from the view's own resources, so the text follows the configuration of that view's
 * context.
 */
fun View.getString(@StringRes stringResId: Int): String {
    return resources.getString(stringResId)
}


/**
 * These toggle only the binding's root view.
 */
fun LayoutLoadMoreBinding.gone() {
    this.root.gone()
}

fun LayoutLoadMoreBinding.visible() {
    this.root.visible()
}

// gone and visible are also called with the view or the load-more binding as argument.
@JvmName("goneOf") fun gone(view: View?) = view.gone()
@JvmName("visibleOf") fun visible(view: View?) = view.visible()
@JvmName("goneOf") fun gone(binding: LayoutLoadMoreBinding) = binding.gone()
@JvmName("visibleOf") fun visible(binding: LayoutLoadMoreBinding) = binding.visible()


/**
 * With an icon, two spaces separate the texts and the image span covers those two spaces. For
 * example, firstText "Ep" (length 2) gives a span over 2 until 4.
 */
fun AppCompatTextView.setTextWithIconAndText(
    firstText: String, iconDrawable: Drawable?, additionalText: String
) {
    val spannable: SpannableString
    if (iconDrawable == null) {
        val space = " "
        val originalText = firstText + space + additionalText
        spannable = SpannableString(originalText)

    } else {
        val space = "  "
        val originalText = firstText + space + additionalText
        spannable = SpannableString(originalText)

        // Set bounds on the drawable so it will be displayed correctly
        iconDrawable.setBounds(0, 0, iconDrawable.intrinsicWidth, iconDrawable.intrinsicHeight)

        // Create an ImageSpan and attach it right after the first text
        val imageSpan = ImageSpan(iconDrawable, ImageSpan.ALIGN_BOTTOM)
        spannable.setSpan(
            imageSpan, firstText.length, firstText.length + space.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }
    // The first text and the additional text each get their own color span. The second range is
    // measured back from the end, so it covers additionalText whatever the separator length. For
    // example, "Ep", no icon and "12" give "Ep 12" with the second range 3 until 5.
    spannable.setSpan(
        ForegroundColorSpan(Color.parseColor("#C6C6C6")),
        0,
        firstText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        ForegroundColorSpan(Color.parseColor("#FFFFFF")),
        spannable.length - additionalText.length,
        spannable.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    setText(spannable)

}

// These helpers are also called with their receiver as first argument.
@JvmName("invisibleOf") fun invisible(view: View?) = view.invisible()
/**
 * The callback follows the extension's rules: it runs immediately when the view is measured,
 * otherwise once after the next layout.
 */
@JvmName("getViewSizeOf") fun getViewSize(view: View?, callback: (width: Int, height: Int) -> Unit) = view.getViewSize(callback)
@JvmName("setHeightOf") fun setHeight(view: View, value: Int) = view.setHeight(value)
@JvmName("linkClickOf") fun linkClick(textView: TextView, content: String, color: Int = Color.RED, onUrlClick: ((String) -> Unit)?) = textView.linkClick(content, color, onUrlClick)
// These helpers are also called on their first argument as receiver.
@JvmName("isFullyVisibleOn") fun View.isFullyVisible(recyclerView: RecyclerView, isVertical: Boolean) = isFullyVisible(this, recyclerView, isVertical)
/**
 * A null receiver is passed through, and the wrapped function returns early for it.
 */
@JvmName("setLabelFilmOn") fun AppCompatTextView?.setLabelFilm(labelType: Int, labelText: String?) = setLabelFilm(this, labelType, labelText)
/**
 * A null receiver is forwarded as the label; the safe calls skip it, while bgLabel is still shown
 * or hidden.
 */
@JvmName("setTotalViewFilmOn") fun AppCompatTextView?.setTotalViewFilm(totalViews: Long, bgLabel: View?) = setTotalViewFilm(this, totalViews, bgLabel)
@JvmName("setMarginPagerOf") fun setMarginPager(viewPager: BannerViewPager<*>, isAutoPlay: Boolean) = viewPager.setMarginPager(isAutoPlay)
