package unnamed

import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.DataApiResponse
import com.sollano.shortdrama.ui.login.LoginActivity
import com.sollano.shortdrama.utils.openWebView

/**
 * The login screen's callbacks. kind 0: a link of the terms text was tapped (the argument is its
 * URL), which opens in the in-app web view. kind 1: the login answer (DataApiResponse<Boolean>?)
 * arrived: the loading dialog goes; on success the screen says so and closes, otherwise the
 * server's message (or the common failure) is shown and the screen stays.
 */
class LoginClickHandler(private val activity: LoginActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.openWebView(value as String?)

            else -> {
                val result = value as DataApiResponse<*>?
                activity.hideDialogLoading()
                if (result?.data == true) {
                    ToastUtils.showShort(R.string.login_success)
                    activity.finish()
                } else {
                    val message = result?.messageError
                    if (message.isNullOrEmpty()) {
                        ToastUtils.showShort(R.string.login_failure)
                    } else {
                        ToastUtils.showShort(message)
                    }
                }
            }
        }
    }
}
