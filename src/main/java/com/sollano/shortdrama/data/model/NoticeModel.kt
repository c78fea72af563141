/*
 * Notification payload mapped by Gson. Every field is a nullable string that defaults to "", and
 * the class has no behaviour of its own.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class NoticeModel : BaseModel() {
    @SerializedName("type")
    var type: String? = ""

    @SerializedName("id")
    var id: String? = ""

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("url")
    var url: String? = ""

    /**
     * This JSON key is camelCase, unlike the snake_case keys of the other models.
     */
    @SerializedName("deepLink")
    var deepLink: String? = ""

    @SerializedName("large_image")
    var largeImage: String? = ""

    @SerializedName("image")
    var image: String? = ""

    @SerializedName("desc")
    var desc: String? = ""

    @SerializedName("channel_id")
    var channelId: String? = ""
}
