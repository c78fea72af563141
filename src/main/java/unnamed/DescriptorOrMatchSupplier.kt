/*
 * Lazily produces one of two results, depending on which constructor built the instance: an array
 * of object descriptors named after an enum descriptor's elements, or a regex search from a start
 * index. Both constructors store their arguments in the same untyped fields, and invoke() casts
 * them back according to kind.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.InternalSerializationApi

class DescriptorOrMatchSupplier private constructor(private val kind: Int, private val offset: Int, private val prefix: Any?, private val deferred: Any?) : Function0<Any?> {
    constructor(i: Int, start: String, enumDescriptor: SerialDescriptor) : this(0, i, start, enumDescriptor)
    constructor(regex: Regex, pattern: CharSequence, i: Int) : this(1, i, regex, pattern)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // kind 0 builds one object descriptor per enum entry; kind 1 runs a regex search.
        return when (kind) {
            0 -> {
                val arr = arrayOfNulls<SerialDescriptor>(offset)
                for (index in 0 until offset) {
                    // prefix "Color" with element names RED and GREEN gives "Color.RED" and
                    // "Color.GREEN"; offset must not exceed the descriptor's element count.
                    val str = "${prefix as String}.${(deferred as SerialDescriptor).getElementName(index)}"
                    arr[index] = buildSerialDescriptor(str, StructureKind.OBJECT)
                }
                arr
            }
            else -> {
                // Returns null when nothing matches from offset onward; an offset below 0 or past
                // the input length throws IndexOutOfBoundsException.
                val matchResult = (prefix as Regex).find(deferred as CharSequence, offset)
                matchResult
            }
        }
    }
}
