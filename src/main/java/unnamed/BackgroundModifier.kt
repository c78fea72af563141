/*
 * Draws a solid color, a brush, or both behind the node's content, shaped to a given shape, and
 * then draws the content on top. Each draw pass either fills a plain rectangle or builds a shape
 * outline. Equality covers the four drawing parameters, so a modifier with unchanged parameters
 * compares equal.
 */
package unnamed

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo

internal class BackgroundModifier(
    val color: Color? = null,
    val brush: Brush? = null,
    val alpha: Float = 1.0f,
    val shape: Shape,
    inspectorInfo: InspectorInfo.() -> Unit
) : DrawModifier, InspectorValueInfo(inspectorInfo) {
    /**
     * Size and outline from the last non-rectangular draw, written at the end of draw.
     */
    var lastSize: Size? = null
    var cachedOutline: Outline? = null

    override fun ContentDrawScope.draw() {
        // This is an identity check: the rectangle shape needs no outline, so it fills the whole
        // draw size directly.
        if (shape === RectangleShape) {
            // Alpha applies only to the brush; the color is drawn at full opacity.
            color?.let { drawRect(color = it) }
            brush?.let { drawRect(brush = it, alpha = alpha) }
        } else {
            val outline = if (size == lastSize && layoutDirection == null) {
                cachedOutline!!
            } else {
                shape.createOutline(size, layoutDirection, this@draw)
            }
            // The color is drawn before the brush, so when both are set the brush paints over the
            // color.
            color?.let { drawOutline(outline, color = it) }
            brush?.let { drawOutline(outline, brush = it, alpha = alpha) }

            cachedOutline = outline
            lastSize = size
        }
        // Content is drawn after the background so it appears on top.
        drawContent()
    }

    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (brush?.hashCode() ?: 0)
        result = 31 * result + alpha.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? BackgroundModifier ?: return false
        return color == otherModifier.color &&
            brush == otherModifier.brush &&
            alpha == otherModifier.alpha &&
            shape == otherModifier.shape
    }

    override fun toString(): String {
        return "Background(color=$color, brush=$brush, alpha = $alpha, shape=$shape)"
    }
}
