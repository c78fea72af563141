/*
 * Handles a loaded top-up result for the unlock-chapter dialog. It first copies the subscription,
 * in-app and coin lists onto the dialog's three section models. It then builds one list of
 * products for a store price query, and merges any package overrides from remote config into the
 * section models. Finally it chooses which sections to show, starts the price query in the
 * background, and pushes the sections to the adapter.
 */
package com.sollano.shortdrama.ui.dialog

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.billing.BillingManager
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.utils.updateInfo
import kotlinx.coroutines.launch

class TopupLoadCallback(private val dialog: TopupUnlockChapterDialog) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // This is an unchecked cast, so any result that is not a TopupModel, including null,
        // throws here.
        val topupModel = result as TopupModel

        dialog.subModel.listSub = topupModel.listSub
        dialog.iapModel.listIAP = topupModel.listIAP
        // When this flag is on, a placeholder package marked as a completed task goes at the head
        // of the in-app list. Nothing is inserted if that list is null.
        if (ConfigBusiness.instance.isEnableAlvaRel) {
            val package0 = PackageModel()
            package0.setIsCompletedTask(true)
            dialog.iapModel.listIAP?.add(0, package0)
        }
        dialog.iapModel.bestOffer = topupModel.bestOfferInApp
        dialog.iapModel.productType = 1
        dialog.coinModel.listSubCoin = topupModel.listSubCoin

        // These three collections are shared across every call below, so a product found in
        // several groups is queued only once.
        val list = ArrayList<PackageModel>()
        val ids = HashSet<String>()
        val addedPubIds = HashSet<String>()
        TopupBusiness.instance.addListQueryInfo(topupModel.listSub, list, ids, addedPubIds)
        TopupBusiness.instance.addListQueryInfo(topupModel.listIAP, list, ids, addedPubIds)
        TopupBusiness.instance.addListQueryInfo(topupModel.listSubCoin, list, ids, addedPubIds)
        TopupBusiness.instance.addListQueryInfo(topupModel.limitedOffer, list, ids, addedPubIds)
        TopupBusiness.instance.addListQueryInfo(topupModel.bestOffer, list, ids, addedPubIds)
        TopupBusiness.instance.addListQueryInfo(topupModel.discount, list, ids, addedPubIds)
        TopupBusiness.instance.addListQueryInfo(topupModel.showHome, list, ids, addedPubIds)

        // Any id gathered in addedPubIds that no call put into ids gets a bare PackageModel. That
        // model has only its product id and derived type, so it still takes part in the price
        // query.
        addedPubIds.forEach { id ->
            if (!ids.contains(id)) {
                ids.add(id)
                val newProduct = PackageModel()
                newProduct.productId = id
                newProduct.initProductType()
                list.add(newProduct)
            }
        }

        val listPackageFB = ConfigBusiness.instance.getListPackage()
        if (!listPackageFB.isNullOrEmpty()) {
            var packages: ArrayList<PackageModel>? = null
            // If the config JSON fails to parse, packages stays null and the override step below
            // is skipped.
            try {
                packages =
                    GsonUtils.fromJson<ArrayList<PackageModel>>(listPackageFB,
                        GsonUtils.getListType(
                            PackageModel::class.java)
                    )
            } catch (e: Exception) {

            }
            // Overrides are applied only when both the config list and the query list are
            // non-empty.
            if (CollectionUtils.isNotEmpty(packages) && CollectionUtils.isNotEmpty(list)) {
                dialog.iapModel.updateInfo(packages!!)
                dialog.subModel.updateInfo(packages)
                dialog.coinModel.updateInfo(packages)
            }
        }

        // The subscription section wins over the coin section, so at most one of them is shown and
        // it goes first. For example, if listSub is empty and listSubCoin has two items, the list
        // becomes the coin model followed by the in-app model, if that one has items.
        dialog.packageList.clear()
        if (CollectionUtils.isNotEmpty(dialog.subModel.listSub)) {
            dialog.packageList.add(dialog.subModel)
        } else if (CollectionUtils.isNotEmpty(dialog.coinModel.listSubCoin)) {
            dialog.packageList.add(dialog.coinModel)
        }
        if (CollectionUtils.isNotEmpty(dialog.iapModel.listIAP) || CollectionUtils.isNotEmpty(
                dialog.iapModel.bestOffer
            )
        ) {
            dialog.packageList.add(dialog.iapModel)
        }

        // The price query runs on its own coroutine, so the adapter below is updated before any
        // store info arrives.
        AppCoroutine.coroutineScopeHandlerException.launch {
            BillingManager.instance.getSkuInfo(list)
        }

        dialog.adapter.updateItems(dialog.packageList)
    }
}
