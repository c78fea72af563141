/*
 * Runs the limited-offer dialog's countdown in one-second steps, writing the remaining
 * milliseconds back into the dialog and refreshing its hour, minute and second views on each tick.
 */
package com.sollano.shortdrama.ui.dialog

import android.os.CountDownTimer
import android.widget.TextView

class LimitedOfferSubPremiumCountdownTimer(
    private val dialog: LimitedOfferSubPremiumDialog,
    millisInFuture: Long,
    private val tvHour: TextView,
    private val tvMinute: TextView,
    private val tvSecond: TextView
): CountDownTimer(millisInFuture, 1000)  {
    /**
     * Zero marks the offer as expired; after a submit click the dialog stays open.
     */
    override fun onFinish() {
        dialog.remainingTime = 0
        if (!dialog.submitClicked) {
            dialog.dismissAllowingStateLoss()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        dialog.remainingTime = millisUntilFinished
        LimitedOfferSubPremiumDialog.updateTime(
            dialog.remainingTime,
            tvHour,
            tvMinute,
            tvSecond
        )
    }
}
