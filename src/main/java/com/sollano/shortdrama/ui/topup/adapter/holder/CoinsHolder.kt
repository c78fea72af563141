/*
 * Shows the user's main coin balance and total bonus coins as plain numbers taken from the model's
 * coinInfo.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.HolderCoinsBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener

class CoinsHolder(
    val binding: HolderCoinsBinding,
    val listener: TopupListener?
) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindData(model: TopupModel?) {
        // A null model or a null coinInfo shows 0 in both fields.
        binding.tvCoin.text = "${model?.coinInfo?.coinMain ?: 0L}"
        binding.tvBonus.text = "${model?.coinInfo?.totalCoinBonus ?: 0L}"
    }
}
