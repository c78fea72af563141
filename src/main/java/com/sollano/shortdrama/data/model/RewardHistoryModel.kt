/*
 * Reward history entry that Gson fills from snake_case keys into mutable fields after creating it
 * with no arguments.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class RewardHistoryModel : BaseModel() {

    @SerializedName("coin_reward")
    var coinReward: Long = 0

    @SerializedName("expired_date")
    var expiredDate: Long = 0

    /**
     * Stays false when the key is absent from the JSON.
     */
    @SerializedName("is_active")
    var isActive: Boolean = false

    @SerializedName("user_id")
    var userId: String? = ""

    @SerializedName("description")
    var description: String? = ""
}
