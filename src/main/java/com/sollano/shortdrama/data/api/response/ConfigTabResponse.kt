/*
 * Gives the decoded result as a list of tab config models.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.ConfigTabModel

class ConfigTabResponse : BaseResponse<ArrayList<ConfigTabModel>>() {
    val result: ArrayList<ConfigTabModel>?
        get() = resultObj
}
