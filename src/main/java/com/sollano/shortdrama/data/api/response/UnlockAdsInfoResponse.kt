/*
 * Returns a list of TaskModel entries taken directly from the base response object.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.TaskModel

class UnlockAdsInfoResponse : BaseResponse<ArrayList<TaskModel>>() {
    val result: ArrayList<TaskModel>?
        get() = resultObj
}
