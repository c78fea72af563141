/*
 * Turns a Bundle back into a BeginCreateCredentialResponse through the library's fromBundle,
 * passing on its nullable result.
 */
package unnamed

import android.os.Bundle
import androidx.credentials.provider.BeginCreateCredentialResponse

object BeginCreateCredentialBundles {
    fun toBeginCreateResponse(bundle: Bundle): BeginCreateCredentialResponse? {
        return BeginCreateCredentialResponse.fromBundle(bundle)
    }
}
