/*
 * Adapts a CancellableContinuationImpl to the Waiter interface by forwarding each
 * cancellation-handler registration, with its segment and slot index, directly to the wrapped
 * continuation.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class CancellableWaiter implements Waiter {
    public final CancellableContinuationImpl<?> continuation;

    public CancellableWaiter(CancellableContinuationImpl<?> continuation) {
        this.continuation = continuation;
    }

    @Override // kotlinx.coroutines.Waiter
    public final void invokeOnCancellation(Segment<?> segment, int i) {
        this.continuation.invokeOnCancellation(segment, i);
    }
}
