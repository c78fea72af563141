/*
 * Acts on the value by kind: 0 throws a SecurityException with the value as message, while other
 * kinds only cast and discard it.
 */
package unnamed

import androidx.core.util.Consumer

import com.appsflyer.adrevenue.data.model.AppsFlyerAdEvent

class EventConsumer(val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        if (kind == 0) {
            throw SecurityException(t as String?)
        } else if (kind == 1) {
            // Accepts the message without acting on it
            t as String?
        } else {
            // Null or a non-AppsFlyerAdEvent value fails this cast.
            val adEvent = t as AppsFlyerAdEvent
            // No-op
        }
    }
}
