/*
 * Shows each list item as a rounded text chip built in code: a String as itself, an Explore by its
 * name, and a CategoryModel by its cateName. onCreateViewHolder builds and styles the
 * RoundTextView and attaches the click handler. onBindViewHolder passes getItem(position) to the
 * holder's onBind, which picks the chip text from the model's type. When clickListener is set, a
 * tap reads the model bound to that holder at the moment of the tap and sends it to
 * clickContentSearch as a String.
 */
package com.sollano.shortdrama.ui.search.holder

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.api.response.Explore
import com.sollano.shortdrama.data.model.CategoryModel
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.BaseViewHolder
import com.sollano.shortdrama.ui.search.SearchAdapter
import com.sollano.shortdrama.widgets.roundview.RoundTextView

class TextContentAdapter(
    private val colorBackground: Int,
    val clickListener: SearchAdapter.SearchAdapterListener? = null,
    val isSetMarginSide: Boolean = false
) : BaseAdapter<Any, TextContentAdapter.TextContentViewHolder>() {

    // View holder
    inner class TextContentViewHolder(private val tv: RoundTextView) : BaseViewHolder(tv) {

        override fun onBind(position: Int, model: Any?) {
            super.onBind(position, model)

            // Items must be String, Explore or CategoryModel, because every other model, null
            // included, goes to the CategoryModel cast and throws there.
            tv.text = when (model) {
                is String -> {
                    model
                }

                is Explore -> {
                    model.name
                }

                else -> {
                    (model as CategoryModel).cateName
                }
            }
        }
    }

    override fun onBindViewHolder(holder: TextContentViewHolder, position: Int) {
        holder.onBind(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextContentViewHolder {
        val view = RoundTextView(parent.context).apply {
            // With isSetMarginSide the chip gets FlexboxLayoutManager params with 6dp left and
            // right margins and no top or bottom margin. Otherwise it gets plain wrap-content
            // RecyclerView params with no margins.
            if (isSetMarginSide) {
                val flexBoxLayoutParams =
                    FlexboxLayoutManager.LayoutParams(
                        FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
                        FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                    )

                val leftMargin = SizeUtils.dp2px(6f)
                flexBoxLayoutParams.setMargins(
                    leftMargin,
                    0,
                    leftMargin,
                    0
                )
                layoutParams = flexBoxLayoutParams
            } else {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            radius = SizeUtils.dp2px(20f)
            strokeColor = ContextCompat.getColor(parent.context, R.color.border_tag)
            strokeWidth = SizeUtils.dp2px(0.5f)
            // colorBackground is passed for both arguments.
            setBackgroundColorAndPress(colorBackground, colorBackground)
            setPaddingRelative(
                /* start = */ SizeUtils.dp2px(8f),
                /* top = */ SizeUtils.dp2px(6f),
                /* end = */ SizeUtils.dp2px(8f),
                /* bottom = */ SizeUtils.dp2px(6f)
            )
            typeface = ResourcesCompat.getFont(context, R.font.font_text_regular)
            // COMPLEX_UNIT_DIP keeps the text at 12dp whatever font scale the user has set, unlike
            // sp.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            minWidth = SizeUtils.dp2px(30f)
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_DEDEDE
                )
            )
            // Without a listener the chip is made non-clickable, and no click handler is attached
            // below.
            if (clickListener == null) {
                isClickable = false
            }
            includeFontPadding = false
        }
        val holder = TextContentViewHolder(view)
        // The handler captures the holder, not a position or model, so it reads whichever model is
        // bound when the tap happens. It casts that model to String, which holds only for String
        // items.
        if (clickListener != null) {
            view.setOnClickListener {
                val cateName = (holder.mModel as String)
                clickListener.clickContentSearch(cateName)
            }
        }
        return holder
    }
}
