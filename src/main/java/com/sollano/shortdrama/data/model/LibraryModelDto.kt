/*
 * Display-side copy of LibraryModel in which release years are CateInfo items instead of raw
 * integers.
 */
package com.sollano.shortdrama.data.model

data class LibraryModelDto(
    var id: Int = 0,
    var title: String? = "",
    var type: Int = 0,
    var categories: ArrayList<CateInfo>? = null,
    var languages: ArrayList<CateInfo>? = null,
    var yearRelease: ArrayList<CateInfo>? = null
) {
    var isSelected: Boolean = false
}
