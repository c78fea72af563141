/*
 * Category filter item mapped from JSON. isSelected is declared in the class body, so the
 * data-class equals, hashCode and copy, and the custom toString, all ignore it.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

data class CateInfo(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("code")
    var code: String? = "",
    @SerializedName("type")
    var type: Int = 0
) {
    /**
     * An id of 0, which is also the default, marks the catch-all entry.
     */
    val isAll: Boolean
        get() = this.id == 0

    var isSelected: Boolean = false

    override fun toString(): String {
        return "CateInfo(id=$id, title=$title, code=$code, type=$type)"
    }
}
