/*
 * Sits in a chain of focused-bounds observers. onModifierLocalsUpdated picks up the observer
 * provided by an enclosing modifier, and each invocation stores the coordinates, runs handler,
 * then passes them up that chain. Because value returns this, modifiers below receive this object
 * as their parent.
 */
package unnamed

import androidx.compose.foundation.modifierLocalFocusedBoundsObserver
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * Provides itself as the focused bounds observer and forwards received layout
 * coordinates to [handler] and to the observer provided above it.
 */
class FocusedBoundsObserver(
    val handler: (LayoutCoordinates?) -> Unit
) : ModifierLocalConsumer,
    ModifierLocalProvider<((LayoutCoordinates?) -> Unit)?>,
    (LayoutCoordinates?) -> Unit {
    var observer: ((LayoutCoordinates?) -> Unit)? = null

    /**
     * Holds the last coordinates received; null is stored as well as forwarded.
     */
    var coordinates: LayoutCoordinates? = null

    override val key: ProvidableModifierLocal<((LayoutCoordinates?) -> Unit)?>
        get() = modifierLocalFocusedBoundsObserver
    override val value: (LayoutCoordinates?) -> Unit
        get() = this

    override fun invoke(coordinates: LayoutCoordinates?) {
        this.coordinates = coordinates
        handler(coordinates)
        // Runs after handler, so the local handler sees the change before enclosing observers do;
        // with no enclosing observer, the call stops here.
        observer?.invoke(coordinates)
    }

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        with(scope) {
            val current = modifierLocalFocusedBoundsObserver.current
            if (current != observer) {
                observer = current
            }
        }
    }
}
