/*
 * Receives an HTTP exchange: the request, status code, message and body text.
 */
package com.sollano.shortdrama.interfaces.listener

import okhttp3.Request

interface HttpResponseApiListener : Listener {
    fun onHttpResponse(
        request: Request?,
        httpCode: Int,
        httpMessage: String?,
        response: String?
    )
}
