/*
 * Applies a loaded TopupModel to the top-up screen by copying its lists into the activity's
 * section models, collecting the products to query, merging cached package data from config and
 * rebuilding the adapter's section list. The handler is a function object that runs inside the
 * activity's scope, so it reads and changes the activity's shared section models, items list and
 * adapter. Order matters: models are filled before product ids are gathered, updateInfo runs
 * before sections are chosen, and filtering of subscribed offers happens before a best-offer
 * section is added. getListData is launched in the background, while adapter.updateItems runs at
 * once with the sections built here.
 */
package com.sollano.shortdrama.ui.topup

import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.utils.updateInfo
import kotlinx.coroutines.launch

class TopupResultHandler(private val activity: TopupActivity) : (TopupModel) -> Unit {

    override fun invoke(it: TopupModel) {
        activity.run {
            it.removeTipsAndRules()
            subModel.listSub = it.listSub
            iapModel.listIAP = it.listIAP
            extraModel.tips = it.tips
            subCoinModel.listSubCoin = it.listSubCoin
            //best offer
            iapModel.bestOffer = it.bestOfferInApp
            // The codes 1, 2 and 3 are the same values BestOfferAdapter switches on to pick its
            // in-app, premium-sub and sub-coin card layouts.
            iapModel.productType = 1
            subBestOfferModel.bestOffer = it.bestOfferSub
            subBestOfferModel.productType = 2
            subCoinBestOfferModel.bestOffer = it.bestOfferSubCoin
            subCoinBestOfferModel.productType = 3
            // These three collections are shared by all seven addListQueryInfo calls, so products
            // from every list build up into one query list, and the id sets track what was already
            // added.
            val listQueryInfo = arrayListOf<PackageModel>()
            val allProductId = hashSetOf<String>()
            val subProductId = hashSetOf<String>()
            TopupBusiness.instance.addListQueryInfo(
                it.listSub,
                listQueryInfo,
                allProductId,
                subProductId
            )
            TopupBusiness.instance.addListQueryInfo(
                it.listIAP,
                listQueryInfo,
                allProductId,
                subProductId
            )
            TopupBusiness.instance.addListQueryInfo(
                it.listSubCoin,
                listQueryInfo,
                allProductId,
                subProductId
            )
            TopupBusiness.instance.addListQueryInfo(
                it.limitedOffer,
                listQueryInfo,
                allProductId,
                subProductId
            )
            TopupBusiness.instance.addListQueryInfo(
                it.bestOffer,
                listQueryInfo,
                allProductId,
                subProductId
            )
            TopupBusiness.instance.addListQueryInfo(
                it.discount,
                listQueryInfo,
                allProductId,
                subProductId
            )
            TopupBusiness.instance.addListQueryInfo(
                it.showHome,
                listQueryInfo,
                allProductId,
                subProductId
            )
            // Sub ids not yet in allProductId get a bare PackageModel holding only the id, so each
            // product is queued once; with subProductId {a, b} and allProductId {a}, only b is
            // appended.
            subProductId.forEach { productId ->
                if (!allProductId.contains(productId)) {
                    allProductId.add(productId)
                    listQueryInfo.add(PackageModel().apply {
                        this.productId = productId
                        this.initProductType()
                    })
                }
            }
            // listPackage is JSON text; if parsing throws, the error is swallowed and pros stays
            // null, so the check below skips every updateInfo call.
            val listPackage = ConfigBusiness.instance.listPackage
            if (!TextUtils.isEmpty(listPackage)) {
                var pros: ArrayList<PackageModel>? = null
                try {
                    pros = GsonUtils.fromJson(
                        listPackage,
                        GsonUtils.getListType(PackageModel::class.java)
                    )
                } catch (e: Exception) {

                }
                // Cached data is merged only when both lists are non-empty; pros!! cannot fail
                // here because isNotEmpty returns false for null.
                if (CollectionUtils.isNotEmpty(pros) && CollectionUtils.isNotEmpty(listQueryInfo)) {
                    iapModel.updateInfo(pros!!)
                    subModel.updateInfo(pros)
                    subCoinModel.updateInfo(pros)
                    subBestOfferModel.updateInfo(pros)
                    subCoinBestOfferModel.updateInfo(pros)
                }
            }
            //update items
            items.clear()
            items.add(coinModel)
            // The sub-coin section appears only when the plain subscription list is empty; the sub
            // best-offer card comes after subModel in this branch but before subCoinModel in the
            // other.
            if (CollectionUtils.isNotEmpty(subModel.listSub)) {
                items.add(subModel)
                if (CollectionUtils.isNotEmpty(subBestOfferModel.bestOffer)) {
                    try {
                        // Walking from the last index down lets removeAt drop offers the account
                        // already subscribes to without shifting entries not yet visited; with
                        // size 3, removing index 2 then 1 leaves index 0 still valid.
                        for (index in subBestOfferModel.bestOffer!!.size - 1 downTo 0) {
                            if (AccountBusiness.instance.isSub(subBestOfferModel.bestOffer!![index].productId)) {
                                subBestOfferModel.bestOffer!!.removeAt(index)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The best-offer card is added only if some offers are left after filtering.
                    if (CollectionUtils.isNotEmpty(subBestOfferModel.bestOffer)) {
                        items.add(subBestOfferModel)
                    }
                }
            } else if (CollectionUtils.isNotEmpty(subCoinModel.listSubCoin)) {
                if (CollectionUtils.isNotEmpty(subBestOfferModel.bestOffer)) {
                    try {
                        for (index in subBestOfferModel.bestOffer!!.size - 1 downTo 0) {
                            if (AccountBusiness.instance.isSub(subBestOfferModel.bestOffer!![index].productId)) {
                                subBestOfferModel.bestOffer!!.removeAt(index)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (CollectionUtils.isNotEmpty(subBestOfferModel.bestOffer)) {
                        items.add(subBestOfferModel)
                    }
                }
                items.add(subCoinModel)
            }
            // Sub-coin best offers are filtered the same way and shown whichever subscription
            // branch ran above.
            if (CollectionUtils.isNotEmpty(subCoinBestOfferModel.bestOffer)) {
                try {
                    for (index in subCoinBestOfferModel.bestOffer!!.size - 1 downTo 0) {
                        if (AccountBusiness.instance.isSub(subCoinBestOfferModel.bestOffer!![index].productId)) {
                            subCoinBestOfferModel.bestOffer!!.removeAt(index)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (CollectionUtils.isNotEmpty(subCoinBestOfferModel.bestOffer)) {
                    items.add(subCoinBestOfferModel)
                }
            }

            // The in-app section is shown if it has either regular packages or best offers.
            if (CollectionUtils.isNotEmpty(iapModel.listIAP) || CollectionUtils.isNotEmpty(iapModel.bestOffer)) {
                items.add(iapModel)
            }
            if (!TextUtils.isEmpty(extraModel.tips)) {
                items.add(extraModel)
            }
            // getListData(listQueryInfo) is launched on the app coroutine scope, so updateItems
            // below does not wait for it.
            AppCoroutine.coroutineScopeHandlerException
                .launch {
                    getListData(listQueryInfo)
                }

            adapter.updateItems(items)
        }
    }
}
