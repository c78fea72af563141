/*
 * Pairs a hostname with a pin string, mapped from JSON by Gson.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class ConfigPinning : BaseModel() {

    @SerializedName("hostname")
    var hostname: String? = ""

    @SerializedName("pin")
    var pin: String? = ""

}
