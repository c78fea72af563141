/*
 * Adapts a name-and-values callback to the builder: kind 0 calls appendMissing and any other kind
 * calls appendAll.
 */
package unnamed

import io.ktor.util.StringValuesBuilderImpl

class StringValuesAppender(val builder: StringValuesBuilderImpl, private val kind: Int) : Function2<String, List<String>, Unit> {
    override fun invoke(name: String, values: List<String>) {
        when(kind) {
            0 -> builder.appendMissing(name, values)
            else -> builder.appendAll(name, values)
        }
    }
}
