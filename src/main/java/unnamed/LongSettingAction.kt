/*
 * Applies one long value to the argument, whose kind type decides. Codes 0 and 1 set a database's
 * maximum size or page size, 2 ignores the argument and returns the value, and 3 and any other
 * code pass both to helper calls.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase
import io.ktor.client.plugins.HttpTimeoutConfig

/** Applies a long value to a database or an HTTP timeout config, picked by [type]. */
class LongSettingAction(
    val value: Long,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val db = p1 as SupportSQLiteDatabase
                return db.setMaximumSize(value)
            }
            1 -> {
                val db = p1 as SupportSQLiteDatabase
                db.pageSize = value
                return null
            }
            2 -> return value
            3 -> return com.moloco.sdk.acm.http.f.a(value, p1 as HttpTimeoutConfig)
            else -> return com.moloco.sdk.xenoss.sdkdevkit.android.core.a_2.a(value, p1 as HttpTimeoutConfig)
        }
    }
}
