/*
 * Iterates unsigned values from first toward last by a signed step, yielding last exactly once and
 * then stopping. For example, 1u to 7u with step 3 yields 1, 4 and 7.
 */
package unnamed

class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    /**
     * A negative step wraps to a large ULong, so adding it subtracts modulo 2^64.
     */
    private val step = step.toULong()
    private val last = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = next
        if (value == last) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
