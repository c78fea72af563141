/*
 * Binds a limited-free home section: the title, the nested VideoAdapter's items, a title click
 * handler and a countdown to the offer's end. bindData shows whole days when a day or more
 * remains, an hh:mm:ss countdown driven by LimitedFreeCountdownTimer when less than a day remains,
 * or hides the countdown when a second or less is left. An attach listener cancels the timer on
 * detach and restarts it on re-attach from a fresh reading of the model. The timer writes the time
 * left back into remainingMillis on each tick.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.text.TextUtils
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
import com.sollano.shortdrama.utils.visible
import unnamed.TitleClickListener

class LimitedFreeHolder(val binding: HolderLimitedFreeBinding, val listener: HomeAdapterListener?) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_LIMITED = 0

        /**
         * Splits milliseconds into whole hours, minutes and seconds, padding each value below 10
         * with a zero; hours do not wrap at 24. For example, 3,725,000 ms is 3725 s, which gives
         * 01, 02 and 05.
         */
        fun updateCountdownViews(time: Long, tvHour: TextView?, tvMinute: TextView?, tvSecond: TextView?) {
            val totalSeconds = time / 1000
            val seconds = totalSeconds % 60
            val minutes = (totalSeconds / 60) % 60
            val hours = totalSeconds / (60 * 60)

            tvHour?.text = if (hours < 10) "0$hours" else "$hours"
            tvMinute?.text = if (minutes < 10) "0$minutes" else "$minutes"
            tvSecond?.text = if (seconds < 10) "0$seconds" else "$seconds"
        }
    }

    private val oneDayMillis = 24 * 60 * 60 * 1000L // Số mili giây trong một ngày
    private var countdownTimer: LimitedFreeCountdownTimer? = null
    /**
     * Milliseconds left on the offer, -1 until the first bind; bindData and the attach listener
     * set it from the model, and the timer overwrites it on each tick and sets it to 0 at the end.
     */
    var remainingMillis: Long = -1
    /**
     * The bound section, whose offer end sets the time left at each bind and re-attach.
     */
    private var limitedModel: TabHomeModel? = null

    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Time spent off screen counts, so the time left is read again.
                limitedModel?.let { remainingMillis = it.limitedRemaining() }
                // Starts a timer only when none is held and between one second and one day remain,
                // the same range in which bindData shows hh:mm:ss.
                if (countdownTimer == null && remainingMillis > 1000 && remainingMillis < oneDayMillis) {
                    updateCountdownViews(remainingMillis, binding.tvHour, binding.tvMinute, binding.tvSecond)
                    countdownTimer = LimitedFreeCountdownTimer(
                        this@LimitedFreeHolder,
                        remainingMillis,
                        binding.tvHour,
                        binding.tvMinute,
                        binding.tvSecond
                    )
                    countdownTimer?.start()
                }
            }

            // Cancelling the timer and clearing the reference stops ticks from writing to views
            // that are off screen, and lets the next attach start a fresh timer.
            override fun onViewDetachedFromWindow(v: View) {
                countdownTimer?.cancel()
                countdownTimer = null
            }
        })
    }

    fun bindData(data: TabHomeModel?) {
        val isTitleEmpty = TextUtils.isEmpty(data?.title)
        if (!isTitleEmpty) {
            binding.tvTitle.visible()
            binding.tvTitle.text = data?.title
        } else {
            binding.tvTitle.gone()
        }

        (binding.recyclerLimitedFree.adapter as? VideoAdapter)?.updateItems(data?.listContent)

        binding.layoutTitle.setOnClickListener(TitleClickListener(6, this, data))
        limitedModel = data
        remainingMillis = data?.limitedRemaining() ?: 0
        val tvHour = binding.tvHour
        val tvMinute = binding.tvMinute
        val tvSecond = binding.tvSecond

        // Stops any timer from an earlier bind so that two timers do not write to the same views.
        countdownTimer?.cancel()
        if (remainingMillis > 1000) {
            // Whole days left, truncated: 90,000,000 ms is 1 day, shown as 1 with the singular
            // label, and 172,800,000 ms is 2, shown with the plural label.
            val days = (remainingMillis / oneDayMillis).toInt() // Số ngày còn lại

            if (days > 0) {
                binding.tvHour.gone()
                binding.tvPoint.gone()
                binding.tvMinute.gone()
                binding.tvPoint2.gone()
                binding.tvSecond.visible()
                binding.tvDesc.visible()

                // Hiển thị số ngày còn lại
                binding.tvSecond.text = "$days"
                if (days > 1) {
                    binding.tvDesc.setText(R.string.label_days)
                } else {
                    binding.tvDesc.setText(R.string.label_day)
                }
            } else {
                binding.tvHour.visible()
                binding.tvPoint.visible()
                binding.tvMinute.visible()
                binding.tvPoint2.visible()
                binding.tvSecond.visible()
                binding.tvDesc.visible()
                updateCountdownViews(remainingMillis, tvHour, tvMinute, tvSecond)
                // Khởi tạo CountDownTimer
                countdownTimer = LimitedFreeCountdownTimer(
                    this,
                    remainingMillis,
                    tvHour,
                    tvMinute,
                    tvSecond
                )
                countdownTimer?.start()
            }
        } else {
            binding.tvHour.gone()
            binding.tvPoint.gone()
            binding.tvMinute.gone()
            binding.tvPoint2.gone()
            binding.tvSecond.gone()
            binding.tvDesc.invisible()
        }
    }

}
