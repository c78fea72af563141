/*
 * Performs one of two dialog actions chosen at construction: action 0 inflates and returns the
 * dialog's view binding, and any other value dismisses the dialog and returns Unit.
 */
package unnamed

import com.sollano.shortdrama.databinding.DialogRateAppBinding
import com.sollano.shortdrama.ui.setting.RateAppDialog

class RateAppDialogAction(
    private val dialog: RateAppDialog,
    private val actionType: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (actionType) {
            0 -> {
                with(dialog) {
                    DialogRateAppBinding.inflate(layoutInflater)
                }
            }

            else -> {
                dialog.dismissAllowingStateLoss()
                Unit
            }
        }
    }
}
