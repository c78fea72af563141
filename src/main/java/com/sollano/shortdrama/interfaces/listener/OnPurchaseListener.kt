/*
 * Receives the payment type and product ID from notifyPurchaseSuccess, on the caller's thread.
 */
package com.sollano.shortdrama.interfaces.listener

interface OnPurchaseListener : Listener {
    fun onPurchaseSuccess(paymentType: String, productId: String)
}
