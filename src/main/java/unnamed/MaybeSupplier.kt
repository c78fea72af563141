package unnamed

import io.reactivex.Maybe
import io.reactivex.functions.Function

/** Maps any incoming value to the held [Maybe]. */
class MaybeSupplier(
    val target: Maybe<*>,
    val type: Int
) : Function<Any, Any?> {

    /**
     * The input is ignored. Both types return the same held Maybe.
     */
    override fun apply(p1: Any): Any? {
        return when (type) {
            0 -> target

            else -> target
        }
    }
}
