/*
 * Acts as an OkHttp interceptor that passes each request through unchanged, previews the response
 * body, and reports the status to an optional listener before handing the response back.
 */
package com.sollano.shortdrama.data.api

import com.sollano.shortdrama.interfaces.listener.HttpResponseApiListener

import okhttp3.Interceptor
import okhttp3.Response

class RetrofitInstanceCreateOkHttpClientInvoke1(private val listener: HttpResponseApiListener?) :
        Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val response = chain.proceed(request)
                try {
                        // Reads a copy of up to 5 MB of the body; the original stream is left untouched
                        val peekedBody = response.peekBody(5242880)
                        peekedBody.string()
                } catch (e: Exception) {
                        e.printStackTrace()
                }

                if (listener != null) {
                        // Runs for every completed response with its code and message, but the
                        // body argument is always empty. If proceed throws, this line is never
                        // reached.
                        listener.onHttpResponse(request, response.code, response.message, "");
                }

                return response
        }
}
