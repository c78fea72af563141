/*
 * Runs two functions in turn on one argument, casting it to the type that the mode expects; mode 3
 * returns the logical AND of both Boolean results, and every other mode returns Unit.
 */
package unnamed

import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.websocket.Frame

// Applies first and then second to the argument; mode selects the argument type and the result.
class CombinedFunction(
    private val first: ((Any?) -> Any?)?,
    private val second: (Any?) -> Any?,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(args: Any?): Any? {
        return when (mode) {
            0 -> {
                // Only mode 0 allows first to be null; the other modes throw on a null first
                // through !!.
                first?.invoke(args)
                second(args)
                Unit
            }

            1 -> {
                val config = args as HttpClientEngineConfig
                first!!.invoke(config)
                second(config)
                Unit
            }

            2 -> {
                val config = args as HttpClientEngineConfig
                first!!.invoke(config)
                second(config)
                Unit
            }

            3 ->  {
                (args as Frame).let {
                    // This short-circuits: when first returns false, second is not invoked and the
                    // result is false.
                    first!!(it) as Boolean && second(it) as Boolean
                }
            }

            else -> {
                args as List<*>
                first!!.invoke(args)
                second(args)
                Unit
            }
        }
    }
}
