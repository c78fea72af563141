/*
 * Wraps a MutableList in a list iterator whose cursor convention depends on mode: in mode 0 the
 * cursor holds the index just before the next element, and in other modes it holds the next
 * element's index.
 */
package unnamed

// mode 1 is a plain forward iterator; any other mode keeps the cursor one position behind
class IndexedListIterator<E : Any?>(
    private val list: MutableList<E>,
    cursor: Int,
    private val mode: Int
) : MutableListIterator<E> {
    /**
     * For the list [a,b,c] started at 0, mode 0 begins at -1 and next() returns a, leaving 0; mode
     * 1 begins at 0 and leaves 1, so both then report nextIndex 1.
     */
    var cursor: Int = if (mode == 1) cursor else cursor - 1

    override fun add(element: E) {
        when (mode) {
            0 -> {
                // Inserts just after the cursor and steps onto the new element, so the following
                // next() returns the element that was at that position before.
                list.add(++cursor, element)
            }

            else -> {
                list.add(cursor, element)
                cursor++
            }
        }
    }

    override fun hasNext(): Boolean = when (mode) {
        0 -> cursor < list.size - 1
        else -> cursor < list.size
    }

    override fun hasPrevious(): Boolean = when (mode) {
        0 -> cursor >= 0
        else -> cursor > 0
    }

    override fun next(): E = when (mode) {
        0 -> list[++cursor]
        else -> list[cursor++]
    }

    override fun nextIndex(): Int = when (mode) {
        0 -> cursor + 1
        else -> cursor
    }

    override fun previous(): E = when (mode) {
        0 -> list[cursor--]
        else -> list[--cursor]
    }

    override fun previousIndex(): Int = when (mode) {
        0 -> cursor
        else -> cursor - 1
    }

    override fun remove() {
        when (mode) {
            0 -> {
                list.removeAt(cursor)
                cursor--
            }

            else -> {
                val i = --cursor
                list.removeAt(i)
            }
        }
    }

    override fun set(element: E) {
        list.set(if (mode == 0) cursor else cursor - 1, element)
    }
}
