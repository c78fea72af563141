/*
 * Binds the single limited-time offer row of a top-up list. It shows one of four layouts for the
 * first offer: in-app coins, coin subscription, plain subscription, or any other product. It also
 * runs a countdown that updates hours, minutes and seconds every second. The milliseconds left are
 * kept in remainingTime on the holder, so a rebind resumes the countdown instead of restarting it,
 * and only a value under one second pulls a fresh duration from TopupBusiness. When the countdown
 * ends the listener is told to remove the offer, and a tap passes the offer to the listener unless
 * AccountBusiness reports its product as already subscribed.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.ItemLimitedTimeOfferBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.getString
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.visible

/**
 * RecyclerView reuses this holder, so each branch of bindData sets every view it relies on to
 * shown or hidden, keeping state from an earlier bind out of the new one.
 */
class LimitedHolder(
    val binding: ItemLimitedTimeOfferBinding,
    val listener: TopupListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Drives the on-screen countdown; bindData cancels it before creating a new one, so two timers
     * never write to the same time views.
     */
    var countdownTimer: CountDownTimer? = null

    /**
     * Milliseconds left on the countdown, carried across binds. Both -1 at creation and 0 after
     * the timer finishes are below 1000, which makes the next bindData reload the duration.
     */
    var remainingTime: Long = -1
    fun bindData(model: TopupModel?) {
        // Only the first limited offer is shown. A non-null but empty limitedOffer list makes
        // get(0) throw, while a null model or list skips the whole layout and timer block.
        val item = model?.limitedOffer?.get(0)
        item?.also {
            // TextUtils.isEmpty treats null as empty, so a missing descriptionBonus hides the
            // label; otherwise it is filled into the label_limited_time_offer template.
            if (TextUtils.isEmpty(it.descriptionBonus))
                binding.labelDiscount.invisible()
            else {
                binding.labelDiscount.visible()
                binding.labelDiscount.text = binding.root.getString(R.string.label_limited_time_offer).format(it.descriptionBonus)
            }

            // A non-empty priceText from the model is used as is; otherwise price is formatted by
            // Utilities.formatPrice with the currency, falling back to USD when currency is null.
            val priceText = if (!StringUtils.isEmpty(it.priceText)) it.priceText else Utilities.formatPrice(it.price, it.currency ?: "USD")
            // In-app purchase: the coin count is the title with a coin icon at its end, an
            // optional bonus line and the price below it; the subscription sections are hidden.
            if (it.isInApp()) {
                binding.layoutInfoCoin.visible()
                binding.layoutInfoSubCoin.gone()
                binding.layoutInfoSub.gone()
                binding.labelTotal.gone()
                binding.tvTitle.visible()
                binding.tvTitle.text = it.coin.toString()
                binding.tvTitle.setCompoundDrawablesRelative(
                    null, null,
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_coin), null
                )
                // A coinBonus of 0 or less clears and hides the line; for example, 50 shows "+50 "
                // followed by the bonus string.
                if (it.coinBonus > 0) {
                    binding.tvBonus.text = "+${it.coinBonus} ${binding.root.context.getString(R.string.bonus)}"
                    binding.tvBonus.visible()
                } else {
                    binding.tvBonus.text = ""
                    binding.tvBonus.gone()
                }

                binding.tvPriceCoin.visible()
                binding.tvPriceCoin.text = priceText
            } else {
                // Coin subscription: the title is the grand total of coins. For example, coin 100,
                // coinBonusInstantly 20 and coinBonusDaily 70 give coinTotal 120 and a title of
                // 190, with the breakdown shown in the sub-coin section.
                if (it.isSubCoin()) {
                    binding.layoutInfoCoin.visible()
                    binding.layoutInfoSubCoin.visible()
                    binding.layoutInfoSub.gone()
                    binding.labelTotal.visible()

                    val coin = it.coin
                    val coinBonusInstantly = it.coinBonusInstantly
                    val coinTotal = coin + coinBonusInstantly
                    val coinBonusDaily = it.coinBonusDaily
                    val coinTotalSub = coinTotal + coinBonusDaily
                    // Declared var because a check-in bonus of 0 or less is derived below from the
                    // daily bonus spread over the package period.
                    var coinBonusCheckinDaily = it.coinBonusCheckin

                    binding.tvTitle.text = coinTotalSub.toString()
                    // The end drawable is cleared because a reused holder may still carry the coin
                    // icon from an in-app bind.
                    binding.tvTitle.setCompoundDrawablesRelative(
                        null, null,
                        null, null
                    )
                    binding.tvCoin.text = coin.toString()
                    binding.tvBonus.gone()

                    // The instant bonus text, its label and its icon are shown or hidden together,
                    // depending on whether coinBonusInstantly is positive.
                    if (coinBonusInstantly > 0) {
                        binding.tvCoinBonusInstantly.visible()
                        binding.labelInstantly.visible()
                        binding.icBonus.visible()
                        binding.tvCoinBonusInstantly.text = coinBonusInstantly.toString()
                    } else {
                        binding.tvCoinBonusInstantly.gone()
                        binding.icBonus.gone()
                        binding.labelInstantly.gone()
                    }


                    val priceLabel: String
                    val pkType = it.packageType ?: ""
                    val color: Int

                    var labelPer = ""
                    // packageType picks the per-period label, the price template and the accent
                    // color. For example, WEEKLY with coinBonusDaily 70 and no check-in value
                    // derives 70 / 7 = 10 coins per check-in. A null type becomes an empty string
                    // and falls into else.
                    when (pkType) {
                        "WEEKLY" -> {
                            labelPer = binding.root.getString(R.string.label_per_week)
                            priceLabel = binding.root.getString(R.string.label_price_sub_week).format(priceText)
                            color = ContextCompat.getColor(binding.root.context, R.color.color_label_package_week)
                            if (coinBonusCheckinDaily <= 0) {
                                coinBonusCheckinDaily = (coinBonusDaily / 7)
                            }
                        }

                        "MONTHLY" -> {
                            labelPer = binding.root.getString(R.string.label_per_month)
                            priceLabel = binding.root.getString(R.string.label_price_sub_month).format(priceText)
                            color = ContextCompat.getColor(binding.root.context, R.color.color_label_package_month)
                            if (coinBonusCheckinDaily <= 0) {
                                coinBonusCheckinDaily = (coinBonusDaily / 30)
                            }
                        }

                        "YEARLY" -> {
                            priceLabel = binding.root.getString(R.string.label_price_sub_year).format(priceText)
                            labelPer = binding.root.getString(R.string.label_per_year)
                            color = ContextCompat.getColor(binding.root.context, R.color.color_label_package_year)
                            if (coinBonusCheckinDaily <= 0) {
                                coinBonusCheckinDaily = (coinBonusDaily / 365)
                            }
                        }

                        else -> {
                            // Unknown type: the bare price and the weekly color are used, labelPer
                            // stays empty so tvBonusPer is hidden, and the check-in value is left
                            // as supplied.
                            priceLabel = priceText.toString()
                            color = ContextCompat.getColor(binding.root.context, R.color.color_label_package_week)
                        }
                    }

                    // One accent color is applied to every breakdown text, so the whole sub-coin
                    // section matches the package period.
                    binding.tvCoin.setTextColor(color)
                    binding.tvCoinBonusInstantly.setTextColor(color)
                    binding.labelInstantly.setTextColor(color)
                    binding.tvCoinBonusDaily.setTextColor(color)
                    binding.tvBonusPer.setTextColor(color)
                    binding.tvCoinBonusCheckIn.setTextColor(color)

                    if (TextUtils.isEmpty(labelPer))
                        binding.tvBonusPer.gone()
                    else {
                        binding.tvBonusPer.visible()
                        binding.tvBonusPer.text = labelPer
                    }

                    // The daily bonus, its icon and the per-check-in line appear only for a
                    // positive coinBonusDaily, so a derived check-in value is never shown when the
                    // daily bonus is zero.
                    if (coinBonusDaily > 0) {
                        binding.tvCoinBonusDaily.visible()
                        binding.icBonusDaily.visible()
                        binding.tvCoinBonusCheckIn.visible()
                        binding.tvCoinBonusDaily.text = coinBonusDaily.toString()
                        binding.tvCoinBonusCheckIn.text = binding.root.getString(R.string.coin_bonus_check_in).format(coinBonusCheckinDaily)
                    } else {
                        binding.tvCoinBonusDaily.gone()
                        binding.icBonusDaily.gone()
                        binding.tvCoinBonusCheckIn.gone()
                    }

                    binding.tvPriceCoin.visible()
                    binding.tvPriceCoin.text = priceLabel
                } else {
                    // Plain subscription: the product name and period price are shown with an
                    // estimated per-day price; for example, a MONTHLY price of 9.0 gives 9.0 / 30
                    // = 0.3 per day.
                    if (it.isSub()) {
                        binding.layoutInfoCoin.gone()
                        binding.layoutInfoSub.visible()
                        binding.tvName.text = it.productName
                        val priceLabel: String
                        var priceDaily = 0.0
                        val color: Int
                        when (it.packageType) {
                            "WEEKLY" -> {
                                priceLabel = binding.root.getString(R.string.label_price_sub_week).format(priceText)
                                priceDaily = (it.price / 7)
                                color = ContextCompat.getColor(binding.root.context, R.color.color_label_package_week)
                            }

                            "MONTHLY" -> {
                                priceLabel = binding.root.getString(R.string.label_price_sub_month).format(priceText)
                                priceDaily = (it.price / 30)
                                color = ContextCompat.getColor(binding.root.context, R.color.color_label_package_month)
                            }

                            "YEARLY" -> {
                                priceLabel = binding.root.getString(R.string.label_price_sub_year).format(priceText)
                                priceDaily = (it.price / 365)
                                color = ContextCompat.getColor(binding.root.context, R.color.color_label_package_year)
                            }

                            else -> {
                                priceLabel = priceText.toString()
                                color = ContextCompat.getColor(binding.root.context, R.color.color_label_package_week)
                            }
                        }
                        binding.tvPrice.setBackgroundColorRound(color)
                        binding.tvPriceDaily.setTextColor(color)
                        binding.tvName.setTextColor(color)

                        binding.tvPrice.text = priceLabel
                        // The daily price is hidden while App.instance.isAppReview is set and for
                        // unknown package types, whose priceDaily stays 0.0.
                        if (!App.instance.isAppReview && priceDaily.equals(0.0).not()) {
                            // Above 1000 the fraction is dropped; for example, a YEARLY price of
                            // 500000.0 gives 1369.86 per day, which is shown as 1369.0 before
                            // formatting.
                            if (priceDaily > 1000)
                                priceDaily = priceDaily.toInt().toDouble()
                            binding.tvPriceDaily.visible()
                            binding.tvPriceDaily.text = binding.root.getString(R.string.label_price_sub_daily)
                                .format(Utilities.formatPrice(priceDaily, it.currency ?: "USD"))
                        } else
                            binding.tvPriceDaily.gone()
                    } else {
                        // Any other product type: the product name is the title with the bare
                        // price below it, and all bonus and subscription sections are hidden.
                        binding.layoutInfoCoin.visible()
                        binding.layoutInfoSubCoin.gone()
                        binding.layoutInfoSub.gone()
                        binding.labelTotal.gone()
                        binding.tvBonus.gone()
                        binding.tvTitle.text = it.productName
                        binding.tvPriceCoin.visible()
                        binding.tvPriceCoin.text = priceText
                    }
                }
            }

            val tvHour = binding.tvHour
            val tvMinute = binding.tvMinute
            val tvSecond = binding.tvSecond

            // The previous timer is cancelled first; otherwise a rebound holder would keep two
            // timers updating the same views.
            countdownTimer?.cancel()
            // Under one second left, including the initial -1 and the 0 set in onFinish, there is
            // no countdown to resume. TopupBusiness is asked to initialise the offer time, and 50
            // ms is added to the value it then reports.
            if (remainingTime < 1000) {
                TopupBusiness.instance.initTimeLimitedOffer()
                remainingTime = TopupBusiness.instance.timeLimitedOffer + 50
            }

            // The time views are set from remainingTime before the timer starts, rather than
            // waiting for its callbacks.
            updateTimeViews(remainingTime, tvHour, tvMinute, tvSecond)

            countdownTimer = object : CountDownTimer(remainingTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Each tick stores the time left, so a later bindData on this holder resumes
                    // from that point.
                    remainingTime = millisUntilFinished
                    updateTimeViews(remainingTime, tvHour, tvMinute, tvSecond)
                }

                override fun onFinish() {
                    // Setting 0 makes the next bindData fetch a new duration; then the listener is
                    // asked to drop the offer.
                    remainingTime = 0
                    listener?.onRemoveLimitedOffer()
                }
            }.start()
        }

        // The click listener is installed even when there is no offer, in which case a click finds
        // no item and does nothing. It reads the model passed to this bind.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val position = adapterPosition
                val item = model?.limitedOffer?.get(0)
                if (item != null) {
                    // Products that AccountBusiness reports as subscribed are ignored; otherwise
                    // onClickTopup receives 1 for in-app items and 2 for all others.
                    if (!AccountBusiness.instance.isSub(item.productId)) {
                        if (item.isInApp())
                            listener?.onClickTopup(1, item)
                        else
                            listener?.onClickTopup(2, item)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Splits milliseconds into zero-padded fields. Hours are not capped, so 100 hours or more
         * gives three digits. For example, 3725000 ms is 3725 s, which is 1 h with 125 s left,
         * giving 2 min 5 s, shown as 01 02 05. Null views are skipped.
         */
        private fun updateTimeViews(
            remainingTimeInMillis: Long,
            tvHour: TextView?,
            tvMinute: TextView?,
            tvSecond: TextView?
        ) {
            val totalSeconds = remainingTimeInMillis / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            tvHour?.text = if (hours < 10) "0$hours" else hours.toString()
            tvMinute?.text = if (minutes < 10) "0$minutes" else minutes.toString()
            tvSecond?.text = if (seconds < 10) "0$seconds" else seconds.toString()
        }
    }
}
