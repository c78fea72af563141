/*
 * Gives the decoded result as a list of consumption records.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.ConsumptionModel

class ConsumptionResponse : BaseResponse<ArrayList<ConsumptionModel>>() {
    val result: ArrayList<ConsumptionModel>?
        get() = resultObj
}
