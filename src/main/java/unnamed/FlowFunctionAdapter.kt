/*
 * Wraps a suspending lambda as a FlowCollector, so every emitted value is handed to that lambda.
 * Two adapters are equal when they wrap the same function, which lets collectors built from one
 * lambda compare equal.
 */
package unnamed

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.flow.FlowCollector

class FlowFunctionAdapter(private val function: suspend (Any?) -> Unit) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?): Unit { function(value) }

    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
