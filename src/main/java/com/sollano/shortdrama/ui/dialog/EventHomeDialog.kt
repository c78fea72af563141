/*
 * Shows a promotional dialog whose background image and optional countdown depend on which
 * seasonal event ConfigBusiness enables; tapping the image closes it and opens TopupActivity.
 * remainingTime is shared by startCountdown, the timer callbacks and onDismiss. It starts at -1,
 * is seeded from App's stored event time and counts down each second. On dismissal it is written
 * back to App and SharedPreferences together with the current wall-clock time. navigatedToTopup,
 * set before dismissing, decides in onDismiss whether the hide-dialog notification is sent.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.databinding.DialogEventHomeBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.topup.TopupActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.visible

class EventHomeDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(): EventHomeDialog {
            val args = Bundle()
            val fragment = EventHomeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: DialogEventHomeBinding by lazy {
        DialogEventHomeBinding.inflate(layoutInflater)
    }

    /**
     * -1 means no countdown has started; startCountdown reseeds any value below one second, and
     * onDismiss saves only values of 0 or more.
     */
    var remainingTime = -1L
    var countDownTimer: CountDownTimer? = null

    // Shows the remaining time as zero-padded hours, minutes and seconds
    private fun updateTime(millis: Long, tvHour: TextView?, tvMinute: TextView?, tvSecond: TextView?) {
        // For example, 3725000 ms gives 3725 s: hour 1, minute 125/60 = 2, second 5, shown as
        // 01:02:05. Hours are not wrapped, so 90000 s shows 25.
        val totalSeconds = millis / 1000
        val hour = totalSeconds / 3600
        val minute = (totalSeconds % 3600) / 60
        val second = totalSeconds % 60
        tvHour?.text = if (hour < 10) "0$hour" else "$hour"
        tvMinute?.text = if (minute < 10) "0$minute" else "$minute"
        tvSecond?.text = if (second < 10) "0$second" else "$second"
    }

    fun startCountdown(tvHour: TextView?, tvMinute: TextView?, tvSecond: TextView?) {
        // Cancels any previous timer so two never update the same views.
        countDownTimer?.cancel()
        // With under one second left, including the initial -1, the time is re-read from App after
        // initTimeLimitedEventHome.
        if (remainingTime < 1000L) {
            App.instance.initTimeLimitedEventHome()
            remainingTime = App.instance.timeLimitedEventHome + 50
        }
        updateTime(remainingTime, tvHour, tvMinute, tvSecond)
        // Ticks every 1000 ms from the current remainingTime and stores each tick so onDismiss can
        // save it.
        countDownTimer = object : CountDownTimer(remainingTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingTime = millisUntilFinished
                updateTime(remainingTime, tvHour, tvMinute, tvSecond)
            }

            override fun onFinish() {
                // Set to 0 rather than -1 so onDismiss still saves the expired time.
                remainingTime = 0L
                dismissAllowingStateLoss()
            }
        }
        countDownTimer?.start()
    }

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogHomeEventStyle)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Sets the base class's cancel flags: cancelable true, canceled-on-touch-outside false.
        mCancelableDialog = true
        mCanceledOnTouchOutsideDialog = false
        with(ConfigBusiness.instance) {
            // Events are checked in order, so Halloween wins over Black Friday, Noel and New Year.
            // Only Halloween uses its own time layout, and the default branch shows no time
            // layout.
            if (isEnableEventHalloween) {
                ImageLoader.loadCoverDialogEvent(binding.ivBackground, urlDialogHalloween)
                binding.layoutTimeLimitedHalloween.root.visible()
            } else if (isEnableEventBlackFriday) {
                ImageLoader.loadCoverDialogEvent(binding.ivBackground, urlDialogBackFriday)
                binding.layoutTimeLimited.root.visible()
            } else if (isEnableEventNoel) {
                ImageLoader.loadCoverDialogEvent(binding.ivBackground, urlDialogNoel)
                binding.layoutTimeLimited.root.visible()
            } else if (isEnableEventNewYear) {
                ImageLoader.loadCoverDialogEvent(binding.ivBackground, urlDialogNewYear)
                binding.layoutTimeLimited.root.visible()
            } else {
                ImageLoader.loadCoverDialogEvent(binding.ivBackground, urlDialogEventHome)
            }
        }
        // The countdown is bound to whichever time layout was made visible above; with neither
        // visible, no timer starts and remainingTime stays -1.
        if (binding.layoutTimeLimitedHalloween.root.isVisible) {
            startCountdown(binding.layoutTimeLimitedHalloween.tvHour, binding.layoutTimeLimitedHalloween.tvMinute, binding.layoutTimeLimitedHalloween.tvSecond)
        } else if (binding.layoutTimeLimited.root.isVisible) {
            startCountdown(binding.layoutTimeLimited.tvHour, binding.layoutTimeLimited.tvMinute, binding.layoutTimeLimited.tvSecond)
        }
        App.instance.isMustShowHomeEventDialog = false
    }

    var navigatedToTopup = false
    override fun initView(): View {
        binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Set before dismissing because onDismiss reads it.
                navigatedToTopup = false
                dismissAllowingStateLoss()
            }
        })
        binding.ivBackground.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Set to true before dismissing so onDismiss skips the hide notification when the
                // user leaves for top-up.
                navigatedToTopup = true
                dismissAllowingStateLoss()

                // Navigate to Topup
                val intent = Intent(activity, TopupActivity::class.java)
                intent.putExtra(Constants.KEY_SOURCE, "EventHomeDialog")
                ActivityUtils.startActivity(intent)
            }
        })
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        App.instance.isShowingHomeDialog = false

        // save time remaining limited event home
        if (remainingTime >= 0) {
            // The remaining time and the moment it was saved are stored under separate preference
            // keys.
            App.instance.timeLimitedEventHome = remainingTime
            SPUtils.getInstance().put("PREF_KEY_TIME_LIMITED_EVENT_HOME", App.instance.timeLimitedEventHome)
            SPUtils.getInstance().put("PREF_LAST_TIME_LIMITED_EVENT_HOME", System.currentTimeMillis())
        }

        // Stops the timer so it cannot tick or dismiss again once the dialog is gone.
        countDownTimer?.cancel()
        if (!navigatedToTopup) {
            App.instance.listenerUtils.notifyHideHomeEventDialog()
        }
        // The parent's onDismiss runs last, after the state is saved and the timer is stopped.
        super.onDismiss(dialog)
    }

}
