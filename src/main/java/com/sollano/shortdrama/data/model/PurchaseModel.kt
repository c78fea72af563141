/*
 * Maps a purchase JSON object onto mutable fields through Gson key annotations, plus two fields
 * that have no annotation.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class PurchaseModel(
    @SerializedName("acknowledgementState")
    var acknowledgementState: Int = -1,

    @SerializedName("consumptionState")
    var consumptionState: Int = -1,

    @SerializedName("orderId")
    var orderId: String? = "",

    @SerializedName("purchaseState")
    var purchaseState: Int = -1,

    @SerializedName("purchaseTimeMillis")
    var purchaseTimeMillis: Long = 0,

    @SerializedName("purchaseType")
    var purchaseType: Long = 0,

    @SerializedName("regionCode")
    var regionCode: String? = "",

    var purchaseToken: String? = "",
    var paymentType: String? = "",

    ) : BaseModel()
