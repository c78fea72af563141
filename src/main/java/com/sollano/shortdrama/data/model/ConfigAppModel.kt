/*
 * Single key/value configuration entry mapped from JSON, with both parts held as strings.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class ConfigAppModel : BaseModel() {

    @SerializedName("key")
    var key: String? = ""

    @SerializedName("value")
    var value: String? = ""
}
