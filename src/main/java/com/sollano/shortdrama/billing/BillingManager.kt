package com.sollano.shortdrama.billing

import com.blankj.utilcode.util.ActivityUtils
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.utils.Log

/**
 * The store's prices outside a purchase: getSkuInfo asks the store for the packages' prices on a
 * client of its own (tied to the top activity) and keeps the answer where every screen finds it
 * (PREF_GET_ALL_PACKAGES / PREF_LIST_ALL_PACKAGES, which BillingBusiness writes), then closes
 * the client.
 */
class BillingManager private constructor() {

    fun getSkuInfo(list: ArrayList<PackageModel>) {
        val activity = ActivityUtils.getTopActivity()
        if (list.isEmpty() || !ActivityUtils.isActivityAlive(activity)) return
        val business = BillingBusiness.newInstance(activity)
        business.setSaveInfo(true)
        // BillingBusiness holds its listener weakly, so the query's listener is kept here.
        val listener = object : QueryPackageListener {
            override fun onQueryPackageSuccess(listPackage: ArrayList<PackageModel>) {
                Log.d("IAP", "getSkuInfo: " + listPackage.size + " prices")
                business.billingClient?.endConnection()
            }

            override fun onQueryPackageError(error: String?) {
                Log.d("IAP", "getSkuInfo failed: $error")
                business.billingClient?.endConnection()
            }
        }
        queryListener = listener
        business.getListPurchaseDetail(list, listener)
    }

    private var queryListener: QueryPackageListener? = null

    companion object {
        val instance: BillingManager by lazy { BillingManager() }
    }
}
