package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.utils.Log
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Result of the connection getListPurchaseDetail starts when its client was not ready: once
 * connected the two price queries (INAPP, then SUBS) run as they would have on a ready client; a
 * failed setup raises the error flag and tells the listener.
 */
class PackageListStartListener(
    private val business: BillingBusiness,
    private val hasError: AtomicBoolean,
    private val listenerRef: WeakReference<QueryPackageListener>,
    private val listInApp: ArrayList<PackageModel>,
    private val result: ArrayList<PackageModel>,
    private val completedQueries: AtomicInteger,
    private val listSubs: ArrayList<PackageModel>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("IAP", "package list setup: " + billingResult.responseCode + " - " + billingResult.debugMessage)
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (business.saveInfo) {
                SPUtils.getInstance().put("PREF_GET_ALL_PACKAGES", false)
            }
            business.queryProductDetails(
                listInApp, BillingClient.ProductType.INAPP, result, completedQueries, hasError, listenerRef, business.saveInfo
            )
            business.queryProductDetails(
                listSubs, BillingClient.ProductType.SUBS, result, completedQueries, hasError, listenerRef, business.saveInfo
            )
            return
        }
        App.instance.isPaying = false
        if (!hasError.getAndSet(true)) {
            listenerRef.get()?.onQueryPackageError(billingResult.debugMessage)
        }
    }

    /** A connection lost before both queries finished counts as a failed query. */
    override fun onBillingServiceDisconnected() {
        Log.d("IAP", "package list disconnected")
        if (completedQueries.get() < 2 && !hasError.getAndSet(true)) {
            listenerRef.get()?.onQueryPackageError("Billing service disconnected")
        }
    }
}
