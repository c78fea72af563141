package unnamed

import androidx.collection.MutableScatterMap
import androidx.collection.`MutableKeys$iterator$1`

// One bit per byte of a metadata group: lowest bits and highest bits.
private const val BITMASK_LSB = 0x0101010101010101L
private const val BITMASK_MSB = -0x7f7f7f7f7f7f7f80L

/**
 * This is a live view of the map's keys: removing a key or clearing the set changes the parent
 * map. Adding throws because a key needs a value.
 */
class ScatterMapKeySet<K, V>(val parent: MutableScatterMap<K, V>) :
    MutableSet<K> {
    override operator fun contains(element: K): Boolean {
        return parent.containsKey(element)
    }

    override fun containsAll(elements: Collection<K>): Boolean {
        return elements.all { it in parent }
    }

    override val size: Int
        get() = parent.size

    override fun add(element: K): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<K>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun isEmpty(): Boolean {
        return parent.isEmpty()
    }

    override fun clear() {
        parent.clear()
    }

    override fun iterator(): MutableIterator<K> = `MutableKeys$iterator$1`(this)

    override fun remove(element: K): Boolean {
        // probe the open-addressing table for the key, group by group
        val hash = (element?.hashCode() ?: 0) * -862048943
        // The low 7 bits are the tag stored in the metadata, and the bits above them choose the
        // group where probing starts.
        val spread = hash xor (hash shl 16)
        val hash2 = spread and 0x7F
        // Capacity is used as a mask, so it has the form 2^n - 1. For example, with capacity 15,
        // offset 21 wraps to 5.
        val probeMask = parent._capacity
        var probeOffset = (spread ushr 7) and probeMask
        var probeIndex = 0
        while (true) {
            val metadata = parent.metadata
            val slotIndex = probeOffset shr 3
            val bitOffset = (probeOffset and 7) shl 3
            // This reads 8 metadata bytes from probeOffset even when they span two longs. When
            // bitOffset is 0, a shift by 64 would act as a shift by 0, so the mask clears that
            // term.
            val group = ((metadata[slotIndex + 1] shl (64 - bitOffset)) and (-bitOffset.toLong() shr 63)) or
                (metadata[slotIndex] ushr bitOffset)
            // Bytes equal to the tag become zero, and the next line flags each zero byte. False
            // matches are possible, so every candidate key is compared.
            val matches = (hash2.toLong() * BITMASK_LSB) xor group
            var candidates = matches.inv() and (matches - BITMASK_LSB) and BITMASK_MSB
            while (candidates != 0L) {
                val index = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and probeMask
                if (parent.keys[index] == element) {
                    parent.removeValueAt(index)
                    return true
                }
                candidates = candidates and (candidates - 1L)
            }
            // an empty slot in the group ends the search
            if ((group and (group.inv() shl 6) and BITMASK_MSB) != 0L) {
                return false
            }
            // The probe step grows by one group each round.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and probeMask
        }
    }

    override fun removeAll(elements: Collection<K>): Boolean {
        var changed = false
        val metadata = parent.metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // skip groups in which every slot is empty or deleted
            if (((slot.inv() shl 7) and slot and BITMASK_MSB) != BITMASK_MSB) {
                // the last group holds one slot fewer
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // a full slot has the high bit of its byte clear
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        if (parent.keys[index] in elements) {
                            parent.removeValueAt(index)
                            changed = true
                        }
                    }
                    // This moves to the next slot's byte.
                    slot = slot shr 8
                }
                // A short group is the end of the table.
                if (bitCount != 8) {
                    return changed
                }
            }
        }
        return changed
    }

    override fun retainAll(elements: Collection<K>): Boolean {
        var changed = false
        val metadata = parent.metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // skip groups in which every slot is empty or deleted
            if (((slot.inv() shl 7) and slot and BITMASK_MSB) != BITMASK_MSB) {
                // the last group holds one slot fewer
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // a full slot has the high bit of its byte clear
                    if ((slot and 0xFFL) < 0x80L) {
                        val index = (i shl 3) + j
                        if (parent.keys[index] !in elements) {
                            parent.removeValueAt(index)
                            changed = true
                        }
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) {
                    return changed
                }
            }
        }
        return changed
    }
}
