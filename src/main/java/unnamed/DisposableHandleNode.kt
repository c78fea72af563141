/*
 * A linked-list node that runs its handler with a null cause when disposed.
 */
package unnamed

import io.ktor.util.internal.LockFreeLinkedListNode

import kotlinx.coroutines.DisposableHandle

class DisposableHandleNode(
    @JvmField val handler: (Throwable?) -> Unit
) : LockFreeLinkedListNode(), DisposableHandle {
    override fun dispose() = handler(null)
}
