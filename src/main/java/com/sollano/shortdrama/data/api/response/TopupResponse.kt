/*
 * Returns one TopupModel taken directly from the base response object.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.TopupModel

class TopupResponse : BaseResponse<TopupModel>() {
    val result: TopupModel?
        get() = resultObj
}
