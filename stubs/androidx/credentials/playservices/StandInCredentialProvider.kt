// Stand-in for Google sign-in through Credential Manager: the Play services provider of
// credentials-play-services-auth needs Google Play services, which can't be had here. Registered in
// the manifest under androidx.credentials.CREDENTIAL_PROVIDER_KEY, as that library registers its
// own, it answers a Google ID-token request (GetGoogleIdOption) with the ID token of the Google
// account on this device: the JVM's system property "signin.google.id_token", which a test or a run
// sets. Without one it answers that there is no credential. It creates and clears nothing. Written
// from the app's caller (ui/login/LoginActivity).
package androidx.credentials.playservices

import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor

/** Credential Manager makes it with the app's context (CredentialProviderFactory). */
class StandInCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    override fun isAvailableOnDevice(): Boolean = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        val token = System.getProperty(ID_TOKEN).orEmpty()
        executor.execute {
            if (token.isNotEmpty() && request.credentialOptions.any { it is GetGoogleIdOption }) {
                // The account's id is required by the credential; the app reads only the token.
                val credential = GoogleIdTokenCredential.Builder().setId("google-account").setIdToken(token).build()
                callback.onResult(GetCredentialResponse(credential))
            } else {
                callback.onError(NoCredentialException("No Google account on this device"))
            }
        }
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Google sign-in creates no credential")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        executor.execute { callback.onResult(null) }
    }

    companion object {
        const val ID_TOKEN = "signin.google.id_token"
    }
}
