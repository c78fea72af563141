package com.sollano.shortdrama.data.model

import android.os.SystemClock
import com.google.gson.annotations.SerializedName

class TabHomeModel : BaseModel() {

    @SerializedName("type")
    var type = 0

    @SerializedName("tab_id")
    var id: Long = 0

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("bg")
    var background: String? = ""

    /**
     * The two lists hold different element types, and each stays null when its key is absent from
     * the response.
     */
    @SerializedName("items")
    var listContent: ArrayList<MovieInfo>? = null

    @SerializedName("items_watch")
    var listWatching: ArrayList<MovieDetailModel>? = null

    @SerializedName("limited_expired")
    var limitedExpired: Long = 0

    /** When the limited offer ends on the elapsed-realtime clock, fixed at the first read. */
    @Transient
    private var limitedEndTime = 0L

    /**
     * Time left of the limited offer. limitedExpired is the time left when the section arrived, so
     * the clock starts at the first read and every later read counts down from there.
     */
    fun limitedRemaining(): Long {
        if (limitedEndTime == 0L) limitedEndTime = SystemClock.elapsedRealtime() + limitedExpired
        return limitedEndTime - SystemClock.elapsedRealtime()
    }

    /** Whether the section's title opens its full list (the box holders check it). */
    @SerializedName("is_dynamic_content")
    var isDynamicContent = false

}
