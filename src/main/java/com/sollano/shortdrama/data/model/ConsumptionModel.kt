/*
 * Holds one coin consumption record read from JSON by Gson; isConsumedVideo is true only when
 * consumedType equals 1, so the default 0 gives false.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class ConsumptionModel : BaseModel() {

    @SerializedName("user_id")
    var userId: String? = ""

    @SerializedName("description")
    var description: String? = ""


    @SerializedName("title")
    var title: String? = ""

    /**
     * Reads never return null, because the getter turns a stored null into an empty string and
     * keeps it.
     */
    @SerializedName("coin_consumed")
    var coinConsumed: String? = ""
        get() {
            field = field ?: ""
            return field
        }

    @SerializedName("thumbnail")
    var imageUrl: String? = ""

    @SerializedName("consumed_type")
    var consumedType: Int = 0

    @SerializedName("film_id")
    var filmId: Long = 0

    @SerializedName("video_id")
    var videoId: Long = 0

    @SerializedName("consumed_date")
    var consumedDate: Long = 0


    val isConsumedVideo: Boolean
        get() {
            return 1 == consumedType
        }
}
