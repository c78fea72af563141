/*
 * Purchase outcome of the limited offer dialog; success carries the isSub flag.
 */
package com.sollano.shortdrama.interfaces.listener

interface DialogLimitedOfferInAppListener: Listener {
    fun onPurchaseSuccess(isSub: Boolean)
    fun onPurchaseFailure()
    fun onCancelPurchase()
}
