/*
 * A one-argument function that writes into a shared Ref.ObjectRef. Mode 0 keeps the best
 * ColumnSolution built from each integer list it receives. Any other mode stores the JsonElement
 * it is given. Both return Unit, so callers read the outcome from valueHolder afterwards.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.serialization.json.JsonElement

class ValueCaptureFunction(
    @JvmField val mode: Int,
    @JvmField val valueHolder: Ref.ObjectRef<Any?>
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val nums = obj as List<Int>
                val candidate: ColumnSolution = ColumnSolution.build(nums)
                // valueHolder must already hold a ColumnSolution before the first mode-0 call, or
                // this cast throws.
                val current: ColumnSolution = valueHolder.element as ColumnSolution

                // Replace the held solution when the candidate orders first: by cost, then by index
                val costComparison = candidate.cost.compareTo(current.cost)
                // Costs 3 and 5 replace the held solution. Equal costs with indices 1 and 2
                // replace it. A tie on both keeps the current one.
                if ((if (costComparison == 0) candidate.index.compareTo(current.index) else costComparison) < 0) {
                    valueHolder.element = candidate
                }
                return Unit
            }

            else -> {
                val jsonElement = obj as JsonElement
                valueHolder.element = jsonElement
                return Unit
            }
        }
    }

}
