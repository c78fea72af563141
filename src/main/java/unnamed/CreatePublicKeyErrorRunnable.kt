/*
 * Passes a JSON failure from public key credential creation to the controller's callback as an
 * error, packaged as a Runnable.
 */
package unnamed

import androidx.credentials.exceptions.domerrors.EncodingError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController
import org.json.JSONException

class CreatePublicKeyErrorRunnable(private val controller: CredentialProviderCreatePublicKeyCredentialController, private val exception: JSONException, private val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            // Kind 0 wraps the exception message in an encoding DOM error; any other kind lets the
            // controller convert the exception itself.
            0 -> controller.callback.onError(CreatePublicKeyCredentialDomException(EncodingError(), exception.message))
            else -> controller.callback.onError(controller.JSONExceptionToPKCError(exception))
        }
    }
}
