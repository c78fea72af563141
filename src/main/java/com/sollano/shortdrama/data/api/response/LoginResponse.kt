/*
 * Holds a login reply as a status code, a message and a plain string payload, without the shared
 * base response type.
 */
package com.sollano.shortdrama.data.api.response

data class LoginResponse(
    val code: Int,
    val message: String,
    val data: String
)
