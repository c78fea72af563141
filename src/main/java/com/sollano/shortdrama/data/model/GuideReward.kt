/*
 * Holds a title and description, both defaulting to empty strings.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class GuideReward(
    @SerializedName("title")
    var title: String? = "",

    @SerializedName("desc")
    var desc: String? = "",

    ) : BaseModel()
