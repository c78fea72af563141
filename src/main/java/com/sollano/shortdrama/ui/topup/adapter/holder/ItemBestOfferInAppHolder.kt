/*
 * Binds one in-app best-offer package: total coins, base coins, a bonus label, price, a discount
 * label and the inherited countdown. bindData stores the package in the base class's model so the
 * countdown's finish can report it to the listener. It then starts the timer from whatever
 * remainingTime the base class currently holds.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.annotation.SuppressLint
import com.blankj.utilcode.util.StringUtils
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemBestOfferInAppBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

class ItemBestOfferInAppHolder(
    val binding: ItemBestOfferInAppBinding,
    listener: TopupListener?
) : AbsItemBestOfferHolder(binding, listener) {

    /**
     * This is true only when coinBonus is positive; coinBonusEvent changes the label text but not
     * this flag.
     */
    var isHasBonus = false

    @SuppressLint("SetTextI18n")
    fun bindData(model: PackageModel) {
        this.model = model
        binding.tvTotalCoin.text = model.getTotalCoinInApp().toString()
        binding.tvCoin.text = model.coin.toString()

        // An event bonus takes priority in the label even when a regular coinBonus also exists.
        if (model.coinBonusEvent > 0L) {
            binding.tvBonus.text = "+${model.coinBonusEvent}"
            if (model.coinBonus > 0L) {
                isHasBonus = true
            } else {
                isHasBonus = false
            }
        } else if (model.coinBonus > 0L) {
            isHasBonus = true
            binding.tvBonus.text = "+${model.coinBonus}"
        } else {
            isHasBonus = false
            binding.tvBonus.text = ""
        }

        // A non-empty priceText is shown as is; otherwise price is formatted with the model's
        // currency, or "USD" when it is null.
        val priceText =
            if (!StringUtils.isEmpty(model.priceText)) model.priceText
            else {
                Utilities.formatPrice(model.price, model.currency ?: "USD")
            }
        binding.tvPrice.text = priceText

        if (!StringUtils.isEmpty(model.descriptionBonus)) {
            visible(binding.tvDiscount)
            binding.tvDiscount.text = model.descriptionBonus
        } else if (model.coin > 0L) {
            // Integer math: coinBonus 50 and coin 200 give 25, shown as "+25%". coinBonus 1 and
            // coin 200 give 0, so no label appears. The computed text is written into the model,
            // so the next bind takes the first branch.
            val percent: Long = (model.coinBonus.times(100)).div(model.coin)
            if (percent > 0L) {
                model.descriptionBonus = "+$percent%"
            }
            if (!StringUtils.isEmpty(model.descriptionBonus)) {
                visible(binding.tvDiscount)
                binding.tvDiscount.text = model.descriptionBonus
            } else {
                gone(binding.tvDiscount)
            }
        } else {
            gone(binding.tvDiscount)
        }
        // On a fresh holder remainingTime is -1, so the timer stays hidden until onViewAttached
        // supplies a value.
        with(binding.layoutTimer) {
            startCountdown(root, tvHour, tvMinute, tvSecond)
        }
    }
}
