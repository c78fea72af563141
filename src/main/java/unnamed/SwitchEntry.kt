package unnamed

import kotlin.KotlinNothingValueException

import kotlinx.coroutines.debug.internal.ConcurrentWeakMapKt

/**
 * Case 0 entries refuse setValue by always throwing. Other cases replace the value and return the
 * new value, not the old one.
 */
class SwitchEntry(val caseId: Int, override val key: Any?, override var value: Any?) : MutableMap.MutableEntry<Any?, Any?> { override fun setValue(newValue: Any?): Any? = when (caseId) {
    0 -> {
        ConcurrentWeakMapKt.`access$noImpl`()
        throw KotlinNothingValueException()
    }
    else -> {
        value = newValue
        newValue
    }
}
    override fun equals(other: Any?): Boolean = when (caseId) {
        1 -> other is Map.Entry<*, *> && other.key == key && other.value == value
        else -> super.equals(other)
    }
    override fun hashCode(): Int = when (caseId) {
        // Case 1 needs a non-null key and value: the hash is 527 plus both hashes.
        1 -> (key!!.hashCode() + 527).let { value!!.hashCode() + it }
        else -> super.hashCode()
    }
    override fun toString(): String = when (caseId) {
        1 -> "$key=$value"
        else -> super.toString()
    }
}
