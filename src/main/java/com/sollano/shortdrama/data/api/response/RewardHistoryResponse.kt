/*
 * Returns a list of RewardHistoryModel entries directly from the base response object.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.RewardHistoryModel

class RewardHistoryResponse : BaseResponse<ArrayList<RewardHistoryModel>>() {
    val result: ArrayList<RewardHistoryModel>?
        get() = resultObj
}
