/*
 * Gson-mapped category record with an id, a name plus an alternative replace name, and a content
 * type string.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class CategoryModel : BaseModel() {

    @SerializedName("id")
    var id: Long = 0

    @SerializedName("cate_name")
    var cateName: String? = ""

    @SerializedName("replace_name")
    var replaceName: String? = ""

    @SerializedName("content_type")
    var contentType: String? = ""
}
