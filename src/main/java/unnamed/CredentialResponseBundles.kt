/*
 * Reads a platform credential response stored in a Bundle and converts it to the Jetpack type.
 */
package unnamed

import android.os.Bundle
import androidx.credentials.provider.BeginGetCredentialResponse
import androidx.credentials.provider.utils.BeginGetCredentialUtil

internal object CredentialResponseBundles {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BeginGetCredentialResponse? {
        val frameworkResponse =
                bundle.getParcelable(
                        "androidx.credentials.provider.BeginGetCredentialResponse",
                        android.service.credentials.BeginGetCredentialResponse::class.java
                )

        // Returns null when nothing is stored under that key; otherwise it returns the converted
        // response.
        return frameworkResponse?.let {
            BeginGetCredentialUtil.convertToJetpackResponse(it)
        }
    }
}
