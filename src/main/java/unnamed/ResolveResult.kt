/*
 * Reads the State's value once at construction, so later changes are not reflected.
 */
package unnamed

import androidx.compose.runtime.State

class ResolveResult(
    val state: State<*>
) {
    val value = state.value
}
