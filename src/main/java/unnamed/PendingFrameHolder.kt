/*
 * Keeps one slot that holds null, a waiting Continuation, or the marker RecomposerKt.a or
 * RecomposerKt.b. It hands a stored Continuation out only once, because taking it puts
 * RecomposerKt.b in its place.
 */
package unnamed

import androidx.compose.runtime.RecomposerKt
import kotlin.coroutines.Continuation

class PendingFrameHolder {
    // Holds either the Continuation awaiting the next frame or one of the frame state markers.
    var pendingFrameContinuation: Any? = null

    /**
     * If the slot holds no Continuation, null is returned: a null slot becomes RecomposerKt.a,
     * either marker is left as it is, and any other value throws.
     */
    fun takePendingFrameContinuation(): Continuation<*>? {
        val pendingFrame: Any? = pendingFrameContinuation

        return if (pendingFrame is Continuation<*>) {
            pendingFrameContinuation = RecomposerKt.b
            pendingFrame
        } else {
            if (pendingFrame != RecomposerKt.a && pendingFrame != RecomposerKt.b) {
                if (pendingFrame != null) {
                    throw IllegalStateException("invalid pendingFrameContinuation $pendingFrame")
                }
                pendingFrameContinuation = RecomposerKt.a
            }
            null
        }
    }

}
