/*
 * Returns the parsed SuggestionContent directly from the base response object.
 */
package com.sollano.shortdrama.data.api.response

class SuggestionResponse : BaseResponse<SuggestionContent>() {
    val result: SuggestionContent?
        get() = resultObj
}
