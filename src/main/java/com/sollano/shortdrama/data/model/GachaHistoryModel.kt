/*
 * Describes one past spin read from JSON by Gson; every field is nullable and defaults to null, so
 * absent keys stay null.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class GachaHistoryModel : BaseModel() {

    @SerializedName("user_id")
    var userId: String? = null


    @SerializedName("spin_type")
    var spinType: Int? = null


    @SerializedName("description")
    var desc: String? = null

    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("bundle_id")
    var bundleId: String? = null

    @SerializedName("spin_coin")
    var spinCoin: Int? = null

    @SerializedName("reward_code")
    var rewardCode: String? = null

    /**
     * Filled from the created_date key, not from a key named after this property.
     */
    @SerializedName("created_date")
    var spinDate: Long? = null

}
