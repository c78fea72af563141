/*
 * A mutable pair of float coordinates, compared and hashed by both x and y.
 */
package unnamed

class PathPoint {
    var x: Float = 0f
    var y: Float = 0f

    fun reset() {
        x = 0f
        y = 0f
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PathPoint) return false

        if (!x.equals(o.x)) return false
        if (!y.equals(o.y)) return false

        return true
    }

    /**
     * Changing x or y changes this hash, so don't move a point held in a hash set.
     */
    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

    override fun toString(): String {
        return "PathPoint(x=$x, y=$y)"
    }
}
