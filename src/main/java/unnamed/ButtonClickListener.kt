package unnamed

import android.view.View
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.dialog.ConfirmDialog

/**
 * A button of ConfirmDialog: kind 0 the negative one, which only closes the dialog; any other kind
 * the positive one, which runs the dialog's callback first.
 */
class ButtonClickListener(private val dialog: ConfirmDialog, private val kind: Int) : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        if (kind != 0) {
            dialog.callback?.invoke()
        }
        dialog.dismissAllowingStateLoss()
    }
}
