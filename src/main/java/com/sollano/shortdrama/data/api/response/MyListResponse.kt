/*
 * Returns a list of MyListModel entries straight from the base response object.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.MyListModel

class MyListResponse : BaseResponse<ArrayList<MyListModel>>() {
    val result: ArrayList<MyListModel>?
        get() = resultObj
}
