package unnamed

import android.view.View
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.dialog.ConfirmDialog
import com.sollano.shortdrama.ui.dialog.ConfirmType

/**
 * A button of ConfirmDialog: kind 0 the negative one, any other kind the positive one. Either
 * tells the dialog's callback which was tapped, then closes the dialog.
 */
class ButtonClickListener(private val dialog: ConfirmDialog, private val kind: Int) : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        dialog.callback?.invoke(if (kind == 0) ConfirmType.negative else ConfirmType.positive)
        dialog.dismissAllowingStateLoss()
    }
}
