/*
 * Returns a single TransactionModel taken directly from the base response object.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.TransactionModel

class TransactionResponse : BaseResponse<TransactionModel>() {
    val result: TransactionModel?
        get() = resultObj
}
