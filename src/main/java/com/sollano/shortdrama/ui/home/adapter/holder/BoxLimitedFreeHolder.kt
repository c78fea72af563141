/*
 * Shows a home-page section with a title, a horizontal video list and a time-left display for a
 * limited free offer. Each bind takes the time left from the model and shows nothing at one second
 * or less, a day count at a day or more, or an hh:mm:ss countdown below a day. The nested
 * CountDownTimer ticks each second, stores what is left in remainingQuest, redraws the fields and
 * clears them when it finishes. The timer is cancelled on detach, and on attach it is rebuilt from
 * a fresh reading of the model, but only if this holder has made a timer before.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderLimitedFreeBinding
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

class BoxLimitedFreeHolder(
    val binding: HolderLimitedFreeBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Turns milliseconds into two-digit hour, minute and second text. For example, 45,296,000
         * ms is 45,296 s, which gives hour 12, minute 34 and second 56. Values below 10 get a
         * leading zero, so 7 becomes 07.
         */
        private fun setCountdownText(
            remaining: Long,
            tvHour: TextView?,
            tvMinute: TextView?,
            tvSecond: TextView?
        ) {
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
     * Holds the most recently made timer. Binds that show days or nothing cancel it but leave the
     * reference set.
     */
    private var countdownTimer: Countdown? = null
    /**
     * Milliseconds left: -1 until bound, then taken from the model and lowered by each tick.
     */
    private var remainingQuest: Long = -1
    /**
     * The bound section, whose offer end sets the time left at each bind and re-attach.
     */
    private var limitedModel: TabHomeModel? = null

    /**
     * Builds the nested list once per holder. The layoutManager and decoration checks prevent
     * duplicates, and bindData later only replaces the adapter's items.
     */
    init {
        binding.recyclerLimitedFree.apply {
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
                // A timer is rebuilt only if one already exists and the time left is between one
                // second and a day. When the condition fails, no cancel is needed here because
                // detaching already stopped the old timer.
                if (countdownTimer != null && remainingQuest > 1000 && remainingQuest < DAY_IN_MILLIS) {
                    countdownTimer?.cancel()
                    countdownTimer = Countdown(this@BoxLimitedFreeHolder, remainingQuest, binding.tvHour, binding.tvMinute, binding.tvSecond)
                    countdownTimer?.start()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                countdownTimer?.cancel()
            }
        })
    }

    fun bindData(data: TabHomeModel?) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)
        if (!data?.title.isNullOrEmpty()) {
            binding.tvTitle.visible()
            binding.tvTitle.text = data?.title
        } else {
            binding.tvTitle.gone()
        }

        (binding.recyclerLimitedFree.adapter as? VideoAdapter)?.updateItems(data?.listContent)

        binding.layoutTitle.setOnClickListener(ClickDispatcher(6, this, data))

        limitedModel = data
        // A null model gives 0, so the display is hidden.
        remainingQuest = data?.limitedRemaining() ?: 0

        val tvHour = binding.tvHour
        val tvMinute = binding.tvMinute
        val tvSecond = binding.tvSecond

        //cancel the previous timer if it exists
        countdownTimer?.cancel()
        // At or below 1,000 ms the offer is treated as over. tvDesc stays invisible so the row
        // keeps its height.
        if (remainingQuest <= 1000) {
            //hide all
            binding.tvHour.gone()
            binding.tvPoint.gone()
            binding.tvMinute.gone()
            binding.tvPoint2.gone()
            binding.tvSecond.gone()
            binding.tvDesc.invisible()
        } else {
            // Whole days left, rounded down: 100,000,000 ms gives 1 day and the singular label,
            // and 180,000,000 ms gives 2 days and the plural label.
            val numberDay = (remainingQuest / DAY_IN_MILLIS).toInt()
            if (numberDay > 0) {
                binding.tvHour.gone()
                binding.tvPoint.gone()
                binding.tvMinute.gone()
                binding.tvPoint2.gone()
                binding.tvSecond.visible()
                binding.tvDesc.visible()
                // The seconds field shows the day count, while the hour, minute and separator
                // views are hidden.
                binding.tvSecond.text = numberDay.toString()
                binding.tvDesc.setText(if (numberDay > 1) R.string.label_days else R.string.label_day)
            } else {
                // Below a day, all fields are shown and filled right away, before the timer's
                // first callback arrives, and then a timer is started from the same value.
                binding.tvHour.visible()
                binding.tvPoint.visible()
                binding.tvMinute.visible()
                binding.tvPoint2.visible()
                binding.tvSecond.visible()
                binding.tvDesc.visible()
                //start a countdown timer when < 24h
                setCountdownText(remainingQuest, tvHour, tvMinute, tvSecond)
                countdownTimer = Countdown(this@BoxLimitedFreeHolder, remainingQuest, tvHour, tvMinute, tvSecond)
                countdownTimer?.start()
            }

        }

    }
    /**
     * Counts down in one-second steps and writes into the holder's fields, so re-attach and later
     * binds build on the latest time left.
     */
    private class Countdown(
        private val holder: BoxLimitedFreeHolder,
        millisInFuture: Long,
        private val tvHour: TextView,
        private val tvMinute: TextView,
        private val tvSecond: TextView
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            // Matches bindData's hidden state for an offer that has ended.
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
