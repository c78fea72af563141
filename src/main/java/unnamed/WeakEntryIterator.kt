/*
 * Walks a WeakEntryMap's parallel refs and values arrays and yields transform(key, value) for each
 * slot whose key can still be fetched and whose value, unwrapped from a ValueHolder, is non-null.
 * Removal is unsupported.
 */
package unnamed

class WeakEntryIterator(
    private val map: WeakEntryMap,
    private val transform: (key: Any, value: Any) -> Any
) : MutableIterator<Any?> {
    /**
     * Starts at -1 so that the constructor's advance call examines slot 0 first.
     */
    private var index = -1
    private lateinit var key: Any
    private lateinit var value: Any

    init {
        advance()
    }

    // moves to the next slot whose key is still referenced and whose value is present
    fun advance() {
        while (true) {
            index++
            if (index >= map.size) break
            key = map.refs[index]?.get() ?: continue
            value = map.values[index].let { if (it is ValueHolder<*>) it.value else it } ?: continue
            break
        }
    }

    override fun hasNext(): Boolean = index < map.size

    override fun next(): Any = if (index < map.size) {
        transform(key, value).also { advance() }
    } else throw NoSuchElementException()

    override fun remove(): Unit = throw UnsupportedOperationException()
}
