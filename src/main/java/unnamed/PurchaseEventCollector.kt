/*
 * Indexes a batch of new purchase events by product id and records the resulting product id or ids
 * on TrackingBusiness.productIdAppsflyer before returning the index. Both kind branches run the
 * same steps and differ only in whether each event is cast to a subscription or an in-app purchase
 * event, so an event of the other type throws ClassCastException.
 */
package unnamed

import com.appsflyer.api.InAppPurchaseEvent
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.PurchaseEvent
import com.appsflyer.api.SubscriptionPurchaseEvent
import com.sollano.shortdrama.business.TrackingBusiness

/**
 * Maps each product id of the new purchases to its event and records the purchased
 * product id(s) on [TrackingBusiness]. [kind] 0 handles subscriptions, any other value in-app purchases.
 */
class PurchaseEventCollector(
    private val business: TrackingBusiness,
    private val kind: Int,
) : PurchaseClient.SubscriptionPurchaseEventDataSource, PurchaseClient.InAppPurchaseEventDataSource {
    override fun onNewPurchases(offers: List<PurchaseEvent>): Map<String, PurchaseEvent> {
        return when (kind) {
            0 -> {
                // An event with several product ids is stored under each of them, and a product id
                // repeated across events keeps the last event.
                val listIap = HashMap<String, PurchaseEvent>()
                offers.forEach { offer ->
                    val event = offer as SubscriptionPurchaseEvent
                    event.productIds.forEach { productId -> listIap[productId] = event }
                }
                // Resetting first means an empty batch leaves an empty string, not the ids from an
                // earlier call.
                this.business.productIdAppsflyer = ""
                try {
                    // One key stores the bare id, and several store the list's toString form, so
                    // keys a and b give "[a, b]" in HashMap iteration order, which is not sorted.
                    if (listIap.keys.size == 1) {
                        this.business.productIdAppsflyer = listIap.keys.first()
                    } else if (listIap.keys.size > 1) {
                        this.business.productIdAppsflyer = listIap.keys.toList().toString()
                    }
                } catch (_: Exception) {
                }
                listIap
            }
            else -> {
                // Same steps as the subscription branch, applied to in-app events.
                val listIap = HashMap<String, PurchaseEvent>()
                offers.forEach { offer ->
                    val event = offer as InAppPurchaseEvent
                    event.productIds.forEach { productId -> listIap[productId] = event }
                }
                this.business.productIdAppsflyer = ""
                try {
                    if (listIap.keys.size == 1) {
                        this.business.productIdAppsflyer = listIap.keys.first()
                    } else if (listIap.keys.size > 1) {
                        this.business.productIdAppsflyer = listIap.keys.toList().toString()
                    }
                } catch (_: Exception) {
                }
                listIap
            }
        }
    }
}
