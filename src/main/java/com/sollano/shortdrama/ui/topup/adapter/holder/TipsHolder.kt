/*
 * Binds the tips section of the top-up list: a fixed title from R.string.tips and the model's tips
 * text, HTML-decoded with EncodeUtils before it is shown.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.EncodeUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.HolderTipsBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener

class TipsHolder(
    val binding: HolderTipsBinding,
    val listener: TopupListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: TopupModel?) {
        binding.tvTitle.setText(R.string.tips)
        // A null model passes a null tips value straight to htmlDecode.
        binding.tvDesc.text = EncodeUtils.htmlDecode(data?.tips)

        // When isAppReview is set, both texts turn white with a 16sp title and 13sp body. Nothing
        // here restores the layout's colors or sizes, so once applied they stay for this holder's
        // later binds.
        if (App.instance.isAppReview) {
            val whiteColor = ContextCompat.getColor(binding.root.context, R.color.white)
            binding.tvTitle.setTextColor(whiteColor)
            binding.tvDesc.setTextColor(whiteColor)
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
            binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f)
        }
    }
}
