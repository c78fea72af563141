/*
 * Shows a home-page section with a title, a horizontal list of videos and a time-left display for
 * a limited discount offer. bindData fills the title and the list, reads the time left from the
 * bound model and picks one of three displays: hidden at one second or less, a whole-day count at
 * a day or more, and a live hh:mm:ss countdown in between. The countdown is the nested
 * CountDownTimer, which writes each tick back into the holder's remainingQuest and hides the
 * display when it ends. An attach listener stops the timer while the row is off screen and, when
 * the row returns, reads the time left again and restarts the timer if it is still under a day.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderLimitedDiscountBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.VideoAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration
import unnamed.ClickDispatcher
import unnamed.concatLong

class BoxLimitedDiscountHolder(
    val binding: HolderLimitedDiscountBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Splits a millisecond count into hours, minutes and seconds and pads each value below 10
         * with a leading zero. For 3,725,000 ms it gets 3,725 s, which gives hour 1, minute 2 and
         * second 5, shown as 01, 02 and 05. Hours are not capped, so the display stays at two
         * digits only because callers pass less than a day.
         */
        private fun setCountdownText(
            remaining: Long,
            tvHour: TextView?,
            tvMinute: TextView?,
            tvSecond: TextView?
        ) {
            // Integer division drops the part below a second, so 1,999 ms is shown as one second.
            val totalSecond = remaining / 1000

            val hour = totalSecond / 3600
            val minute = (totalSecond % 3600) / 60
            val second = (totalSecond % 3600) % 60

            tvHour?.text = when {
                hour < 10 -> concatLong("0", hour)
                else -> hour.toString()
            }

            tvMinute?.text = when {
                minute < 10 -> concatLong("0", minute)
                else -> minute.toString()
            }

            tvSecond?.text = when {
                second < 10 -> concatLong("0", second)
                else -> second.toString()
            }
        }
    }

    //countdown
    private val DAY_IN_MILLIS: Long = 24 * 60 * 60 * 1000
    /**
     * Runs only in the sub-day case; bindData and the attach listener both cancel the old timer
     * before they make a new one.
     */
    private var countdownTimer: Countdown? = null
    /**
     * Time left in milliseconds: -1 before the first bind, then set from the model and lowered by
     * each tick.
     */
    private var remainingQuest: Long = -1
    /**
     * The bound section, whose offer end sets the time left at each bind and re-attach.
     */
    private var limitedModel: TabHomeModel? = null

    /**
     * Sets up the nested list once per holder. The checks on layoutManager and itemDecorationCount
     * stop a second manager or divider being added, and the adapter made here is reused by every
     * bind.
     */
    init {
        binding.recyclerLimitedDiscount.apply {
            tag = viewType.toString()
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0) {
                addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz_8dp))
            }
            adapter = VideoAdapter(viewType, listener)
        }
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Time spent off screen counts, so the time left is read again.
                limitedModel?.let { remainingQuest = it.limitedRemaining() }
                countdownTimer?.cancel()
                // Only the range above one second and below a day gets a timer. For example,
                // 90,000 ms restarts a 90-second countdown, while 0 or more than a day leaves no
                // timer running and the views as the last bind or tick left them.
                if (remainingQuest > 1000 && remainingQuest < DAY_IN_MILLIS) {
                    countdownTimer = Countdown(this@BoxLimitedDiscountHolder, remainingQuest, binding.tvHour, binding.tvMinute, binding.tvSecond)
                    countdownTimer?.start()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                countdownTimer?.cancel()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun bindData(data: TabHomeModel?) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)
        if (!data?.title.isNullOrEmpty()) {
            binding.tvTitle.visible()
            binding.tvTitle.text = data?.title
        } else {
            binding.tvTitle.gone()
        }

        (binding.recyclerLimitedDiscount.adapter as? VideoAdapter)?.updateItems(data?.listContent)

        binding.layoutTitle.setOnClickListener(ClickDispatcher(5, this, data))

        limitedModel = data
        // Null data gives 0, which falls into the hidden branch below.
        remainingQuest = data?.limitedRemaining() ?: 0

        val tvHour = binding.tvHour
        val tvMinute = binding.tvMinute
        val tvSecond = binding.tvSecond

        //cancel the previous timer if it exists
        countdownTimer?.cancel()
        // One second or less counts as ended. tvDesc is made invisible rather than gone, so it
        // keeps its space in the layout.
        if (remainingQuest <= 1000) {
            //hide all
            binding.tvHour.gone()
            binding.tvPoint.gone()
            binding.tvMinute.gone()
            binding.tvPoint2.gone()
            binding.tvSecond.gone()
            binding.tvDesc.invisible()
        } else {
            // Whole days, rounded down: 90,000,000 ms gives 1 and the singular label, and
            // 200,000,000 ms gives 2 and the plural label.
            val numberDay = (remainingQuest / DAY_IN_MILLIS).toInt()
            if (numberDay > 0) {
                binding.tvHour.gone()
                binding.tvPoint.gone()
                binding.tvMinute.gone()
                binding.tvPoint2.gone()
                binding.tvSecond.visible()
                binding.tvDesc.visible()
                // The day count reuses the seconds field, with the hour and minute fields and both
                // separators hidden.
                binding.tvSecond.text = numberDay.toString()
                binding.tvDesc.setText(if (numberDay > 1) R.string.label_days else R.string.label_day)
            } else {
                // Under a day, every field is shown. The text is written at once, so it does not
                // wait for the timer's first callback, and then a timer counts down from the same
                // value.
                binding.tvHour.visible()
                binding.tvPoint.visible()
                binding.tvMinute.visible()
                binding.tvPoint2.visible()
                binding.tvSecond.visible()
                binding.tvDesc.visible()
                //start a countdown timer when < 24h
                setCountdownText(remainingQuest, tvHour, tvMinute, tvSecond)
                countdownTimer = Countdown(this@BoxLimitedDiscountHolder, remainingQuest, tvHour, tvMinute, tvSecond)
                countdownTimer?.start()
            }
        }

    }

    /**
     * Ticks once a second from the given time. Because it writes into the holder's fields, a later
     * re-attach or bind sees the latest value.
     */
    private class Countdown(
        private val holder: BoxLimitedDiscountHolder,
        millisInFuture: Long,
        private val tvHour: TextView,
        private val tvMinute: TextView,
        private val tvSecond: TextView
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            // Gives the same hidden state as bindData's ended branch. The 0 also keeps the attach
            // listener from starting a new timer while no model is bound.
            holder.remainingQuest = 0
            holder.binding.tvHour.gone()
            holder.binding.tvPoint.gone()
            holder.binding.tvMinute.gone()
            holder.binding.tvPoint2.gone()
            holder.binding.tvSecond.gone()
            holder.binding.tvDesc.invisible()
        }

        override fun onTick(millisUntilFinished: Long) {
            holder.remainingQuest = millisUntilFinished
            setCountdownText(
                remaining = holder.remainingQuest,
                tvHour = tvHour,
                tvMinute = tvMinute,
                tvSecond = tvSecond
            )
        }
    }

}
