/*
 * Holds a wheel's image, type and reward count as read by Gson; wheelImg defaults to null, unlike
 * the numbers.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class WheelModel : BaseModel() {
    @SerializedName("wheel_img")
    var wheelImg: String? = null

    @SerializedName("wheel_type")
    var wheelType: Int = 0

    @SerializedName("total_rewards")
    var totalRewards: Int = 0
}
