/*
 * Chooses one of twelve behaviors by kind. Kinds 0 to 10 each handle a failed API call: the input
 * Throwable goes to ApiFailureHandler for the listener in target, if there is one, and is then
 * reported to TrackingBusiness with a fixed endpoint path and the time since startTimeMillis. Any
 * other kind reads the input as a CookieMatchPair and returns whether the value looked up for its
 * two parts is below startTimeMillis.
 */
package unnamed

import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.utils.Log
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage

/**
 * Kinds 0 to 10 read target as a nullable CallbackApiListener and use startTimeMillis as the
 * latency baseline. Every other kind reads target as an AcceptAllCookiesStorage and uses
 * startTimeMillis as the comparison threshold.
 */
class ApiErrorTracker(
    val target: Any?,
    val startTimeMillis: Long,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kinds 0 to 10 return Unit and all other kinds return a Boolean, so a caller reading the
     * result must know which kind it built.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Each failure branch casts the input directly, so a value that is not a Throwable
                // throws ClassCastException before any listener or tracking call runs.
                val t = input as Throwable
                // Only kinds 0 and 2 log the failure; the other failure branches go straight to
                // the listener.
                Log.e("onLoadedFailure", t)
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                // Tracking runs even when target is null, because only the listener notice is
                // guarded. Latency is taken at this call, so a start of 1000 and a current time of
                // 1350 report 350.
                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "video/get-home/v4",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                // Unit is given explicitly so that every failure branch yields the same value to
                // the when expression.
                Unit
            }

            1 -> {
                val t = input as Throwable
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "video/get-film-detail",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            2 -> {
                val t = input as Throwable
                Log.e("onLoadedFailure", t)
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "video/get-home/v3",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            3 -> {
                val t = input as Throwable
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "payment/verify-transaction-v2",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            4 -> {
                val t = input as Throwable
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "login/refresh-token",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            5 -> {
                val t = input as Throwable
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "video/logview",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            6 -> {
                val t = input as Throwable
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "video/get-config-tab",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            7 -> {
                val t = input as Throwable
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "payment/initiate-transaction",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            8 -> {
                val t = input as Throwable
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "payment/get-balance-v2",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            9 -> {
                val t = input as Throwable
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "payment/app-config",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            10 -> {
                val t = input as Throwable
                (target as CallbackApiListener<*>?)?.let { listener ->
                    ApiFailureHandler.notifyFailure(t, listener)
                }

                TrackingBusiness.instance.trackCallApiError(
                    urlApi = "video/upload-kqi",
                    latency = System.currentTimeMillis() - startTimeMillis,
                    message = t
                )
                Unit
            }

            else -> {
                // Any kind outside 0 to 10, negatives included, reaches this branch, and the input
                // must be a CookieMatchPair or the cast throws.
                val entry = input as CookieMatchPair
                val (storedCookie, storedValue) = entry
                // This cast only checks the type of target and throws ClassCastException when it
                // is some other class.
                target as AcceptAllCookiesStorage
                AcceptAllCookiesStorage.g(storedCookie, storedValue)?.let {
                    // The result is true only when the lookup returns a value below
                    // startTimeMillis. With a threshold of 1000, a result of 900 gives true, 1000
                    // gives false, and a null result gives false through the elvis operator.
                    it < startTimeMillis
                } ?: false
            }
        }
    }
}
