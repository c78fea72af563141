/*
 * Forwards a key and value to action in a way chosen by mode. Mode 0 passes an Int key and returns
 * the value unchanged. Mode 1 calls action once per string value, and other modes forward HTTP
 * headers.
 */
package unnamed

import io.ktor.client.engine.UtilsKt
import io.ktor.http.HttpHeaders

class HeaderForwardFunction(
    val action: (Any?, Any?) -> Any?,
    val mode: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(k: Any?, vs: Any?): Any? {
        when (mode) {
            0 -> {
                action(k as Int, vs)
                return vs
            }

            1 -> {
                val name = k as String
                for (value in vs as List<String>) {
                    action(name, value)
                }
                return Unit
            }

            else -> {
                // Copies HTTP headers except Content-Length and Content-Type
                val name = k as String
                val values = vs as List<String>
                // Names outside UtilsKt.a are joined into one call. For example, Cookie [a=1, b=2]
                // becomes "a=1; b=2", and Accept [x, y] becomes "x,y".
                when (name) {
                    HttpHeaders.ContentLength -> Unit
                    HttpHeaders.ContentType -> Unit
                    in UtilsKt.a -> for (value in values) {
                        action(name, value)
                    }

                    else -> action(
                        name,
                        values.joinToString(
                            separator = if (name == HttpHeaders.Cookie) "; " else ","
                        )
                    )
                }
                return Unit
            }
        }
    }
}
