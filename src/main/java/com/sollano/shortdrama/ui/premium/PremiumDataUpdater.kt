/*
 * Takes the loaded TopupModel and turns it into the premium screen's two row lists on
 * PremiumActivity. First, subscriptions the account already holds but the server lists lack are
 * added to listSub and listSubCoin. Then lists and rules are copied onto the activity's shared row
 * models, and product ids from every product list are gathered into listPackage. Config priorities
 * are applied before the rows are rebuilt, and the store detail query for listPackage is launched
 * in a coroutine while the adapters update right away. The model's lists are changed in place.
 */
package com.sollano.shortdrama.ui.premium

import android.text.TextUtils

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible

import kotlinx.coroutines.launch

/**
 * Because this class is a (TopupModel?) -> Unit, it can be handed directly to any place that takes
 * that function type.
 */
class PremiumDataUpdater(private val activity: PremiumActivity) : (TopupModel?) -> Unit {

    override fun invoke(topupModel: TopupModel?) {
        // A null model throws here, so callers must deliver a loaded model.
        val model = topupModel!!

        // add product is not in server
        if (CollectionUtils.isNotEmpty(model.listSub)) {
            // Only held entries with isSub are merged into listSub; isSubCoin entries are handled
            // in the next block.
            val listSub = AccountBusiness.getInstance().listSubs
            val listRemove =
                listSub?.filter {
                    it.isSub
                }
            if (CollectionUtils.isNotEmpty(listRemove)) {
                listRemove?.let {
                    // lastIndex is fixed before any append, so appended entries are not scanned.
                    // For example, with server ids [a, b] and held [c, a]: c misses at j=1 and j=0
                    // and is appended, while a matches at j=0 and breaks, giving [a, b, c].
                    val lastIndex = model.listSub!!.size - 1

                    val modelSub = model.listSub

                    for (modelVipSub in listRemove) {
                        // A held entry with no productId is compared as an empty string.
                        val productId = modelVipSub.productId ?: ""
                        // The scan runs backward, and an append happens only when j reaches 0 with
                        // no match found.
                        for (j in lastIndex downTo 0) {
                            if (productId != modelSub!![j].productId) {
                                if (j == 0) {
                                    model.listSub!!.add(modelVipSub.convert2Package())
                                }
                            } else {
                                break
                            }
                        }
                    }
                }
            }
        }

        // add sub coin product is not in server
        if (CollectionUtils.isNotEmpty(model.listSubCoin)) {
            val listSub = AccountBusiness.getInstance().listSubs
            val listRemove =
                listSub?.filter {
                    it.isSubCoin
                }
            if (CollectionUtils.isNotEmpty(listRemove)) {
                listRemove?.let {
                    // The same backward scan runs over listSubCoin, again with lastIndex fixed
                    // before appending.
                    val lastIndex = model.listSubCoin!!.size - 1

                    val modelSub = model.listSubCoin
                    for (modelVipSub in listRemove) {
                        val productId = modelVipSub.productId ?: ""
                        for (j in lastIndex downTo 0) {
                            if (productId != modelSub!![j].productId) {
                                if (j == 0) {
                                    model.listSubCoin!!.add(modelVipSub.convert2Package())
                                }
                            } else {
                                break
                            }
                        }
                    }
                }
            }
        }

        val dataPresetOne = model.listSub
        // These are the activity's shared row objects, so the rows already in the adapters see
        // these assignments.
        val modelSub = activity.modelSub
        modelSub.listSub = dataPresetOne

        val dataPresetCoin = model.listSubCoin
        val modelSubCoin = activity.modelSubCoin
        modelSubCoin.listSubCoin = dataPresetCoin

        // The VIP tab uses rules and falls back to tips when rules is null or empty. The coin tab
        // always uses tips.
        val ruleA = if (model.rules.isNullOrEmpty()) model.tips else model.rules
        val modelOfferA = activity.modelOfferA
        modelOfferA.rules = ruleA

        val ruleB = model.tips
        val modelOfferB = activity.modelOfferB
        modelOfferB.rules = ruleB

        // The three collections are shared across every addListQueryInfo call, so ids are gathered
        // from all seven product lists into one query.
        val listPackage = ArrayList<PackageModel>()
        val listProductSkuId = HashSet<String>()
        val setData = HashSet<String>()

        // add package if it is not
        TopupBusiness.getInstance().addListQueryInfo(model.listSub, listPackage, listProductSkuId, setData)
        TopupBusiness.getInstance().addListQueryInfo(model.listIAP, listPackage, listProductSkuId, setData)
        TopupBusiness.getInstance().addListQueryInfo(model.listSubCoin, listPackage, listProductSkuId, setData)
        TopupBusiness.getInstance().addListQueryInfo(model.limitedOffer, listPackage, listProductSkuId, setData)
        TopupBusiness.getInstance().addListQueryInfo(model.bestOffer, listPackage, listProductSkuId, setData)
        TopupBusiness.getInstance().addListQueryInfo(model.discount, listPackage, listProductSkuId, setData)
        TopupBusiness.getInstance().addListQueryInfo(model.showHome, listPackage, listProductSkuId, setData)
        // Each id in setData that is not yet in listProductSkuId becomes a bare PackageModel
        // holding only its productId and initProductType. The set check keeps every id in
        // listPackage once.
        for (productSkuId in setData) {
            if (listProductSkuId.contains(productSkuId)) {
                continue
            }
            listProductSkuId.add(productSkuId)
            val packageModel = PackageModel()
            packageModel.productId = productSkuId
            packageModel.initProductType()
            listPackage.add(packageModel)
        }

        // The config value is a JSON list of PackageModel. If parsing fails, listPackagePriority
        // stays null and no priority update runs; it is also skipped when listPackage is empty.
        val data = ConfigBusiness.getInstance().listPackage
        if (!TextUtils.isEmpty(data)) {
            var listPackagePriority: ArrayList<PackageModel>? = null
            try {
                listPackagePriority = GsonUtils.fromJson(data, GsonUtils.getListType(PackageModel::class.java))
            } catch (_: Exception) {
            }

            if (CollectionUtils.isNotEmpty(listPackagePriority) && CollectionUtils.isNotEmpty(listPackage)) {
                // update sub
                Utilities.updateInfo(modelSub, listPackagePriority!!)

                // update sub coin
                Utilities.updateInfo(modelSubCoin, listPackagePriority)
            }
        }

        // set model sub
        val listSub = activity.listSub
        // Both activity lists are cleared before refilling, so each call replaces the rows rather
        // than adding to them.
        listSub.clear()

        // set model sub coin
        val listSubCoin = activity.listSubCoin
        listSubCoin.clear()

        // The limited row and the rules row appear in the VIP tab only when modelSub was added.
        // The coin tab never gets a limited row.
        if (CollectionUtils.isNotEmpty(modelSub.listSub)) {
            listSub.add(modelSub)
        }
        if (CollectionUtils.isNotEmpty(listSub)) {
            listSub.add(activity.modelLimited)
            if (!modelOfferA.rules.isNullOrEmpty()) {
                listSub.add(modelOfferA)
            }
        }

        // set model sub coin
        if (CollectionUtils.isNotEmpty(modelSubCoin.listSubCoin)) {
            listSubCoin.add(modelSubCoin)
        }
        if (CollectionUtils.isNotEmpty(listSubCoin)) {
            if (!modelOfferB.rules.isNullOrEmpty()) {
                listSubCoin.add(modelOfferB)
            }
        }

        // The detail query runs on the shared AppCoroutine scope, and the adapter updates below do
        // not wait for it.
        AppCoroutine.coroutineScopeHandlerException.launch {
            activity.getListPurchaseDetail(listPackage)
        }

        activity.adapterSub.value.updateItems(listSub)
        activity.adapterSubCoin.value.updateItems(listSubCoin)

        // Tabs are shown only when both lists have rows; otherwise the single title stands in for
        // them.
        if (CollectionUtils.isNotEmpty(listSub) && CollectionUtils.isNotEmpty(listSubCoin)) {
            gone(activity.binding.txtTitle)
            visible(activity.binding.tabLayout)
        } else {
            activity.binding.run {
                visible(txtTitle)
                gone(tabLayout)
            }
        }
    }
}
