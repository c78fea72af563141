package unnamed

import android.os.Build
import com.sollano.shortdrama.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every API call carries: the app's User-Agent and that JSON is accepted. Headers
 * a request already has (Authorization, language, isreview) are kept as they are.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header("User-Agent") == null) {
            val userAgent = "ShortDrama/${BuildConfig.VERSION_NAME} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
            // Header values must be printable ASCII.
            builder.header("User-Agent", userAgent.filter { it in ' '..'~' })
        }
        if (request.header("Accept") == null) {
            builder.header("Accept", "application/json")
        }
        return chain.proceed(builder.build())
    }
}
