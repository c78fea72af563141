/*
 * Gson-mapped library filter entry with its categories, languages and release years, plus a local
 * selection flag and a check for id 0.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

 // LibraryModel for API response
data class LibraryModel(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("cates")
    var categories: ArrayList<CateInfo>? = null,
    @SerializedName("languages")
    var languages: ArrayList<CateInfo>? = null,
    @SerializedName("years")
    var yearRelease: ArrayList<Int>? = null
) {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
    
    fun isAll(): Boolean {
        return this.id == 0
    }
}
