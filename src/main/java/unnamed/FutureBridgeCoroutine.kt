/*
 * Bridges a coroutine to a CompletableFuture. Normal completion completes the future with the
 * result, and failure or cancellation completes it exceptionally with the cause. Any call of
 * apply, whatever its arguments, cancels the coroutine.
 */
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.function.BiFunction

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class FutureBridgeCoroutine(
    context: CoroutineContext,
    private val future: CompletableFuture<Any?>
) : AbstractCoroutine<Any?>(context, true, true), BiFunction<Any?, Throwable?, Unit?> {

    override  fun onCancelled(cause: Throwable, handled: Boolean) {
        future.completeExceptionally(cause)
    }

    override  fun onCompleted(value: Any?) {
        future.complete(value)
    }

    override fun apply(t: Any?, u: Throwable?) {
        cancel()
    }
}
