/*
 * Groups per-ripple state: a bounded flag and alpha state fixed at construction, an animated float
 * starting at 0, and a mutable interaction list with a current interaction.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State

class RippleData(val bounded: Boolean, val rippleAlpha: State<RippleAlpha>) {
    val animatable = Animatable(0f)
    val interactions = mutableListOf<Interaction>()
    var currentInteraction: Interaction? = null
}
