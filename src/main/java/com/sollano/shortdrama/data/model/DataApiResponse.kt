package com.sollano.shortdrama.data.model

/**
 * Each factory sets exactly one of data, e or messageError. The other two stay null.
 */
class DataApiResponse<T> {

    var data: T? = null
    var e: Exception? = null
    var messageError: String? = null

    // Success is a response built by success(); message is the failure's text, if any.
    fun isSuccess(): Boolean = e == null && messageError == null
    val message: String? get() = messageError ?: e?.message



    companion object {
        /**
         * data itself may be null when T is nullable, so null data alone does not mean failure.
         */
        fun <T> success(data: T) = DataApiResponse<T>().apply {
            this.data = data
        }

        fun <T> error(e: Exception) = DataApiResponse<T>().apply {
            this.e = e
        }

        fun <T> error(message: String) = DataApiResponse<T>().apply {
            this.messageError = message
        }

    }
}
