/*
 * Runs a per-row countdown for best-offer items whose binding is one of three item layouts.
 * onViewAttached stores the remaining milliseconds and calls startCountdown with that layout's
 * timer views. Each tick writes the new value back into remainingTime and shows it as hours,
 * minutes and seconds. When the timer finishes, it passes model to the listener. onViewDetached
 * cancels the timer, saves remainingTime and the current wall-clock time to TopupBusiness and
 * SPUtils, and then resets remainingTime.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemBestOfferInAppBinding
import com.sollano.shortdrama.databinding.ItemBestOfferSubCoinBinding
import com.sollano.shortdrama.databinding.ItemBestOfferSubPremiumBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

abstract class AbsItemBestOfferHolder(
    private val viewBinding: ViewBinding,
    val listener: TopupListener?
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * A value of -1 means no countdown is loaded; startCountdown hides the timer for any value
     * below 1000.
     */
    var remainingTime: Long = -1L
    var countdownTimer: CountDownTimer? = null
    var model: PackageModel? = null

    fun onViewAttached(remainingTime: Long) {
        this.remainingTime = remainingTime
        // If the binding is none of these three types, no timer starts and the timer views keep
        // their previous state.
        when (viewBinding) {
            is ItemBestOfferInAppBinding -> {
                startCountdown(
                    viewBinding.layoutTimer.root, viewBinding.layoutTimer.tvHour,
                    viewBinding.layoutTimer.tvMinute, viewBinding.layoutTimer.tvSecond
                )
            }

            is ItemBestOfferSubPremiumBinding -> {
                startCountdown(
                    viewBinding.layoutTimer.root, viewBinding.layoutTimer.tvHour,
                    viewBinding.layoutTimer.tvMinute, viewBinding.layoutTimer.tvSecond
                )
            }

            is ItemBestOfferSubCoinBinding -> {
                startCountdown(
                    viewBinding.layoutTimer.root, viewBinding.layoutTimer.tvHour,
                    viewBinding.layoutTimer.tvMinute, viewBinding.layoutTimer.tvSecond
                )
            }
        }
    }

    fun onViewDetached() {
        countdownTimer?.cancel()
        // The remaining time is saved together with the current wall-clock time, so the time left
        // and the moment it was recorded are stored as a pair.
        TopupBusiness.instance.timeBestOffer = remainingTime
        SPUtils.getInstance().put("PREF_KEY_TIME_BEST_OFFER", TopupBusiness.instance.timeBestOffer)
        SPUtils.getInstance().put("PREF_LAST_TIME_BEST_OFFER", System.currentTimeMillis())
        // Resetting here means a later startCountdown without onViewAttached, for example from
        // bindData, hides the timer.
        remainingTime = -1L
    }

    fun startCountdown(
        layoutTimer: View?, textHour: TextView?, textMinute: TextView?, textSecond: TextView?
    ) {
        // Cancelling first keeps a rebound holder from running two timers that write to the same
        // views.
        countdownTimer?.cancel()
        // For example, 999 ms hides the timer and starts nothing, so onFinish never fires and the
        // listener never hears about that item.
        if (remainingTime < 1000L) {
            gone(layoutTimer)
            return
        } else {
            visible(layoutTimer)
        }
        // This fills the text at once, before the timer delivers its first tick.
        updateTime(remainingTime, textHour, textMinute, textSecond)
        countdownTimer = object : CountDownTimer(remainingTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                updateTime(remainingTime, textHour, textMinute, textSecond)
            }

            // Passes model as it stands, which is null if no bindData has set it.
            override fun onFinish() {
                remainingTime = 0L
                listener?.onRemoveBestOfferInApp(model)
            }
        }.start()
    }

    // Shows the remaining time as zero-padded hours, minutes and seconds
    @SuppressLint("SetTextI18n")
    private fun updateTime(
        millisUntilFinished: Long,
        textHour: TextView?, textMinute: TextView?, textSecond: TextView?
    ) {
        // For example, 3,725,000 ms gives 3725 s, which is 1 h with 125 s left, then 2 min and 5
        // s, shown as "01", "02" and "05". Hours have no cap, so 100 hours shows "100".
        var totalSec: Long = millisUntilFinished / 1000L
        val hours: Long = totalSec / (60L * 60L)
        totalSec %= (60L * 60L)
        val minutes: Long = totalSec / 60L
        totalSec %= 60L

        textHour?.let {
            it.text = if (hours < 10L) "0$hours" else "$hours"
        }
        textMinute?.let {
            it.text = if (minutes < 10L) "0$minutes" else "$minutes"
        }
        textSecond?.let {
            it.text = if (totalSec < 10L) "0$totalSec" else "$totalSec"
        }
    }
}
