/*
 * Groups reward task lists and rules read from JSON; the lists start null, so readers must check
 * them before use.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class RewardModel : BaseModel() {
    @SerializedName("checkin")
    var listCheckIn: ArrayList<TaskModel>? = null

    @SerializedName("checkin_ads")
    var checkInAds: TaskModel? = null
    /**
     * This has no annotation, so Gson reads it by the field name watchAds.
     */
    var watchAds: TaskModel? = null
    @SerializedName("daily")
    var listDaily: ArrayList<TaskModel>? = null
    @SerializedName("one_time")
    var listOneTime: ArrayList<TaskModel>? = null
    @SerializedName("rewards")
    var listReward: ArrayList<TaskModel>? = null

    /**
     * Rules default to empty text, unlike the lists, which default to null.
     */
    @SerializedName("rules")
    var rules: String? = ""
    var title: String? = ""

}
