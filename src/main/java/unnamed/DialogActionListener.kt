/*
 * Routes a dialog button click to one of four actions chosen by kind, casting target to the type
 * that action needs. Kinds 1, 2 and every other kind pass the dialog and button index on to static
 * helpers.
 */
package unnamed

import android.content.DialogInterface
import android.net.Uri
import com.applovin.impl.m3
import com.applovin.impl.t0
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.vungle.ads.internal.presenter.NativeAdPresenter

class DialogActionListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val loginManager = target as LoginManager
                // When the crash shield already marks this class as crashing, the logout is
                // skipped. A throw from logOut goes to the shield instead of escaping the click
                // handler.
                if (!CrashShieldHandler.isObjectCrashing(LoginButton.LoginClickListener::class.java)) {
                    try {
                        loginManager.logOut()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, LoginButton.LoginClickListener::class.java)
                    }
                }
            }
            1 -> NativeAdPresenter.a(target as NativeAdPresenter, dialog, which)
            2 -> m3.a(target as m3, dialog, which)
            else -> t0.c(target as Uri, dialog, which)
        }
    }
}
