/*
 * Binds one coin-subscription package into a best-offer card, then starts the inherited countdown
 * on the card's timer. bindData first records the model on the base holder and fills in the coin
 * counts. It then picks which bonus figure to show. Next, the package type picks the background,
 * the accent color, the price suffix and the per-period check-in figure. That one color is applied
 * to every bonus text, and the remaining rows are shown or hidden by whether their values are
 * positive or non-empty.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemBestOfferSubCoinBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.getString
import com.sollano.shortdrama.utils.visible

/**
 * Receives the listener only to pass it to AbsItemBestOfferHolder; the binding is its only own
 * property.
 */
class ItemBestOfferSubCoinHolder(
    val binding: ItemBestOfferSubCoinBinding,
    listener: TopupListener?,
) : AbsItemBestOfferHolder(binding, listener) {

    @SuppressLint("SetTextI18n")
    fun bindData(model: PackageModel) {
        // Stores the package in the model property inherited from AbsItemBestOfferHolder, since
        // this class declares none.
        this.model = model
        binding.run {
            // label stays empty unless a known package type sets it, and an empty label later
            // hides tvBonusPer; color has no initial value, so every branch of the when below must
            // assign it before the setTextColor calls.
            var label = ""
            var color: Int

            // perBonus starts as the check-in bonus and is replaced by a share of the daily bonus
            // only when it is zero or less and the package type is known.
            var perBonus = model.coinBonusCheckin
            val perCoin = model.coin
            val totalCoin = model.getTotalSubCoin()

            tvTotalCoin.text = totalCoin.toString()
            tvCoin.text = perCoin.toString()

            // The instant bonus wins over coinBonus: with coinBonusInstantly 0 and coinBonus 50
            // the row shows 50, and with both at 0 the row, its label and its icon are hidden.
            if (model.coinBonusInstantly > 0) {
                visible(tvCoinBonusInstantly)
                visible(labelInstantly)
                visible(icBonus)
                tvCoinBonusInstantly.text = model.coinBonusInstantly.toString()
            } else if (model.coinBonus > 0) {
                visible(tvCoinBonusInstantly)
                visible(labelInstantly)
                visible(icBonus)
                tvCoinBonusInstantly.text = model.coinBonus.toString()
            } else {
                gone(tvCoinBonusInstantly)
                gone(icBonus)
                gone(labelInstantly)
            }

            // A non-empty priceText from the model is shown as is; otherwise the raw price is
            // formatted, using USD when the model has no currency.
            val priceText = if (!StringUtils.isEmpty(model.priceText)) {
                model.priceText
            }else {
                Utilities.formatPrice(
                    model.price,
                    model.currency ?: "USD"
                )
            }

            // A null packageType becomes an empty string and so falls into the else branch.
            when (model.packageType ?: "") {
                "WEEKLY" -> {
                    label = root.getString(R.string.label_per_week)

                    ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_weekly)
                    color = ContextCompat.getColor(root.context, R.color.color_label_sub_coin_week)

                    // Example: a check-in bonus of 0 and a coinBonusDaily of 70 give a perBonus of
                    // 70 / 7 = 10 for the check-in text.
                    if (perBonus <= 0) {
                        perBonus = model.coinBonusDaily / 7
                    }

                    layoutPrice.setBackgroundColorRound(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_bg_price_sub_coin_week
                        )
                    )
                    tvPricePer.setText(R.string.label_per_week)
                }

                "MONTHLY" -> {
                    label = root.getString(R.string.label_per_month)

                    ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_monthly)
                    color = ContextCompat.getColor(root.context, R.color.color_label_sub_coin_month)

                    if (perBonus <= 0) {
                        perBonus = model.coinBonusDaily / 30
                    }

                    layoutPrice.setBackgroundColorRound(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_bg_price_sub_coin_month
                        )
                    )
                    tvPricePer.setText(R.string.label_per_month)
                }
                "YEARLY" -> {
                    label = root.getString(R.string.label_per_year)

                    ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_weekly)
                    color = ContextCompat.getColor(root.context, R.color.color_label_sub_coin_week)

                    if (perBonus <= 0) {
                        perBonus = model.coinBonusDaily / 365
                    }

                    layoutPrice.setBackgroundColorRound(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_bg_price_sub_coin_week
                        )
                    )
                    tvPricePer.setText(R.string.label_per_year)
                }
                else -> {
                    // Unknown types get the weekly background and color and no price suffix, and
                    // perBonus keeps the original check-in value.
                    ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_weekly)
                    color = ContextCompat.getColor(root.context, R.color.color_label_sub_coin_week)

                    tvPricePer.text = ""

                }
            }

            // Applies the accent color chosen by the package type to every bonus-related text, so
            // one card uses a single accent.
            tvDiscount.setTextColor(color)
            tvCoin.setTextColor(color)
            tvCoinBonusInstantly.setTextColor(color)
            labelInstantly.setTextColor(color)
            tvCoinBonusDaily.setTextColor(color)
            tvBonusPer.setTextColor(color)
            tvCoinBonusCheckIn.setTextColor(color)
            icDiscount.setImageResource(R.drawable.ic_lift)

            if (TextUtils.isEmpty(label)) {
                gone(tvBonusPer)
            } else {
                visible(tvBonusPer)
                tvBonusPer.text = label
            }

            // The daily and check-in rows depend only on coinBonusDaily; when it is positive, the
            // check-in text is built from the coin_bonus_check_in format with perBonus.
            if (model.coinBonusDaily > 0) {
                visible(tvCoinBonusDaily)
                visible(icBonusDaily)

                visible(tvCoinBonusCheckIn)
                tvCoinBonusDaily.text = model.coinBonusDaily.toString()
                tvCoinBonusCheckIn.text =
                    String.format(root.getString(R.string.coin_bonus_check_in), perBonus)

            } else {
                gone(tvCoinBonusDaily)
                gone(icBonusDaily)

                gone(tvCoinBonusCheckIn)
            }

            tvPrice.text = priceText

            // The discount text and its lift icon are shown only when descriptionBonus is
            // non-empty.
            if (!StringUtils.isEmpty(model.descriptionBonus)) {
                visible(tvDiscount)
                visible(icDiscount)
                tvDiscount.text = model.descriptionBonus.toString()
            } else {
                gone(tvDiscount)
                gone(icDiscount)
            }

            layoutTimer.run {
                // Passes the timer's root view and its hour, minute and second views to the
                // inherited startCountdown on each bind.
                startCountdown(root, tvHour, tvMinute, tvSecond)
            }
        }

    }
}
