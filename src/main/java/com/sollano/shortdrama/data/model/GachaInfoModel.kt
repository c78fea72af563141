/*
 * Carries the spin state read from JSON by Gson: remaining and total counts for free and ad spins,
 * the spin coin amount, rules text, and an optional ad wheel and coin wheel.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class GachaInfoModel : BaseModel() {


    @SerializedName("remaining_free_spins")
    var remainingFreeSpins: Int = 0

    @SerializedName("total_free_spins")
    var totalFreeSpins: Int = 0

    @SerializedName("remaining_ads_spins")
    var remainingAdsSpins: Int = 0

    @SerializedName("total_ads_spins")
    var totalAdsSpins: Int = 0

    @SerializedName("rules")
    var rules: String? = null

    @SerializedName("spin_coin_amount")
    var spinCoinAmount: Int = 0

    @SerializedName("ad_wheel")
    var adWheel: WheelModel? = null

    @SerializedName("coin_wheel")
    var coinWheel: WheelModel? = null

}
