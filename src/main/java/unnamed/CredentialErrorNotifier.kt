/*
 * A Runnable that, when run, passes the stored credential-creation exception to onError of the
 * controller's callback, reading that callback from the controller at run time.
 */
package unnamed

import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController

/** Reports a credential creation error to the controller's callback. */
class CredentialErrorNotifier(
    val controller: CredentialProviderCreatePublicKeyCredentialController,
    val createException: CreateCredentialException,
    val type: Int
) : Runnable {

    override fun run() {
        // Both branches make the same onError call.
        when (type) {
            0 -> controller.callback.onError(createException)
            else -> controller.callback.onError(createException)
        }
    }
}
