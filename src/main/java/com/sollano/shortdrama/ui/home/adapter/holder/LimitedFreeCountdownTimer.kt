/*
 * A CountDownTimer ticking once a second that writes the time left back into its LimitedFreeHolder
 * and redraws the hour, minute and second views; on finish it sets that time to 0 and hides the
 * countdown row.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.os.CountDownTimer
import android.widget.TextView
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible

class LimitedFreeCountdownTimer(
    private val limitedHolder: LimitedFreeHolder,
    millisInFuture: Long,
    private val hourView: TextView,
    private val minuteView: TextView,
    private val secondView: TextView
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        limitedHolder.remainingMillis = millisUntilFinished
        LimitedFreeHolder.updateCountdownViews(limitedHolder.remainingMillis, hourView, minuteView, secondView)
    }

    /**
     * Hides the same views as the holder's expired branch, so a countdown that reaches zero looks
     * like one that was bound already expired.
     */
    override fun onFinish() {
        limitedHolder.remainingMillis = 0
        limitedHolder.binding.tvHour.gone()
        limitedHolder.binding.tvPoint.gone()
        limitedHolder.binding.tvMinute.gone()
        limitedHolder.binding.tvPoint2.gone()
        limitedHolder.binding.tvSecond.gone()
        limitedHolder.binding.tvDesc.invisible()
    }
}
