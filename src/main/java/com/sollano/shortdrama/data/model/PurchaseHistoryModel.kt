/*
 * Holds one purchase record: its time, product, token, quantity and payment type, each with a
 * default value.
 */
package com.sollano.shortdrama.data.model

class PurchaseHistoryModel(
    var purchaseTime: Long = 0,
    var productId: String? = "",
    var purchaseToken: String? = "",
    var quantity: Int = 0,
    var paymentType: String? = ""
) : BaseModel()
