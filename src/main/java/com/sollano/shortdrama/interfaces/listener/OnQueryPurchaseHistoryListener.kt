/*
 * Receives the purchase list and restore flag from notifyQueryPurchaseSuccess, and every
 * implementer gets the same list object.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.PurchaseModel

interface OnQueryPurchaseHistoryListener : Listener {
    fun onQueryPurchaseSuccess(listPurchase: ArrayList<PurchaseModel>, isRestorePurchase: Boolean)
}
