/*
 * Gives the decoded result as an invite model.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.InviteModel

class InviteResponse : BaseResponse<InviteModel>() {
    val result: InviteModel?
        get() = resultObj
}
