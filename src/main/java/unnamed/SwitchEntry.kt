/*
 * A mutable map entry whose behaviour is chosen by caseId. In case 0, setValue calls
 * ConcurrentWeakMapKt.access$noImpl and then throws, so no value is ever stored. Case 1 compares,
 * hashes and prints like a plain key=value entry. Every other case keeps Any's identity equality,
 * hashCode and toString.
 */
package unnamed

import kotlin.KotlinNothingValueException

import kotlinx.coroutines.debug.internal.ConcurrentWeakMapKt

class SwitchEntry(val caseId: Int, override val key: Any?, override var value: Any?) : MutableMap.MutableEntry<Any?, Any?> { override fun setValue(newValue: Any?): Any? = when (caseId) {
    0 -> {
        ConcurrentWeakMapKt.`access$noImpl`()
        throw KotlinNothingValueException()
    }
    else -> {
        // Returns newValue itself, not the value it replaced.
        value = newValue
        newValue
    }
}
    override fun equals(other: Any?): Boolean = when (caseId) {
        // Equal to any Map.Entry with the same key and value, whatever that entry's class.
        1 -> other is Map.Entry<*, *> && other.key == key && other.value == value
        else -> super.equals(other)
    }
    override fun hashCode(): Int = when (caseId) {
        // Case 1 hashes as Map.Entry requires, so it matches every entry it equals. A null key or
        // value counts as 0.
        1 -> (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
        else -> super.hashCode()
    }
    override fun toString(): String = when (caseId) {
        1 -> "$key=$value"
        else -> super.toString()
    }
}
