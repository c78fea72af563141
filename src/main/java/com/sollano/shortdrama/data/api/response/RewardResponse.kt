/*
 * Returns one RewardModel taken directly from the base response object.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.RewardModel

class RewardResponse : BaseResponse<RewardModel>() {
    val result: RewardModel?
        get() = resultObj
}
