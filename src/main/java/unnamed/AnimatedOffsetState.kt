/*
 * Holds one item's position state: a mutable index, a Compose-observed visibility flag that starts
 * false, an IntOffset animation and a plain offset field.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

class AnimatedOffsetState(initialOffset: IntOffset, index: Int) {
    var index: Int = index
    val visible: MutableState<Boolean> = mutableStateOf(false)
    val offsetAnimation = Animatable(initialOffset, IntOffset.VectorConverter)
    var offset: IntOffset = initialOffset
}
