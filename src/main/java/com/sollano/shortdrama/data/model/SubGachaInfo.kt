/*
 * Describes one gacha reward record read by Gson: its type, country, bundle, name and text, reward
 * code, amount, spin details, owner, created and expiry times, and image. Numeric fields start at
 * 0 and text fields at null, so a key missing from the JSON keeps that default.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class SubGachaInfo : BaseModel() {
    @SerializedName("reward_type")
    var rewardType: Int? = 0

    @SerializedName("country")
    var country: String? = null

    @SerializedName("bundle_id")
    var bundleId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var desc: String? = null

    @SerializedName("reward_code")
    var rewardCode: String? = null

    @SerializedName("amount")
    var amount: Long? = 0

    @SerializedName("spin_type")
    var spinType: Int? = 0

    @SerializedName("spin_coin")
    var spinCoin: Long? = 0

    @SerializedName("created_date")
    var createdDate: Long? = 0

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("expired_date")
    var expiredDate: Long? = 0

    @SerializedName("image_url")
    var imageUrl: String? = null
}
