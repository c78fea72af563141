/*
 * Gives the decoded result as a list of gacha history entries.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.GachaHistoryModel

class GachaHistoryResponse : BaseResponse<ArrayList<GachaHistoryModel>>() {
    val result: ArrayList<GachaHistoryModel>?
        get() = resultObj
}
