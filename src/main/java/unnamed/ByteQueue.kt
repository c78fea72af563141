package unnamed

/**
 * A byte queue based on a byte array.
 */
class ByteQueue {
    // 1 for the empty instance whose toString() is "", 0 for the array-backed one
    val kind: Int
    var start: Int = 0
    var end: Int = 0
    var limit: Int = 0
    var buffer: Any? = null

    constructor() {
        kind = 1
    }

    constructor(limit: Int, start: Int)
    {
        kind = 0
            this.limit = limit
        this.start = start
        // Capacity is start * 2 - 1, e.g. start 4 gives 7 bytes; start 0 gives -1 and ByteArray
        // throws.
        buffer = ByteArray(start * 2 - 1)
        end = start
    }

    fun size(): Int {

        return end - start
    }

    override fun toString(): String {
        return when (kind) {
            1 -> ""
            else -> super.toString()
        }
    }
}
