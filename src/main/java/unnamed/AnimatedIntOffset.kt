package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

// Classes: AnimatedIntOffset
class AnimatedIntOffset(var initialOffset: Long, var position: Int) {
    // initialOffset holds an IntOffset packed as x in the high and y in the low 32 bits
    val offsetAnimatable = Animatable(IntOffset((initialOffset shr 32).toInt(), initialOffset.toInt()),
        IntOffset.VectorConverter, null)

    /**
     * Starts false. The animatable above is built once from initialOffset, so reassigning
     * initialOffset later does not move it.
     */
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
}
