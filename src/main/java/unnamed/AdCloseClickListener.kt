package unnamed

import android.view.View
import com.sollano.shortdrama.ads.NativeAdsListener
import com.sollano.shortdrama.ads.template.TemplateView

/**
 * The close button of a native ad template: stops the close countdown, hides the template and
 * tells the listener the ad closed.
 */
class AdCloseClickListener(
    private val templateView: TemplateView,
    private val listener: NativeAdsListener?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        templateView.closeCountdown?.cancel()
        templateView.visibility = View.GONE
        listener?.onAdClosed()
    }
}
