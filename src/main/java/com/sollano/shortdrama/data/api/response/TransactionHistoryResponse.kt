/*
 * Returns a list of TransactionModel entries directly from the base response object.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.TransactionModel

class TransactionHistoryResponse : BaseResponse<ArrayList<TransactionModel>>() {
    val result: ArrayList<TransactionModel>?
        get() = resultObj
}
