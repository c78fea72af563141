/*
 * Holds the state kept beside a wrapped composition: its owner and content, the composition
 * reference, a disposed flag and a visibility state that starts true.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class WrappedComposition(var owner: Any?, var original: (Composer, Int) -> Unit) {
    var composition: Composition? = null
    var disposed: Boolean = false
    val visible: MutableState<Boolean>

    init {
        this.visible = mutableStateOf(true)
    }
}
