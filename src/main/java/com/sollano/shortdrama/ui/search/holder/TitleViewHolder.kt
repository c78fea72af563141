/*
 * Shows a section heading in the search list, using a bare text view as the item view. All styling
 * is applied once in init: wrap-size layout params with 16dp side margins, a generated id, a
 * medium font, 16dp text in a fixed color and no font padding. bindData only sets the text from a
 * SearchModel's String data.
 */
package com.sollano.shortdrama.ui.search.holder

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import android.util.TypedValue

import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ui.search.SearchModel

class TitleViewHolder(private val textView: AppCompatTextView) : RecyclerView.ViewHolder(textView) {

    init {
        textView.apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = SizeUtils.dp2px(16f)
                marginEnd = marginStart
            }
            // Each heading gets a fresh runtime id that does not clash with ids from R.
            id = ViewCompat.generateViewId()
            typeface = ResourcesCompat.getFont(context, R.font.font_text_medium)
            // The unit is dip, not sp, so the heading ignores the user's font scale setting.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(ContextCompat.getColor(context, R.color.color_DEDEDE))
            includeFontPadding = false
        }
    }

    fun bindData(position: Int, model: Any?) {
        val item = (model as? SearchModel)?.data as? String
        // A null model or non-String data makes the cast give null, which clears the text.
        textView.text = item
    }

}
