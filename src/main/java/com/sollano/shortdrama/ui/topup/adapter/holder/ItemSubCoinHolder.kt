/*
 * Fills one subscription-coin row from a PackageModel. It writes the coin counts and picks which
 * bonus figure to show. From packageType it chooses the background, a single accent colour and the
 * period label, and it works out a per-check-in bonus. Then it shows or hides the optional bonus,
 * discount and in-use views. The holder keeps no state of its own: everything comes from the
 * model, plus an AccountBusiness lookup for the in-use badge.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.annotation.SuppressLint
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemSubscriptionCoinBinding
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.getString
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

class ItemSubCoinHolder(private val binding: ItemSubscriptionCoinBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bindData(model: PackageModel) {
        // Stays empty when packageType matches none of the known periods, which later hides
        // tvBonusPer.
        var packagePeriod = ""
        // Starts from the model's own value and is replaced in a period branch only when it is
        // zero or negative.
        var coinBonusCheckIn = model.coinBonusCheckin
        // Every when branch assigns this, so the 0 start value never reaches the setTextColor
        // calls below.
        var colorPrimary = 0
        with(binding) {

            tvTotalCoin.text = model.getTotalSubCoin().toString()
            tvCoin.text = model.coin.toString()

            // The instant bonus takes precedence over coinBonus: coinBonusInstantly 0 with
            // coinBonus 50 shows 50, and both at 0 or below hides the value, its label and the
            // icon.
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

            // Server-supplied priceText wins; otherwise price is formatted locally, falling back
            // to "USD" when currency is null.
            val priceText = if (!StringUtils.isEmpty(model.priceText))
                model.priceText.toString()
            else Utilities.formatPrice(model.price, model.currency ?: "USD")
            // A null packageType is mapped to "" so it lands in the else branch.
            when (model.packageType ?: "") {
                "WEEKLY" -> {
                    packagePeriod = root.getString(R.string.label_per_week)
                    ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_weekly)
                    colorPrimary =
                        ContextCompat.getColor(root.context, R.color.color_label_sub_coin_week)
                    // Integer division drops the remainder: coinBonusDaily 100 gives 100 / 7 = 14,
                    // and any daily value below 7 gives 0.
                    if (coinBonusCheckIn <= 0) {
                        coinBonusCheckIn = model.coinBonusDaily / 7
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
                    packagePeriod = root.getString(R.string.label_per_month)
                    ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_monthly)
                    colorPrimary =
                        ContextCompat.getColor(root.context, R.color.color_label_sub_coin_month)
                    if (coinBonusCheckIn <= 0) {
                        // Same derivation over 30: coinBonusDaily 100 gives 3.
                        coinBonusCheckIn = model.coinBonusDaily / 30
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
                    packagePeriod = root.getString(R.string.label_per_year)
                    ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_weekly)
                    colorPrimary =
                        ContextCompat.getColor(root.context, R.color.color_label_sub_coin_week)
                    if (coinBonusCheckIn <= 0) {
                        // Same derivation over 365: coinBonusDaily 1000 gives 2.
                        coinBonusCheckIn = model.coinBonusDaily / 365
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
                    // Unknown types get the weekly look with an empty price suffix, and
                    // coinBonusCheckIn keeps the model value.
                    ivBackground.setBackgroundResource(R.drawable.bg_subs_coin_weekly)
                    colorPrimary =
                        ContextCompat.getColor(root.context, R.color.color_label_sub_coin_week)
                    tvPricePer.setText("")
                }
            }

            // The colour is applied once here, after the when, so each branch only has to choose
            // it.
            tvDiscount.setTextColor(colorPrimary)
            tvCoin.setTextColor(colorPrimary)
            tvCoinBonusInstantly.setTextColor(colorPrimary)
            labelInstantly.setTextColor(colorPrimary)
            tvCoinBonusDaily.setTextColor(colorPrimary)
            tvBonusPer.setTextColor(colorPrimary)
            tvCoinBonusCheckIn.setTextColor(colorPrimary)
            icDiscount.setImageResource(R.drawable.ic_lift)


            // The period suffix next to the bonus is shown only when a known packageType set
            // packagePeriod.
            if (TextUtils.isEmpty(packagePeriod)) {
                gone(tvBonusPer)
            } else {
                visible(tvBonusPer)
                tvBonusPer.text = packagePeriod
            }

            // A positive daily bonus gates all three daily views. The check-in line fills the
            // resource format with the value derived above, which may be 0 after integer division.
            if (model.coinBonusDaily > 0) {
                visible(tvCoinBonusDaily)
                visible(icBonusDaily)
                visible(tvCoinBonusCheckIn)
                tvCoinBonusDaily.text = model.coinBonusDaily.toString()
                tvCoinBonusCheckIn.text =
                    String.format(root.getString(R.string.coin_bonus_check_in), coinBonusCheckIn)
            } else {
                gone(tvCoinBonusDaily)
                gone(icBonusDaily)
                gone(tvCoinBonusCheckIn)
            }
            tvPrice.text = priceText
            // The discount text and its icon are shown or hidden together, so a recycled row never
            // keeps the previous package's description.
            if (!StringUtils.isEmpty(model.descriptionBonus)) {
                visible(tvDiscount)
                visible(icDiscount)
                tvDiscount.text = model.descriptionBonus.toString()
            } else {
                gone(tvDiscount)
                gone(icDiscount)
            }

            // The in-use marker depends only on whether AccountBusiness holds subscription info
            // for this productId.
            if (AccountBusiness.getInstance().getSubInfo(model.productId) == null) {
                gone(layoutUsing)
            } else {
                visible(layoutUsing)
            }
        }
    }
}
