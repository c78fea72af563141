/*
 * Search result card data; every field except description must be given when it is constructed.
 */
package com.sollano.shortdrama.data.model

import java.util.ArrayList

data class SearchItem(
    var image: String,
    var play: Int,
    var like: Int,
    var save: Int,
    var listCate: ArrayList<String>,
    var description: String? = null,
)
