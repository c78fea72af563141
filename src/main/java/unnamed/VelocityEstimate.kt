/*
 * Value type for an estimated pointer velocity with its sample duration, offset and confidence,
 * giving structural equality, hashing and printing over all four fields.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class VelocityEstimate(
    val pixelsPerSecond: Offset,
    val durationMillis: Long,
    val offset: Offset,
    val confidence: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VelocityEstimate) return false

        if (pixelsPerSecond != other.pixelsPerSecond) return false
        // compareTo treats NaN as equal to NaN and tells 0f apart from -0f, which matches
        // Float.hashCode below.
        if (confidence.compareTo(other.confidence) != 0) return false
        if (durationMillis != other.durationMillis) return false
        if (offset != other.offset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pixelsPerSecond.hashCode()
        result = 31 * result + confidence.hashCode()
        result = 31 * result + durationMillis.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun toString(): String {
        return "VelocityEstimate(pixelsPerSecond=$pixelsPerSecond, confidence=$confidence, " +
                "durationMillis=$durationMillis, offset=$offset)"
    }

    companion object {
        /**
         * Zero velocity, duration and offset, with confidence 1.
         */
        val ZERO = VelocityEstimate(Offset.Zero, 0, Offset.Zero, 1f)
    }
}
