/*
 * Turns the top-up response into the landing package list. On success it stores the response and
 * passes listSub, then listIAP, to TopupBusiness.addListQueryInfo with a shared result list and
 * two id sets. It adds a package for each extra id and updates package info from the configured
 * JSON list. Then it publishes listPackage, listSub and listInApp. Every other outcome does
 * nothing.
 */
package com.sollano.shortdrama.ui.landing

import android.text.TextUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.utils.Utilities

class LoadListProductCallback(private val viewModel: LandingViewModel) : CallbackApiListener<TopupModel> {
    override fun onLoadedSuccess(response: TopupModel) {
        viewModel.run {
            topupModel = response
            val rs = ArrayList<PackageModel>()
            topupModel?.run {
                var productids: HashSet<String> = HashSet()
                val productidsClm: HashSet<String> = HashSet()
                TopupBusiness.getInstance().addListQueryInfo(listSub, rs, productids, productidsClm)
                TopupBusiness.getInstance().addListQueryInfo(listIAP, rs, productids, productidsClm)
                // An id found only in productidsClm becomes a package with just productId set and
                // its product type initialised. Adding the id to productids keeps the two sets in
                // step.
                for (tmp in productidsClm) {
                    if (!productids.contains(tmp)) {
                        productids.add(tmp)
                        val packageModel = PackageModel()
                        packageModel.productId = tmp
                        packageModel.initProductType()
                        rs.add(packageModel)
                    }
                }
                // Update package info from the configured package list.
                val listResult = ConfigBusiness.getInstance().listPackage
                if (!TextUtils.isEmpty(listResult)) {
                    var mListPack: ArrayList<PackageModel>? = null
                    try {
                        // Malformed JSON is swallowed and leaves mListPack null, so the update
                        // below is skipped and the rest of the response still goes through.
                        mListPack = GsonUtils.fromJson(listResult, GsonUtils.getListType(PackageModel::class.java))
                    } catch (e: Exception) {
                    }
                    if (CollectionUtils.isNotEmpty(mListPack) && CollectionUtils.isNotEmpty(rs)) {
                        // This runs only when both the configured list and rs have entries. The
                        // update is applied to the TopupModel receiver, not to rs directly.
                        Utilities.updateInfo(this, mListPack!!, true)
                    }
                }
                listPackage.value = rs
            }
            listSub.value = topupModel?.listSub
            listInApp.value = topupModel?.listIAP
        }
    }

    override fun onLoading() {}
    override fun onLoadedNoNetwork() {
    }

    override fun onLoadedFailure(error: CommonException) {
    }

    override fun onLoadedNoInfo() {}
}
