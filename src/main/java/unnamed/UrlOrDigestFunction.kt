/*
 * Behaves as a one-argument function with no state kept between calls. For kinds 0 to 6 it sets a
 * Ktor request builder's URL from holder, passes the builder on to listener and returns Unit. Any
 * other kind returns the raw digest bytes of a string under the algorithm named by holder.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.port
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom
import java.security.MessageDigest

/**
 * Shared Function1: kinds 0..6 point a request builder at [holder] and then apply
 * [listener]; any other kind hashes its input with the digest algorithm named by [holder].
 */
class UrlOrDigestFunction(
    @JvmField val holder: String,
    @JvmField val listener: Function1<Any?, Any?>,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                val builder = p1 as HttpRequestBuilder

                // These defaults are set before takeFrom, so any protocol or port that holder
                // itself supplies replaces them.
                builder.url.protocol = URLProtocol.WS
                builder.url.port = builder.port
                builder.url.takeFrom(holder)

                // listener runs last, so its edits to the builder take precedence over holder.
                listener(builder)
                return Unit
            }

            // Kinds 0, 1, 3, 4, 5 and 6 behave identically: they only take the URL from holder.
            3 -> {
                val builder = p1 as HttpRequestBuilder

                builder.url.takeFrom(holder)

                listener(builder)
                return Unit
            }

            4 -> {
                val builder = p1 as HttpRequestBuilder

                builder.url.takeFrom(holder)

                listener(builder)
                return Unit
            }

            1 -> {
                val builder = p1 as HttpRequestBuilder

                builder.url.takeFrom(holder)

                listener(builder)

                return Unit
            }

            0 -> {

                val builder = p1 as HttpRequestBuilder

                builder.url.takeFrom(holder)

                listener(builder)
                return Unit
            }

            6 -> {
                val builder = p1 as HttpRequestBuilder

                builder.url.takeFrom(holder)

                listener(builder)
                return Unit
            }

            5 -> {
                val builder = p1 as HttpRequestBuilder

                builder.url.takeFrom(holder)

                listener(builder)
                return Unit
            }

            else -> {
                val input = p1 as String
                // An unknown algorithm name throws NoSuchAlgorithmException. "SHA-256" yields 32
                // bytes.
                val digest = MessageDigest.getInstance(holder)
                // The listener's result for the input is fed in before the input itself
                val prefix = listener(input) as String
                digest.update(prefix.toByteArray(Charsets.UTF_8))
                // The result is the hash of the prefix bytes followed by the input bytes, so
                // listener returning "s" for input "abc" hashes "sabc".
                return digest.digest(input.toByteArray(Charsets.UTF_8))
            }
        }
    }
}
