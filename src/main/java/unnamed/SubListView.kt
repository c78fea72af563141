/*
 * Presents the slice fromIndex until toIndex of a backing mutable list as a list of its own, with
 * indices relative to fromIndex. Every change that adds or removes elements goes to the backing
 * list and moves toIndex by the same count, so size stays toIndex minus fromIndex. Direct edits to
 * the backing list do not update toIndex. The mode picks the androidx.collection index checks for
 * 0 and the Compose runtime checks otherwise, and it is passed on to nested views and iterators.
 * Apart from that choice, the two branches of each method do the same work.
 */
package unnamed

import androidx.collection.checkIndex as checkObjectListIndex
import androidx.collection.checkSubIndex as checkObjectListSubIndex
import androidx.compose.runtime.collection.checkIndex as checkVectorIndex
import androidx.compose.runtime.collection.checkSubIndex as checkVectorSubIndex

/**
 * A view of the range [fromIndex] until [toIndex] of [list]; changes made through it
 * are written through to [list].
 */
class SubListView<T>(
    val list: MutableList<T>,
    val fromIndex: Int,
    var toIndex: Int,
    val mode: Int
) : MutableList<T> {
    /**
     * Appends just after the slice's last element in the backing list. For example, with fromIndex
     * 2 and toIndex 5, the element lands at backing index 5 and toIndex becomes 6.
     */
    override fun add(element: T): Boolean {
        when (mode) {
            0 -> {
                list.add(toIndex++, element)
                return true
            }

            else -> {
                list.add(toIndex++, element)
                return true
            }
        }
    }

    /**
     * The index is relative to the slice and is shifted by fromIndex without a bounds check here.
     * The result is true exactly when elements is non-empty.
     */
    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        when (mode) {
            0 -> {
                list.addAll(index + fromIndex, elements)
                toIndex += elements.size
                return elements.isNotEmpty()
            }

            else -> {
                list.addAll(index + fromIndex, elements)
                toIndex += elements.size
                return elements.isNotEmpty()
            }
        }
    }

    override fun clear() {
        when (mode) {
            0 -> {
                // Removes from the highest index down, so each removal shifts only entries that
                // have already been visited.
                for (i in toIndex - 1 downTo fromIndex) {
                    list.removeAt(i)
                }
                toIndex = fromIndex
            }

            else -> {
                for (i in toIndex - 1 downTo fromIndex) {
                    list.removeAt(i)
                }
                toIndex = fromIndex
            }
        }
    }

    override fun remove(element: T): Boolean {
        when (mode) {
            0 -> {
                // Only the first match is removed. Returning right after removeAt avoids reading
                // indices that have just shifted.
                for (i in fromIndex until toIndex) {
                    if (list[i] == element) {
                        list.removeAt(i)
                        toIndex--
                        return true
                    }
                }
                return false
            }

            else -> {
                for (i in fromIndex until toIndex) {
                    if (list[i] == element) {
                        list.removeAt(i)
                        toIndex--
                        return true
                    }
                }
                return false
            }
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        when (mode) {
            0 -> {
                // Inserting at toIndex puts the whole batch after the slice's current last
                // element, and toIndex then grows by the batch size.
                list.addAll(toIndex, elements)
                toIndex += elements.size
                return elements.isNotEmpty()
            }

            else -> {
                list.addAll(toIndex, elements)
                toIndex += elements.size
                return elements.isNotEmpty()
            }
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        when (mode) {
            0 -> {
                // remove keeps toIndex current, so comparing it before and after tells whether
                // anything was removed. Each element is removed until no copy is left.
                val oldSize = toIndex
                elements.forEach { while (remove(it)) {} }
                return oldSize != toIndex
            }

            else -> {
                val oldSize = toIndex
                elements.forEach { while (remove(it)) {} }
                return oldSize != toIndex
            }
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        when (mode) {
            0 -> {
                val oldSize = toIndex
                // Walks downward so that a removal does not shift unvisited entries. For example,
                // with slice [a, b, a] and elements {a}, only b is removed and the result is true.
                for (i in toIndex - 1 downTo fromIndex) {
                    if (list[i] !in elements) {
                        list.removeAt(i)
                        toIndex--
                    }
                }
                return oldSize != toIndex
            }

            else -> {
                val oldSize = toIndex
                for (i in toIndex - 1 downTo fromIndex) {
                    if (list[i] !in elements) {
                        list.removeAt(i)
                        toIndex--
                    }
                }
                return oldSize != toIndex
            }
        }
    }

    override fun removeAt(index: Int): T {
        when (mode) {
            0 -> {
                // The index is checked against the slice, then offset into the backing list.
                // toIndex shrinks by one to keep the size right.
                checkObjectListIndex(index)
                return list.removeAt(index + fromIndex).also {
                    toIndex--
                }
            }

            else -> {
                checkVectorIndex(index)
                return list.removeAt(index + fromIndex).also {
                    toIndex--
                }
            }
        }
    }

    /**
     * Replacing an element does not change the size, so toIndex is left alone. The previous
     * element is returned.
     */
    override fun set(index: Int, element: T): T {
        when (mode) {
            0 -> {
                checkObjectListIndex(index)
                return list.set(index + fromIndex, element)
            }

            else -> {
                checkVectorIndex(index)
                return list.set(index + fromIndex, element)
            }
        }
    }

    /**
     * No index check happens here. An index equal to size appends at the slice's end.
     */
    override fun add(index: Int, element: T) {
        when (mode) {
            0 -> {
                list.add(index + fromIndex, element)
                toIndex++
            }

            else -> {
                list.add(index + fromIndex, element)
                toIndex++
            }
        }
    }

    /**
     * The nested view wraps this view and not the backing list, so its edits pass through these
     * methods and keep this toIndex current too. Any non-zero mode is passed on as 1.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        when (mode) {
            0 -> {
                checkObjectListSubIndex(fromIndex, toIndex)
                return SubListView(this, fromIndex, toIndex, 0)
            }

            else -> {
                checkVectorSubIndex(fromIndex, toIndex)
                return SubListView(this, fromIndex, toIndex, 1)
            }
        }
    }

    /**
     * Iterators work over this view, so their reads and writes go through the slice's own index
     * translation.
     */
    override fun iterator(): MutableIterator<T> = when (mode) {
        0 -> IndexedListIterator(this, 0, 0)
        else -> IndexedListIterator(this, 0, 1)
    }

    override fun listIterator(): MutableListIterator<T> = when (mode) {
        0 -> IndexedListIterator(this, 0, 0)
        else -> IndexedListIterator(this, 0, 1)
    }

    override fun listIterator(index: Int): MutableListIterator<T> = when (mode) {
        0 -> IndexedListIterator(this, index, 0)
        else -> IndexedListIterator(this, index, 1)
    }

    /**
     * Scans from the end and converts the hit back to a slice index. For example, with fromIndex
     * 3, a match at backing index 5 returns 2.
     */
    override fun lastIndexOf(element: T): Int {
        when (mode) {
            0 -> {
                for (i in toIndex - 1 downTo fromIndex) {
                    if (list[i] == element) {
                        return i - fromIndex
                    }
                }
                return -1
            }

            else -> {
                for (i in toIndex - 1 downTo fromIndex) {
                    if (list[i] == element) {
                        return i - fromIndex
                    }
                }
                return -1
            }
        }
    }

    /**
     * The slice is empty whenever its two bounds meet, for instance after clear sets toIndex back
     * to fromIndex.
     */
    override fun isEmpty(): Boolean {
        when (mode) {
            0 -> return fromIndex == toIndex
            else -> return fromIndex == toIndex
        }
    }

    override fun indexOf(element: T): Int {
        when (mode) {
            0 -> {
                for (i in fromIndex until toIndex) {
                    if (list[i] == element) {
                        return i - fromIndex
                    }
                }
                return -1
            }

            else -> {
                for (i in fromIndex until toIndex) {
                    if (list[i] == element) {
                        return i - fromIndex
                    }
                }
                return -1
            }
        }
    }

    override fun get(index: Int): T {
        when (mode) {
            0 -> {
                checkObjectListIndex(index)
                return list[index + fromIndex]
            }

            else -> {
                checkVectorIndex(index)
                return list[index + fromIndex]
            }
        }
    }

    /**
     * Each element costs a linear scan through contains. An empty collection returns true.
     */
    override fun containsAll(elements: Collection<T>): Boolean {
        when (mode) {
            0 -> {
                for (element in elements) if (!contains(element)) return false
                return true
            }

            else -> {
                for (element in elements) if (!contains(element)) return false
                return true
            }
        }
    }

    /**
     * Derived from the bounds alone, so it is only correct while every size change goes through
     * this view.
     */
    override val size: Int
        get() = when (mode) {
            0 -> toIndex - fromIndex
            else -> toIndex - fromIndex
        }

    /**
     * Compares with ==, so a null element matches a null entry.
     */
    override fun contains(element: T): Boolean {
        when (mode) {
            0 -> {
                for (i in fromIndex until toIndex) {
                    if (list[i] == element) {
                        return true
                    }
                }
                return false
            }

            else -> {
                for (i in fromIndex until toIndex) {
                    if (list[i] == element) {
                        return true
                    }
                }
                return false
            }
        }
    }
}
