/*
 * Top-up callback for a tapped package with its list position; the offer-removal hooks default to
 * no-ops, so implementers override only the ones they need.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.PackageModel

interface TopupListener {
    fun onClickTopup(position: Int, packageModel: PackageModel?)
    fun onRemoveLimitedOffer() {}
    fun onRemoveBestOfferSub(packageModel: PackageModel?) {}
    fun onRemoveBestOfferSubCoin(packageModel: PackageModel?) {}
    fun onRemoveBestOfferInApp(packageModel: PackageModel?) {}
}
