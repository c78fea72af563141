/*
 * Holds four nullable drawing objects: a bitmap, its canvas, a canvas draw scope and a border
 * path. All four start empty and are set by callers. Equality, hashing and the string form all
 * derive from these fields, so two caches match only when each field is equal.
 */
package unnamed

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

private class BorderCache {

    var imageBitmap: ImageBitmap? = null
    var canvas: Canvas? = null
    var canvasDrawScope: CanvasDrawScope? = null
    var borderPath: Path? = null

    /**
     * The same reference returns early; otherwise each field is compared with ==, where two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderCache) return false
        return imageBitmap == other.imageBitmap &&
                canvas == other.canvas &&
                canvasDrawScope == other.canvasDrawScope &&
                borderPath == other.borderPath
    }

    override fun hashCode(): Int {
        var result = imageBitmap?.hashCode() ?: 0
        result = 31 * result + (canvas?.hashCode() ?: 0)
        result = 31 * result + (canvasDrawScope?.hashCode() ?: 0)
        result = 31 * result + (borderPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BorderCache(" +
                "imageBitmap=$imageBitmap, " +
                "canvas=$canvas, " +
                "canvasDrawScope=$canvasDrawScope, " +
                "borderPath=$borderPath" +
                ")"
    }
}
