/*
 * Gives the decoded result as a balance model.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.BalanceModel

class BalanceResponse : BaseResponse<BalanceModel>() {
    val result: BalanceModel?
        get() = resultObj
}
