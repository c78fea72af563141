/*
 * Carries the result of one gacha spin as read by Gson: the reward won, the totals and remainders
 * of free and ad spins, and a spin coin amount. Every field is nullable and starts null.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class SpinGachaModel : BaseModel() {
    @SerializedName("reward")
    var reward: GachaRewardModel? = null

    @SerializedName("total_free_spins")
    var totalFreeSpins: Int? = null

    @SerializedName("remaining_free_spins")
    var remainingFreeSpins: Int? = null

    @SerializedName("total_ads_spins")
    var totalAdsSpins: Int? = null

    @SerializedName("remaining_ads_spins")
    var remainingAdsSpins: Int? = null

    @SerializedName("spin_coin_amount")
    var spinCoinAmount: Int? = null
}
