/*
 * Binds one premium-subscription package into a best-offer card, then starts the inherited
 * countdown on its timer. bindData records the model on the base holder and sets the name and
 * price text. The package type picks the background, crown icon, five text colors, description and
 * price suffix. Whether a bonus description exists decides if the discount line shows and how much
 * space surrounds the crown and the bottom of the card.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.annotation.SuppressLint
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemBestOfferSubPremiumBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setHeight
import com.sollano.shortdrama.utils.setMarginTop
import com.sollano.shortdrama.utils.visible
import unnamed.applyTextColor

/**
 * Passes the listener only to AbsItemBestOfferHolder; the binding is its only own property.
 */
class ItemBestOfferSubPremiumHolder(
    val binding: ItemBestOfferSubPremiumBinding,
    listener: TopupListener?,
) : AbsItemBestOfferHolder(binding, listener) {

    @SuppressLint("DefaultLocale", "SetTextI18n")
    fun bindData(model: PackageModel) {
        // Stores the package in the model property inherited from AbsItemBestOfferHolder.
        this.model = model
        binding.run {
            tvName.text = model.productName

            // Uses the model's priceText when it is non-empty; otherwise formats price with the
            // model's currency, or USD when there is none.
            val priceText = if (!StringUtils.isEmpty(model.priceText)) {
                model.priceText
            }else {
                com.sollano.shortdrama.utils.Utilities.formatPrice(
                    model.price,
                    model.currency ?: "USD"
                )
            }

            // A null packageType becomes an empty string and takes the else branch.
            when (model.packageType ?: "") {
                "WEEKLY" -> {

                    ivBackground.setImageResource(R.drawable.bg_subs_premium_weekly)
                    icPackage.setImageResource(R.drawable.ic_crown_weekly)

                    // Each applyTextColor call pairs one color resource with one text view of this
                    // card; all five texts get a week resource here.
                    binding.applyTextColor(R.color.color_label_package_week, binding.tvName)
                    binding.applyTextColor(R.color.color_label_desc_week, binding.tvDesc)
                    binding.applyTextColor(R.color.color_label_cancel_week, binding.tvCancelAnytime)
                    binding.applyTextColor(R.color.color_label_price_week, binding.tvPrice)
                    binding.applyTextColor(R.color.color_label_price_per_week, binding.tvPricePer)

                    binding.tvDesc.text = model.description
                    binding.tvPricePer.setText(R.string.label_per_week)
                }

                "MONTHLY" -> {
                    ivBackground.setImageResource(R.drawable.bg_subs_premium_monthly)
                    icPackage.setImageResource(R.drawable.ic_crown_monthly)

                    binding.applyTextColor(R.color.color_label_package_month, binding.tvName)
                    binding.applyTextColor(R.color.color_label_desc_month, binding.tvDesc)
                    binding.tvDesc.text = model.description

                    binding.applyTextColor(R.color.color_label_cancel_month, binding.tvCancelAnytime)
                    binding.applyTextColor(R.color.color_label_price_month, binding.tvPrice)
                    binding.applyTextColor(R.color.color_label_price_per_month, binding.tvPricePer)
                    binding.tvPricePer.setText(R.string.label_per_month)
                }
                "YEARLY" -> {

                    ivBackground.setImageResource(R.drawable.bg_subs_premium_yearly)
                    icPackage.setImageResource(R.drawable.ic_crown_yearly)

                    binding.applyTextColor(R.color.color_label_package_year, binding.tvName)
                    binding.applyTextColor(R.color.color_label_desc_year, binding.tvDesc)
                    binding.applyTextColor(R.color.color_label_cancel_year, binding.tvCancelAnytime)
                    binding.applyTextColor(R.color.color_label_price_year, binding.tvPrice)
                    binding.applyTextColor(R.color.color_label_price_per_year, binding.tvPricePer)

                    binding.tvDesc.text = model.description

                    binding.tvPricePer.setText(R.string.label_per_year)
                }
                else -> {
                    // Unknown types fall back to the weekly images and colors but leave the price
                    // suffix empty; the description is still shown.
                    ivBackground.setImageResource(R.drawable.bg_subs_premium_weekly)
                    icPackage.setImageResource(R.drawable.ic_crown_weekly)

                    binding.applyTextColor(R.color.color_label_package_week, binding.tvName)
                    binding.applyTextColor(R.color.color_label_desc_week, binding.tvDesc)
                    binding.applyTextColor(R.color.color_label_cancel_week, binding.tvCancelAnytime)
                    binding.applyTextColor(R.color.color_label_price_week, binding.tvPrice)
                    binding.applyTextColor(R.color.color_label_price_per_week, binding.tvPricePer)

                    binding.tvDesc.text = model.description
                    binding.tvPricePer.text = ""

                }
            }

            // Set after the when, so the price text is the same whatever the package type.
            tvPrice.text = priceText

            // With a bonus description, the crown gets a 20dp top margin and the bottom space
            // shrinks to 12dp; without one, both are 16dp, so the discount line's presence changes
            // the card's spacing.
            if (!StringUtils.isEmpty(model.descriptionBonus)) {
                visible(tvDiscount)
                tvDiscount.text = model.descriptionBonus
                icPackage.setMarginTop(SizeUtils.dp2px(20f))
                spaceBottom.setHeight(SizeUtils.dp2px(12f))
            } else {
                gone(tvDiscount)
                icPackage.setMarginTop(SizeUtils.dp2px(16f))
                spaceBottom.setHeight(SizeUtils.dp2px(16f))
            }

            layoutTimer.run {
                // Hands the timer's root view and its hour, minute and second views to the
                // inherited startCountdown on every bind.
                startCountdown(root, tvHour, tvMinute, tvSecond)
            }
        }

    }
}
