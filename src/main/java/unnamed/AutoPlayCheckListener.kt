package unnamed

import android.widget.CompoundButton
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.ConfigBusiness

/**
 * The wallet's auto-unlock switch: stores the user's choice and tells the other screens, as the
 * unlock dialog's auto-next toggle does.
 */
class AutoPlayCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        ConfigBusiness.instance.autoPlay(isChecked)
        App.instance.listenerUtils.notifyEnableAutoPlayChanged(isChecked)
    }
}
