/*
 * Holds a name/value string pair that toString renders as JSON.
 */
package com.sollano.shortdrama.data.api.request

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

open class Param(@SerializedName("name") var name: String = "", @SerializedName("value") var value: String = "") {

    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
