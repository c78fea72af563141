/*
 * Writes every value a flow emits into one Compose state, with kind choosing the expected type.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(val state: MutableState<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null Boolean; null or another type makes the cast throw.
                val booleanValue = value as Boolean
                state.value = booleanValue
            }
            1 -> {
                // Kind 1 and every other kind behave the same, and a null range is stored as null.
                val range = value as IntRange?
                state.value = range
            }
            else -> {
                val range = value as IntRange?
                state.value = range
            }
        }
    }
}
