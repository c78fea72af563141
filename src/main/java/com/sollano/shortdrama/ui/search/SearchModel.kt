/*
 * Search list row: type selects its section, data holds its content.
 */
package com.sollano.shortdrama.ui.search

import com.sollano.shortdrama.data.model.BaseModel

class SearchModel(val type: Int) : BaseModel() {
    var data: Any? = null
}
