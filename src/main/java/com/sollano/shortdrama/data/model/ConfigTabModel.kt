/*
 * Describes one tab read from JSON: its id, title, integer type and category id, with all numbers
 * defaulting to 0.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class ConfigTabModel : BaseModel() {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("cate_id")
    var cateId: Int = 0

}
