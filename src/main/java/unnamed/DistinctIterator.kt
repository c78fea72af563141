/*
 * Yields each source element whose key is new and skips later elements with a seen key; keys stay
 * in a set for the iterator's whole lifetime.
 */
package unnamed

class DistinctIterator<T, K>(private val source: Iterator<T>, private val keySelector: (T) -> K) : AbstractIterator<T>() {
    private val seen = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val k = keySelector(next)
            if (seen.add(k)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
