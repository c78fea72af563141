/*
 * Wraps either a MutableObjectList or a MutableVector behind the standard MutableList interface,
 * holding the given list itself so changes made through either side show in both. Each member
 * switches on the type code fixed by the constructor and forwards to the matching delegate call.
 * Indexed reads, writes, removals and sublists check the index before reaching the delegate.
 * Iterators and sublists are built over this adapter with the same code.
 */
package unnamed

import androidx.collection.MutableObjectList
import androidx.collection.checkIndex as checkObjectListIndex
import androidx.collection.checkSubIndex as checkObjectListSubIndex
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.checkIndex as checkVectorIndex
import androidx.compose.runtime.collection.checkSubIndex as checkVectorSubIndex

/** Exposes a [MutableObjectList] (type 0) or a [MutableVector] (type 1) as a [MutableList]. */
@Suppress("UNCHECKED_CAST")
class ObjectListAdapter<T> : MutableList<T> {
    /**
     * 0 for the object list and 1 for the vector; every branch treats any value but 0 as the
     * vector.
     */
    val type: Int

    /**
     * The wrapped list, typed Any so one field fits both kinds; each use casts it according to
     * type.
     */
    val delegate: Any

    constructor(objectList: MutableObjectList<T>) {
        this.type = 0
        this.delegate = objectList
    }

    constructor(delegate: MutableVector<T>) {
        this.type = 1
        this.delegate = delegate
    }

    override val size: Int
        get() = when (type) {
            0 -> (delegate as MutableObjectList<T>).size
            else -> (delegate as MutableVector<T>).size
        }

    override fun isEmpty(): Boolean {
        return when (type) {
            0 -> (delegate as MutableObjectList<T>).isEmpty()
            else -> (delegate as MutableVector<T>).isEmpty()
        }
    }

    override fun contains(element: T): Boolean {
        return when (type) {
            0 -> (delegate as MutableObjectList<T>).contains(element)
            else -> (delegate as MutableVector<T>).contains(element)
        }
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return when (type) {
            // Casting to Iterable selects that overload of containsAll on the object list; the
            // same cast appears in addAll and removeAll.
            0 -> (delegate as MutableObjectList<T>).containsAll(elements as Iterable<T>)
            else -> (delegate as MutableVector<T>).containsAll(elements)
        }
    }

    override fun iterator(): MutableIterator<T> {
        return when (type) {
            // The iterator starts at index 0 and gets the type code along with this adapter.
            0 -> IndexedListIterator(this, 0, 0)
            else -> IndexedListIterator(this, 0, 1)
        }
    }

    override fun listIterator(): MutableListIterator<T> {
        return when (type) {
            0 -> IndexedListIterator(this, 0, 0)
            else -> IndexedListIterator(this, 0, 1)
        }
    }

    /**
     * Passes index to the iterator as its start position without checking it here.
     */
    override fun listIterator(index: Int): MutableListIterator<T> {
        return when (type) {
            0 -> IndexedListIterator(this, index, 0)
            else -> IndexedListIterator(this, index, 1)
        }
    }

    override operator fun get(index: Int): T {
        return when (type) {
            0 -> {
                checkObjectListIndex(index)
                (delegate as MutableObjectList<T>).get(index)
            }
            else -> {
                // The vector branch reads the backing content array, whose length can exceed size,
                // so this check is what stops an index at or past size from returning an unused
                // slot; for example, size 3 with index 3 must fail here.
                checkVectorIndex(index)
                (delegate as MutableVector<T>).content[index] as T
            }
        }
    }

    override fun indexOf(element: T): Int {
        return when (type) {
            0 -> (delegate as MutableObjectList<T>).indexOf(element)
            else -> (delegate as MutableVector<T>).indexOf(element)
        }
    }

    override fun lastIndexOf(element: T): Int {
        return when (type) {
            0 -> (delegate as MutableObjectList<T>).lastIndexOf(element)
            else -> (delegate as MutableVector<T>).lastIndexOf(element)
        }
    }

    /**
     * set returns the element that was at index before the write.
     */
    override operator fun set(index: Int, element: T): T {
        return when (type) {
            0 -> {
                checkObjectListIndex(index)
                (delegate as MutableObjectList<T>).set(index, element)
            }
            else -> {
                checkVectorIndex(index)
                (delegate as MutableVector<T>).set(index, element)
            }
        }
    }

    override fun add(element: T): Boolean {
        return when (type) {
            0 -> (delegate as MutableObjectList<T>).add(element)
            else -> (delegate as MutableVector<T>).add(element)
        }
    }

    /**
     * Positional add is forwarded without a check here, which leaves range handling to the
     * delegate.
     */
    override fun add(index: Int, element: T) {
        when (type) {
            0 -> (delegate as MutableObjectList<T>).add(index, element)
            else -> (delegate as MutableVector<T>).add(index, element)
        }
    }

    override fun remove(element: T): Boolean {
        return when (type) {
            0 -> (delegate as MutableObjectList<T>).remove(element)
            else -> (delegate as MutableVector<T>).remove(element)
        }
    }

    /**
     * removeAt returns the removed element after the same index check as get.
     */
    override fun removeAt(index: Int): T {
        return when (type) {
            0 -> {
                checkObjectListIndex(index)
                (delegate as MutableObjectList<T>).removeAt(index)
            }
            else -> {
                checkVectorIndex(index)
                (delegate as MutableVector<T>).removeAt(index)
            }
        }
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return when (type) {
            0 -> (delegate as MutableObjectList<T>).addAll(elements as Iterable<T>)
            else -> (delegate as MutableVector<T>).addAll(elements)
        }
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return when (type) {
            // Here the object list takes the Collection directly, without the Iterable cast.
            0 -> (delegate as MutableObjectList<T>).addAll(index, elements)
            else -> (delegate as MutableVector<T>).addAll(index, elements)
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return when (type) {
            0 -> (delegate as MutableObjectList<T>).removeAll(elements as Iterable<T>)
            else -> (delegate as MutableVector<T>).removeAll(elements)
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return when (type) {
            0 -> (delegate as MutableObjectList<T>).retainAll(elements)
            else -> (delegate as MutableVector<T>).retainAll(elements)
        }
    }

    override fun clear() {
        when (type) {
            0 -> (delegate as MutableObjectList<T>).clear()
            else -> (delegate as MutableVector<T>).clear()
        }
    }

    /**
     * Both branches validate fromIndex and toIndex first; for example, subList(1, 3) on four
     * elements covers indices 1 and 2. They then hand this adapter, the bounds and the type code
     * to SubListView.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        return when (type) {
            0 -> {
                checkObjectListSubIndex(fromIndex, toIndex)
                SubListView(this, fromIndex, toIndex, 0)
            }
            else -> {
                checkVectorSubIndex(fromIndex, toIndex)
                SubListView(this, fromIndex, toIndex, 1)
            }
        }
    }
}
