/*
 * Stores a flow's single element in a shared reference that must start as the NULL sentinel; a
 * second emission throws IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

class SingleElementCollector(
    val result: Ref.ObjectRef<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        require(result.element === NULL) { "Flow has more than one element" }
        result.element = value
    }
}
