/*
 * Holds an update prompt that Gson reads from JSON: dialog texts, a link and button labels, plus
 * integer flags that the Boolean properties turn into force-update and show decisions.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class UpdateAppModel : BaseModel() {
    @SerializedName("title")
    var title: String? = ""

    @SerializedName("message")
    var message: String? = ""

    @SerializedName("link")
    var link: String? = ""

    @SerializedName("button_positive")
    var buttonPositive: String? = ""

    @SerializedName("button_negative")
    var buttonNegative: String? = ""

    @SerializedName("is_force_update")
    var forceUpdate: Int? = 0

    /**
     * Only the value 1 counts as true; null, 0 or any other number gives false.
     */
    val isForceUpdate: Boolean
        get() = forceUpdate != null && 1 == forceUpdate

    @SerializedName("is_show")
    var isShow: Int? = 0

    val isShowUpdate: Boolean
        get() = isShow != null && 1 == isShow

    var isBackend: Boolean = false
}
