/*
 * Shows a five-second notice that an ad will play, with a live countdown. When the dialog closes,
 * it tells the listener whether to show the ad or just close. shouldShowAd defaults to true, and
 * only the close icon sets it to false. So running out the timer, tapping the background or any
 * other dismissal leads to onShowAd, while the close icon leads to onDismiss.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.DialogWatchForceAdBinding
import com.sollano.shortdrama.interfaces.listener.DialogWatchForceAdListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.isCanShowDialog

class WatchForceAdDialog : BaseDialogFragment() {
    private val binding by lazy { DialogWatchForceAdBinding.inflate(layoutInflater) }

    var listener: DialogWatchForceAdListener? = null
    var shouldShowAd = true
    private var countdownTimer: CountDownTimer? = null

    override fun initView(): View {
        binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The close icon is the one path that skips the ad.
                shouldShowAd = false
                dismissAllowingStateLoss()
            }
        })
        binding.ivBackground.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                shouldShowAd = true
                dismissAllowingStateLoss()
            }
        })
        return binding.root
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogWatchForceAdStyle)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mCancelableDialog = false
        mCanceledOnTouchOutsideDialog = false

        val tvMessage = binding.tvMessage

        countdownTimer?.cancel()

        // The timer runs for totalTime plus 500 ms. This gives a first tick at about 5500 ms,
        // which shows 5, and later ticks that show 4, 3, 2 and 1 before onFinish.
        val totalTime = 5L * 1000

        setupUI(tvMessage, 5)

        countdownTimer = object : CountDownTimer(totalTime + 500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick skips the UI update when the dialog can no longer be shown.
                if (this@WatchForceAdDialog.isCanShowDialog()) {
                    setupUI(tvMessage, millisUntilFinished / 1000)
                }
            }

            override fun onFinish() {
                this@WatchForceAdDialog.shouldShowAd = true
                dismissAllowingStateLoss()
            }
        }
        countdownTimer?.start()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The timer is cancelled so that onFinish cannot dismiss the dialog again after it has
        // closed.
        countdownTimer?.cancel()
        if (shouldShowAd) {
            listener?.onShowAd()
        } else {
            listener?.onDismiss()
        }

        super.onDismiss(dialog)
    }

    private fun setupUI(textView: TextView?, second: Long) {
        val text1 = App.instance.getString(R.string.msg_automatically_play_ads_for_unlock)
        val suffix = App.instance.getString(
            if (second > 1) {
                R.string.label_seconds
            } else {
                R.string.label_second
            }
        )

        val text = "$text1 $second $suffix"

        val spannable = SpannableStringBuilder(text)
        val whiteColor = ForegroundColorSpan(Color.parseColor("#999999"))
        val redColor = ForegroundColorSpan(Color.parseColor("#ED2C25"))

        spannable.setSpan(whiteColor, 0, text1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The red span starts after the joining space and covers the number and its unit. The grey
        // span covers only the message.
        spannable.setSpan(redColor, text1.length + 1, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView?.text = spannable
    }

    companion object {
        fun newInstance() : WatchForceAdDialog {
            return WatchForceAdDialog().apply {
                arguments = Bundle()
            }
        }
    }
}
