/*
 * Gives the decoded result as a list of app config models.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.ConfigAppModel

class ConfigAppResponse : BaseResponse<ArrayList<ConfigAppModel>>() {
    val result: ArrayList<ConfigAppModel>?
        get() = resultObj
}
