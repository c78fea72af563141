package com.sollano.shortdrama.data.model

/** State of a loading resource: in progress, loaded, or failed (with a message). */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
