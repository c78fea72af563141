package unnamed

import android.os.Bundle
import androidx.credentials.provider.BeginCreateCredentialResponse
import androidx.credentials.provider.utils.BeginCreateCredentialUtil

object BeginCreateCredentialBundles {
    /**
     * Gives null when the bundle holds no platform response under this key; otherwise converts it
     * to the Jetpack type.
     */
    fun toBeginCreateResponse(bundle: Bundle): BeginCreateCredentialResponse? {
        return bundle.getParcelable(
            "androidx.credentials.provider.BeginCreateCredentialResponse",
            android.service.credentials.BeginCreateCredentialResponse::class.java
        )?.let { BeginCreateCredentialUtil.convertToJetpackResponse(it) }
    }
}
