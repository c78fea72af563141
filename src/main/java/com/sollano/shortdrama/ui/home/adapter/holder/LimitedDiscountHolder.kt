/*
 * Binds a limited-time discount section: a title, a nested video list and a countdown to the
 * offer's end. bindData reads the time left from limitedRemaining and chooses one of three
 * displays. It hides the countdown when one second or less remains, shows a whole-day count when
 * at least a day remains, and otherwise runs a live hh:mm:ss countdown driven by a Countdown timer
 * that ticks every second. The holder and its timer share remainingTime, which each tick
 * overwrites. An attach listener cancels the timer when the row goes off screen and rebuilds it
 * from a fresh reading when the row comes back.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderLimitedDiscountBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.VideoAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.visible

class LimitedDiscountHolder(val binding: HolderLimitedDiscountBinding, val listener: HomeAdapterListener?) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TYPE_DEFAULT = 0
        /**
         * Splits milliseconds into hours, minutes and seconds and pads each to two digits. For
         * example, 3,723,000 ms is 3723 s, shown as 01, 02 and 03. Hours are not capped, so 100 or
         * more hours show three digits.
         */
        private fun updateTime(timeStart: Long, hour: TextView?, minute: TextView?, second: TextView?) {
            val totalSeconds = timeStart.div(1000)
            val hours = totalSeconds / (60 * 60)
            val remainingSecondsAfterHours = totalSeconds % (60 * 60)
            val minutes = remainingSecondsAfterHours / 60
            val remainingSeconds = remainingSecondsAfterHours % 60

            hour?.text = if (hours < 10) "0".plus(hours) else "$hours"
            minute?.text = if (minutes < 10) "0".plus(minutes) else "$minutes"
            second?.text = if (remainingSeconds < 10) "0".plus(remainingSeconds) else "$remainingSeconds"
        }
    }

    /**
     * Ticks every 1000 ms starting from timeStart. On each tick it writes the time left back into
     * the holder and redraws the three fields. On finish it sets the holder's time to zero and
     * hides the countdown views, the same way bindData handles the expired case.
     */
    internal class Countdown(private val holder: LimitedDiscountHolder, timeStart: Long, hour: AppCompatTextView?, minute: AppCompatTextView?, second: AppCompatTextView?) : CountDownTimer(timeStart, 1000) {
        private val hourView: TextView? = hour
        private val minuteView: TextView? = minute
        private val secondView: TextView? = second


        override fun onTick(millisUntilFinished: Long) {
            holder.remainingTime = millisUntilFinished
            updateTime(holder.remainingTime, hourView, minuteView, secondView)
        }

        override fun onFinish() {
            holder.remainingTime = 0

            gone(holder.binding.tvHour)
            gone(holder.binding.tvPoint)
            gone(holder.binding.tvMinute)
            gone(holder.binding.tvPoint2)
            gone(holder.binding.tvSecond)
            invisible(holder.binding.tvDesc)
        }
    }

    /**
     * One day in milliseconds (86,400,000), used to turn the time left into whole days.
     */
    private val limitedPeriod = (24 * 60 * 60 * 1000).toLong()
    /**
     * Holds -1 until the first bind. After that it holds the latest time left in milliseconds,
     * either read from the section or written by a tick.
     */
    private var remainingTime = -1L
    /**
     * The bound section, whose offer end sets the time left at each bind and re-attach.
     */
    private var limitedModel: TabHomeModel? = null
    /**
     * Set only while the hh:mm:ss display is active. It stays null for the hidden and day-count
     * displays, which also stops the attach listener from starting a timer for them.
     */
    private var countdown: Countdown? = null

    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Time spent off screen counts, so the time left is read again.
                limitedModel?.let { remainingTime = it.limitedRemaining() }
                // A timer is rebuilt only if one already exists, and only when more than a second
                // remains. The old timer is cancelled first so that two timers never write to the
                // same views.
                if (countdown != null && remainingTime > 1000) {
                    countdown?.cancel()
                    countdown = Countdown(this@LimitedDiscountHolder, remainingTime, binding.tvHour, binding.tvMinute, binding.tvSecond)
                    countdown?.start()
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Stops ticks while the row is off screen. countdown stays non-null, so the next
                // attach restarts it.
                countdown?.cancel()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun bindData(data: TabHomeModel?) {
        // Setup data title
        if (!TextUtils.isEmpty(data?.title)) {
            visible(binding.tvTitle)
            binding.tvTitle.text = data?.title
        } else gone(binding.tvTitle)
        // Setup recycler
        if (binding.recyclerLimitedDiscount.adapter is VideoAdapter) {
            ((binding.recyclerLimitedDiscount.adapter) as VideoAdapter).updateItems(data?.listContent)
        }
        binding.layoutTitle.setOnClickListener { listener?.onClickTitle(it, data) }
        // Setup countdown
        limitedModel = data
        // A null section counts as zero time left, which leads to the hidden display.
        remainingTime = data?.limitedRemaining() ?: 0
        val hour = binding.tvHour
        val minute = binding.tvMinute
        val second = binding.tvSecond

        // Cancelled before choosing a display, so a timer from an earlier bind of this recycled
        // holder cannot keep writing to these views.
        countdown?.cancel()
        countdown = null
        // One second or less left is treated as expired.
        if (remainingTime <= 1000) {
            gone(binding.tvHour)
            gone(binding.tvPoint)
            gone(binding.tvMinute)
            gone(binding.tvPoint2)
            gone(binding.tvSecond)
            invisible(binding.tvDesc)
        } else {
            // Whole days by integer division. For example, 90,000,000 ms gives 1 day and
            // 172,800,000 ms gives 2 days.
            val days = (remainingTime / limitedPeriod).toInt()
            // No timer runs in this case, so the day count changes only when the row is bound
            // again.
            if (days > 0) {
                gone(binding.tvHour)
                gone(binding.tvPoint)
                gone(binding.tvMinute)
                gone(binding.tvPoint2)
                visible(binding.tvSecond)
                visible(binding.tvDesc)
                // The seconds field is reused to show the day count, and tvDesc shows the singular
                // or plural day label beside it.
                binding.tvSecond.text = days.toString()
                binding.tvDesc.setText(if (days > 1) R.string.label_days else R.string.label_day)
            } else {
                visible(binding.tvHour)
                visible(binding.tvPoint)
                visible(binding.tvMinute)
                visible(binding.tvPoint2)
                visible(binding.tvSecond)
                visible(binding.tvDesc)
                // Fills the fields right away instead of waiting for the timer's first tick.
                updateTime(remainingTime, hour, minute, second)
                countdown = Countdown(this@LimitedDiscountHolder, remainingTime, hour, minute, second)
                countdown?.start()
            }
        }
    }
}
