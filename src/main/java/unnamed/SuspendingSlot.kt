/*
 * A shared-flow slot whose waiter is null when free and NONE when allocated but idle, and
 * otherwise holds a parked continuation. allocateLocked and freeLocked switch waiter between null
 * and NONE. await parks the caller only by swapping NONE for its continuation, and resumes at once
 * if waiter holds anything else.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.NONE
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlinx.coroutines.flow.internal.EMPTY_RESUMES
import kotlinx.coroutines.internal.value

class SuspendingSlot : AbstractSharedFlowSlot<StateFlowImpl<*>>() {
    val waiter = AtomicReference<Any?>(null)

    suspend fun await() {
        // Suspends only while the slot is idle
        suspendCancellableCoroutine<Unit> {
            if (waiter.compareAndSet(NONE, it)) return@suspendCancellableCoroutine
            // not idle: resume instantly
            it.resume(Unit)
        }
    }

    override fun allocateLocked(flow: StateFlowImpl<*>): Boolean {
        // Only a free slot can be allocated
        waiter.value = if (waiter.value == null) NONE else return false
        return true
    }

    /**
     * Clears the waiter without resuming any continuation it held, and hands back no resumes.
     */
    override fun freeLocked(flow: StateFlowImpl<*>): Array<Continuation<Unit>?> {
        waiter.value = null
        return EMPTY_RESUMES
    }
}
