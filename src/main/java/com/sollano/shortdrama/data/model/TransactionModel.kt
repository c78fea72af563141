/*
 * Maps one purchase record from JSON through Gson and has no logic. Text fields default to empty
 * strings and numbers to 0, so keys missing from the JSON leave those values.
 */
package com.sollano.shortdrama.data.model

import com.google.gson.annotations.SerializedName

class TransactionModel : BaseModel() {

    @SerializedName("user_id")
    var userId: String? = ""

    @SerializedName("product_id")
    var productId: String? = ""

    @SerializedName("transaction_id")
    var transactionId: String? = ""

    @SerializedName("product_name")
    var productName: String? = ""

    @SerializedName("purchase_date")
    var purchaseDate: Long = 0

    @SerializedName("expired_date")
    var expiredDate: Long = 0

    @SerializedName("coin")
    var coin: Long = 0

    @SerializedName("coin_bonus")
    var coinBonus: Long = 0

    @SerializedName("coin_first_purchase")
    var coinFirstPurchase: Long = 0

    @SerializedName("price")
    var price = 0.0

    @SerializedName("currency")
    var currency: String? = ""
}
