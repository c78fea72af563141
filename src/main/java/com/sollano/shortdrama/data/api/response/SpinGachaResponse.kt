/*
 * Returns one SpinGachaModel taken directly from the base response object.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.SpinGachaModel

class SpinGachaResponse : BaseResponse<SpinGachaModel>() {
    val result: SpinGachaModel?
        get() = resultObj
}
