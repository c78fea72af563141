/*
 * Fills one premium-subscription card from a PackageModel. packageType picks the background, crown
 * icon, text colours and period suffix. A discount shows a struck-through original price beside
 * the discounted one, and a bonus description changes the spacing. When App's isAppReview flag is
 * set, the card uses the alternative period strings, larger text and no discount label. The holder
 * also runs a shimmer animation. Its one piece of state is shimmerAnimator, set by
 * bindShimmerEffect and cleared by stopShimmerEffect. Calling bindShimmerEffect twice without
 * stopping replaces the stored reference, so only the latest animator can then be stopped through
 * this holder.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemSubscriptionPremiumBinding
import com.sollano.shortdrama.utils.ShimmerUtils
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setHeight
import com.sollano.shortdrama.utils.setMarginTop
import com.sollano.shortdrama.utils.setTextWithStrikethrough
import com.sollano.shortdrama.utils.visible

import unnamed.setTextColorFromResource

class ItemSubPremiumHolder(val binding: ItemSubscriptionPremiumBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the animator returned by ShimmerUtils.startShimmer so it can be stopped later; null
     * when nothing was started or after a stop.
     */
    private var shimmerAnimator: ObjectAnimator? = null

    @SuppressLint("DefaultLocale", "SetTextI18n")
    fun bindData(model: PackageModel) {
        with(binding) {
            tvName.text = model.productName
            // Server-supplied priceText wins, else price is formatted with a "USD" fallback. This
            // string becomes the struck-through original when a discount applies.
            val priceText = if (!StringUtils.isEmpty(model.priceText)) model.priceText.toString()
            else Utilities.formatPrice(model.price, model.currency ?: "USD")
            // Read once per bind from App. It picks the period strings below and triggers the
            // size, typeface and discount overrides at the end of bindData.
            var isReviewV2 = App.getInstance().isAppReview
            // A null packageType falls into the else branch.
            when (model.packageType ?: "") {
                "WEEKLY" -> {
                    ivBackground.setImageResource(R.drawable.bg_subs_premium_weekly)
                    icPackage.setImageResource(R.drawable.ic_crown_weekly)

                    setTextColorFromResource(binding, R.color.color_label_package_week, tvName)
                    setTextColorFromResource(binding, R.color.color_label_desc_week, tvDesc)
                    tvDesc.text = model.description
                    setTextColorFromResource(
                        binding,
                        R.color.color_label_cancel_week,
                        tvCancelAnytime
                    )
                    setTextColorFromResource(binding, R.color.color_label_price_week, tvPrice)
                    setTextColorFromResource(
                        binding,
                        R.color.color_label_price_per_week,
                        tvPricePer
                    )
                    tvPricePer.setText(
                        if (isReviewV2) R.string.label_per_week_2 else R.string.label_per_week
                    )

                }

                "MONTHLY" -> {
                    ivBackground.setImageResource(R.drawable.bg_subs_premium_monthly)
                    icPackage.setImageResource(R.drawable.ic_crown_monthly)

                    setTextColorFromResource(binding, R.color.color_label_package_month, tvName)
                    setTextColorFromResource(binding, R.color.color_label_desc_month, tvDesc)
                    tvDesc.text = model.description
                    setTextColorFromResource(
                        binding,
                        R.color.color_label_cancel_month,
                        tvCancelAnytime
                    )
                    setTextColorFromResource(binding, R.color.color_label_price_month, tvPrice)
                    setTextColorFromResource(
                        binding,
                        R.color.color_label_price_per_month,
                        tvPricePer
                    )
                    tvPricePer.setText(
                        if (isReviewV2) R.string.label_per_month_2 else R.string.label_per_month
                    )

                }

                "YEARLY" -> {
                    ivBackground.setImageResource(R.drawable.bg_subs_premium_yearly)
                    icPackage.setImageResource(R.drawable.ic_crown_yearly)

                    setTextColorFromResource(binding, R.color.color_label_package_year, tvName)
                    setTextColorFromResource(binding, R.color.color_label_desc_year, tvDesc)
                    tvDesc.text = model.description
                    setTextColorFromResource(binding, R.color.color_label_cancel_year, tvCancelAnytime)
                    setTextColorFromResource(binding, R.color.color_label_price_year, tvPrice)
                    setTextColorFromResource(
                        binding,
                        R.color.color_label_price_per_year,
                        tvPricePer
                    )
                    tvPricePer.setText(
                        if (isReviewV2) R.string.label_per_year_2 else R.string.label_per_year
                    )

                }

                else -> {
                    // Unknown types get the weekly styling with an empty period suffix.
                    ivBackground.setImageResource(R.drawable.bg_subs_premium_weekly)
                    icPackage.setImageResource(R.drawable.ic_crown_weekly)

                    setTextColorFromResource(binding, R.color.color_label_package_week, tvName)
                    setTextColorFromResource(binding, R.color.color_label_desc_week, tvDesc)

                    setTextColorFromResource(
                        binding,
                        R.color.color_label_cancel_week,
                        tvCancelAnytime
                    )
                    setTextColorFromResource(binding, R.color.color_label_price_week, tvPrice)
                    setTextColorFromResource(
                        binding,
                        R.color.color_label_price_per_week,
                        tvPricePer
                    )

                    tvDesc.text = model.description
                    tvPricePer.setText("")
                }
            }


            // Discount rule: with price 9.99 and priceDiscount 4.99 the original 9.99 is struck
            // through and tvPrice shows 4.99. A priceDiscount of zero or below, or one equal to
            // price, shows only the normal price.
            if (model.priceDiscount <= 0 || model.price == model.priceDiscount) {
                gone(tvPriceOriginal)
                tvPrice.text = priceText
            } else {
                visible(tvPriceOriginal)
                tvPriceOriginal.setTextWithStrikethrough(priceText)
                // Prefers the server's discount text, else formats priceDiscount in the package
                // currency.
                val priceDiscountText =
                    if (!StringUtils.isEmpty(model.priceDiscountText) == true)
                        model.priceDiscountText
                    else
                        Utilities.formatPrice(
                            model.priceDiscount,
                            model.currency ?: "USD"
                        )
                tvPrice.text = priceDiscountText
            }

            // The in-use badge appears only when AccountBusiness holds subscription info for this
            // productId.
            if (AccountBusiness.getInstance().getSubInfo(model.productId) == null) {
                gone(layoutUsing)
            } else {
                visible(layoutUsing)

            }

            // Both branches set the icon margin and the bottom space (20dp/12dp with a bonus line,
            // 16dp/16dp without), so a recycled card never keeps the other layout's spacing.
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


            // Runs after the discount block so it can hide tvDiscount even when a bonus
            // description exists. Sizes are given in dip units, so they do not follow the user's
            // font scale.
            if (isReviewV2) {
                tvPricePer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f)
                tvPricePer.setTypeface(null, Typeface.BOLD)

                tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f)
                tvCancelAnytime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f)

                gone(tvDiscount)
            }


        }
    }

    /**
     * When the isAppReview flag is set, any running shimmer is stopped and nothing starts.
     * Otherwise the shimmer starts only if the root is attached with a window token, so a call
     * before attachment does nothing.
     */
    fun bindShimmerEffect() {
        if (App.getInstance().isAppReview) {
            stopShimmerEffect()
            return
        }

        with(binding) {
            if (root.isAttachedToWindow && root.windowToken != null) {
                shimmerAnimator = ShimmerUtils.startShimmer(shimmerLine, layoutGradient)
            }
        }
    }

    /**
     * Delegates to stopShimmerEffect, which releases the animator reference and hides the shimmer
     * views.
     */
    fun cleanup() {
        stopShimmerEffect()
    }

    fun stopShimmerEffect() {
        // Passes the stored animator, which may be null, and then drops the reference so a later
        // start begins from a clean state.
        ShimmerUtils.stopShimmer(shimmerAnimator)
        shimmerAnimator = null

        with(binding) {
            // Both shimmer views are hidden here, so they stay hidden until the shimmer is started
            // again.
            shimmerLine.visibility = View.GONE
            layoutGradient.visibility = View.GONE
        }
    }
}
