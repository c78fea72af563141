/*
 * Describes one spin reward read from JSON by Gson; every field, including index, is nullable and
 * defaults to null.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class GachaRewardModel : BaseModel() {


    @SerializedName("bundle_id")
    var bundleId: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("description")
    var desc: String? = null

    @SerializedName("reward_code")
    var rewardCode: String? = null

    @SerializedName("index")
    var index: Int? = null

}
