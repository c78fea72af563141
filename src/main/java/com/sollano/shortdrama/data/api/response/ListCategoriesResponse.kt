/*
 * Gives the decoded result as a list of category models.
 */
package com.sollano.shortdrama.data.api.response

import com.sollano.shortdrama.data.model.CategoryModel

class ListCategoriesResponse : BaseResponse<ArrayList<CategoryModel>>() {
    val result: ArrayList<CategoryModel>?
        get() = resultObj
}
