/*
 * Gives the decoded result as a gacha info model.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.GachaInfoModel

class GachaInfoResponse : BaseResponse<GachaInfoModel>() {
    val result: GachaInfoModel?
        get() = resultObj
}
