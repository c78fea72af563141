/*
 * A draw modifier that runs the supplied onDraw lambda inside the content draw scope and passes
 * the inspector info to its base class.
 */
package unnamed

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

/**
 * An implementation of the [DrawModifier] interface where the draw method is set using the [onDraw]
 */
class OnDrawModifier(
    val onDraw: ContentDrawScope.() -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : DrawModifier, InspectorValueInfo(inspectorInfo) {
    override fun ContentDrawScope.draw() {
        onDraw()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? OnDrawModifier ?: return false
        // Equality and hashCode use only onDraw, so inspector info never affects whether two
        // instances compare equal.
        return onDraw == otherModifier.onDraw
    }

    override fun hashCode(): Int {
        return onDraw.hashCode()
    }
}
