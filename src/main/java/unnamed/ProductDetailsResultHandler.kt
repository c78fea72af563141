package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener
import com.sollano.shortdrama.utils.Log
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * One of getListPurchaseDetail's two price queries. Each package the store knows gets the store's
 * price, its text and currency (a subscription's recurring price, the last pricing phase of its
 * first offer) and joins the shared results. Whichever query finishes second reports the results
 * (and stores them when saveInfo), unless a query failed; a failure raises the error flag and
 * tells the listener once.
 */
class ProductDetailsResultHandler(
    private val products: ArrayList<PackageModel>,
    private val type: String,
    private val results: ArrayList<PackageModel>,
    private val completedQueries: AtomicInteger,
    private val error: AtomicBoolean,
    private val listenerRef: WeakReference<QueryPackageListener>,
    private val saveInfo: Boolean
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        Log.d("IAP", "product details $type: " + billingResult.responseCode + " - " + productDetailsList.size)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            completedQueries.incrementAndGet()
            if (!error.getAndSet(true)) {
                listenerRef.get()?.onQueryPackageError(billingResult.debugMessage)
            }
            return
        }
        synchronized(results) {
            for (details in productDetailsList) {
                val model = products.firstOrNull { it.productId == details.productId } ?: continue
                if (fillPrice(model, details)) results.add(model)
            }
        }
        if (completedQueries.incrementAndGet() == 2 && !error.get()) {
            listenerRef.get()?.onQueryPackageSuccess(results)
            if (saveInfo) {
                SPUtils.getInstance().put("PREF_GET_ALL_PACKAGES", true)
                SPUtils.getInstance().put("PREF_LIST_ALL_PACKAGES", GsonUtils.toJson(results))
            }
        }
    }

    private fun fillPrice(model: PackageModel, details: ProductDetails): Boolean {
        val microsPriceTextCurrency: Triple<Long, String, String> = if (BillingClient.ProductType.SUBS == type) {
            val phase = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.lastOrNull()
                ?: return false
            Triple(phase.priceAmountMicros, phase.formattedPrice, phase.priceCurrencyCode)
        } else {
            val offer = details.oneTimePurchaseOfferDetails ?: return false
            Triple(offer.priceAmountMicros, offer.formattedPrice, offer.priceCurrencyCode)
        }
        model.price = microsPriceTextCurrency.first / 1_000_000.0
        model.priceText = microsPriceTextCurrency.second
        model.currency = microsPriceTextCurrency.third
        return true
    }
}
