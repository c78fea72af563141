/*
 * Holds the landing page's header image, primary color, and tip title and description, read from
 * JSON by Gson.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class ConfigLandingPage : BaseModel() {

    @SerializedName("image_header")
    var imageHeader: String? = ""

    @SerializedName("color_primary")
    var colorPrimary: String? = ""

    @SerializedName("title_tip")
    var titleTip: String? = ""

    @SerializedName("desc_tip")
    var descTip: String? = ""

}
