package unnamed

import com.sollano.shortdrama.ui.dialog.ConfirmDialog

/**
 * A link tapped in ConfirmDialog's message (kind 0 a resource message, 1 a string one): the URL
 * goes to the dialog's clickLinkListener.
 */
class LinkClickAction(private val dialog: ConfirmDialog, private val kind: Int) : (String) -> Unit {
    override fun invoke(url: String) {
        dialog.clickLinkListener?.invoke(url)
    }
}
