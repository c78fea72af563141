/*
 * Returns one UpdateAppModel taken directly from the base response object.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.UpdateAppModel

class UpdateAppInfoResponse : BaseResponse<UpdateAppModel>() {
    val result: UpdateAppModel?
        get() = resultObj
}
