/*
 * Binds one in-app coin package into a list row and does not use the best-offer base holder. A
 * package flagged as a completed task is drawn as a free bonus row with its coin figures hidden.
 * Any other package shows its total and base coins, an event or regular bonus, its price and a
 * discount tag. Both paths style the border, price color and price background by the model's
 * isSelected flag. isHasBonus records whether a regular coin bonus is shown, and any percentage
 * tag computed here is written back into the model.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemInAppBinding
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

/**
 * Extends RecyclerView.ViewHolder directly with the binding's root view and takes no listener.
 */
class ItemInAppHolder(
    val binding: ItemInAppBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set to true only when coinBonus is positive in the paid-package branch; the completed-task
     * branch leaves it as the previous bind left it.
     */
    var isHasBonus = false

    @SuppressLint("SetTextI18n")
    fun bindData(model: PackageModel) {
        binding.run {

            // Completed-task rows show the free label in place of the price, and the coin views
            // are made INVISIBLE rather than GONE, so they keep their space in the layout.
            if (model.isCompletedTask) {
                tvDiscount.text = tvDiscount.context.getString(R.string.complete_tasks)
                tvPrice.text = tvDiscount.context.getString(R.string.free)

                labelFreeBonus.visibility = View.VISIBLE
                tvTotalCoin.visibility = View.INVISIBLE
                containerCoinBonus.visibility = View.INVISIBLE

                // Selected rows get the selected border, price color and price background
                // drawable; unselected rows get the normal ones.
                if (model.isSelected) {

                    itemLayout.strokeColor =
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_border_package_inapp_selected
                        )
                    tvPrice.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_price_inapp_selected
                        )
                    )
                    layoutPrice.setBackgroundResource(R.drawable.bg_price_inapp_selected)

                } else {
                    itemLayout.strokeColor =
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_border_package_inapp_normal
                        )
                    layoutPrice.setBackgroundResource(R.color.color_bg_price_inapp_normal)
                    tvPrice.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_price_inapp_normal
                        )
                    )
                }

            } else {
                // Paid rows restore the visibility that the completed-task branch changes, because
                // a recycled holder may last have shown a completed task.
                labelFreeBonus.visibility = View.GONE
                tvTotalCoin.visibility = View.VISIBLE
                containerCoinBonus.visibility = View.VISIBLE

                if (model.isSelected) {

                    itemLayout.strokeColor =
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_border_package_inapp_selected
                        )
                    tvPrice.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_price_inapp_selected
                        )
                    )
                    layoutPrice.setBackgroundResource(R.drawable.bg_price_inapp_selected)

                } else {
                    itemLayout.strokeColor =
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_border_package_inapp_normal
                        )
                    layoutPrice.setBackgroundResource(R.color.color_bg_price_inapp_normal)
                    tvPrice.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.color_price_inapp_normal
                        )
                    )
                }

                tvTotalCoin.text = model.getTotalCoinInApp().toString()
                tvCoin.text = model.coin.toString()

                // An event bonus takes the main bonus slot and moves any regular coinBonus into
                // layoutBonusEvent: event 100 with bonus 50 shows +100 and 50, while event 0 with
                // bonus 50 shows only +50 and hides layoutBonusEvent.
                if (model.coinBonusEvent > 0) {
                    tvBonus.text = "+${model.coinBonusEvent}"
                    visible(ivBonus)

                    if (model.coinBonus > 0) {
                        isHasBonus = true
                        tvBonusEvent.text = model.coinBonus.toString()
                        visible(layoutBonusEvent)
                    } else {
                        isHasBonus = false
                        tvBonusEvent.text = ""
                        gone(layoutBonusEvent)
                    }

                } else {
                    gone(layoutBonusEvent)
                    if (model.coinBonus > 0) {
                        isHasBonus = true
                        tvBonus.text = "+${model.coinBonus}"
                        visible(ivBonus)
                    } else {
                        isHasBonus = false
                        tvBonus.text = ""
                        gone(ivBonus)
                    }
                }

                val priceText = if (!StringUtils.isEmpty(model.priceText)) {
                    model.priceText
                } else {
                    Utilities.formatPrice(
                        model.price,
                        model.currency ?: "USD"
                    )
                }

                tvPrice.text = priceText

                // A bonus description from the model is shown as is; a percentage is computed only
                // when it is empty.
                if (!StringUtils.isEmpty(model.descriptionBonus)) {
                    visible(tvDiscount)
                    tvDiscount.text = model.descriptionBonus
                } else {
                    // The positive-coin check keeps the percentage below from dividing by zero.
                    if (model.coin > 0) {
                        // Bonus as a percentage of the base coin amount
                        val bonus = ((model.coinBonus * 100) / (model.coin))
                        // Example: coin 500 and coinBonus 50 give 50 * 100 / 500 = 10, so the tag
                        // reads +10%; a result of zero or less writes nothing.
                        if (bonus > 0) {
                            // The tag is written back into the model, so later binds of the same
                            // model take the first branch and reuse it.
                            model.descriptionBonus = "+${bonus}%"
                        }

                        // descriptionBonus can still be empty here when the computed bonus was not
                        // positive, in which case the tag is hidden.
                        if (!StringUtils.isEmpty(model.descriptionBonus)) {
                            visible(tvDiscount)
                            tvDiscount.text = model.descriptionBonus
                        } else {
                            gone(tvDiscount)
                        }

                    } else {
                        gone(tvDiscount)
                    }
                }
            }


        }
    }
}
