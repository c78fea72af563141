package unnamed

import android.os.CountDownTimer
import android.view.View
import com.sollano.shortdrama.ads.NativeAdsListener
import com.sollano.shortdrama.ads.template.TemplateView

/**
 * The 15 s countdown beside a native ad's close button: the label shows the seconds left ("15s",
 * "14s", ...) and at the end the ad closes as if the button were tapped.
 */
class AdCloseCountdownTimer(
    private val templateView: TemplateView,
    private val listener: NativeAdsListener?
) : CountDownTimer(15_000L, 1_000L) {

    override fun onTick(millisUntilFinished: Long) {
        templateView.closeTimerView?.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        templateView.closeTimerView?.visibility = View.GONE
        AdCloseClickListener(templateView, listener).onClick(templateView.closeButton)
    }
}
