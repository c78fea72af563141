package unnamed

import android.os.Bundle
import androidx.annotation.RequiresApi
import java.io.Serializable

/**
 * Bundle reads through the typed API of Android 13 (API 33), where the untyped one is deprecated.
 */
object BundleCompatHelper {
    @RequiresApi(33)
    fun getSerializable(bundle: Bundle, key: String): Serializable? =
        bundle.getSerializable(key, Serializable::class.java)
}
