/*
 * Two store callbacks for a single purchase, both reading its state from the BillingBusiness they
 * are given (item id, payment type, user id, client, activity reference, start time) and from
 * TopupBusiness.currentOrderId. The details callback builds the flow parameters in the callback
 * and launches the sheet through ThreadUtils.runOnUiThread. The purchases callback hands the owned
 * item to PurchaseActionListener with kind 1. Every failure path, whether through fail or
 * directly, calls business.endConnection.
 */
package unnamed

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.utils.Log

/**
 * The store's answers for the purchase in progress. The product query (querySkuDetails) opens the
 * purchase sheet for the clicked item, with the user id and the backend's order id attached; the
 * order id is first added to the ';'-separated list of its type (XID_KEY_ORDER_SUBS or
 * XID_KEY_ORDER_IN_APP, from which a cancel removes it). The purchases query (a consumable the
 * store says is already owned) consumes the owned item again, so it is verified. Any failure is
 * reported through App.onPaymentError and ends the connection.
 */
class QueryResultHandler(private val business: BillingBusiness) :
    ProductDetailsResponseListener, PurchasesResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        Log.d("IAP", "onProductDetailsResponse: " + billingResult.responseCode + " - " + billingResult.debugMessage)
        // Only the product whose id equals business.googleItemId counts, so an OK response whose
        // list is empty or holds other ids still goes to fail.
        val details = productDetailsList.firstOrNull { it.productId == business.googleItemId }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || details == null) {
            fail(billingResult.responseCode, billingResult.debugMessage)
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // A subscription needs an offer token, and the first offer's token is used. A missing or
        // empty token fails with the query's own response code and a message naming the product.
        if (BillingClient.ProductType.SUBS == business.paymentType) {
            val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken
            if (offerToken.isNullOrEmpty()) {
                fail(billingResult.responseCode, "No offer for " + details.productId)
                return
            }
            productParams.setOfferToken(offerToken)
        }
        // The order id is read once here. When it is null or empty, neither the profile id nor the
        // stored list gets it, but the sheet still opens.
        val orderId = TopupBusiness.currentOrderId
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productParams.build()))
        // The account id is set only when userId has text.
        if (business.userId.isNotEmpty()) flowParams.setObfuscatedAccountId(business.userId)
        if (!orderId.isNullOrEmpty()) {
            flowParams.setObfuscatedProfileId(orderId)
            // The id is stored before the sheet is launched, so it stays in the list even if the
            // launch then fails.
            addOrderId(
                if (BillingClient.ProductType.SUBS == business.paymentType) "XID_KEY_ORDER_SUBS" else "XID_KEY_ORDER_IN_APP",
                orderId
            )
        }
        // launchBillingFlow needs an activity, so it runs on the UI thread, and the activity and
        // client are read there, at launch time. A gone, finishing or missing one ends the
        // connection quietly, without fail's tracking or error message.
        ThreadUtils.runOnUiThread {
            val activity = business.activityRef?.get() as? Activity
            val client = business.billingClient
            if (activity == null || activity.isFinishing || client == null) {
                business.endConnection()
                return@runOnUiThread
            }
            val result = client.launchBillingFlow(activity, flowParams.build())
            // Only a non-OK launch result is handled here.
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                fail(result.responseCode, result.debugMessage)
            }
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        Log.d("IAP", "onQueryPurchasesResponse: " + billingResult.responseCode + " - " + purchases.size)
        val client = business.billingClient
        // Only a purchase that contains the current item and is in the PURCHASED state qualifies,
        // so pending purchases are skipped.
        val owned = purchases.firstOrNull {
            it.products.contains(business.googleItemId) && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        // Any of these cases only ends the connection: unlike fail, there is no tracking and no
        // error message.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || owned == null ||
            client == null || !client.isReady
        ) {
            business.endConnection()
            return
        }
        // The start time is reset here, so later tracking of this purchase measures from the
        // consume.
        business.orderStartTime = System.currentTimeMillis()
        TrackingBusiness.instance.trackPaymentBeforeVerify(business.productId, TopupBusiness.currentOrderId)
        // Kind 1 makes PurchaseActionListener log this as a consume. On any result it passes the
        // purchase on to verifyPurchase.
        client.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(owned.purchaseToken).build(),
            PurchaseActionListener(business, owned, 1)
        )
    }

    /**
     * Entries are matched whole. For example, stored "a;b" with id "c" becomes "a;b;c", id "b"
     * leaves it unchanged, and an empty stored value becomes just "c".
     */
    private fun addOrderId(key: String, orderId: String) {
        val ids = SPUtils.getInstance().getString(key)
        if (ids.split(";").contains(orderId)) return
        SPUtils.getInstance().put(key, if (ids.isEmpty()) orderId else "$ids;$orderId")
    }

    /**
     * This is the shared failure path. It tracks a verify failure with the current order and
     * timings, then shows the store's message, or the generic payment failure text when that
     * message is null or empty. Last it ends the connection.
     */
    private fun fail(responseCode: Int, debugMessage: String?) {
        TrackingBusiness.instance.trackPaymentVerifyFail(
            business.productId, TopupBusiness.currentOrderId, business.orderStartTime,
            System.currentTimeMillis(), responseCode, debugMessage, "code"
        )
        App.instance.onPaymentError(
            CommonException(if (debugMessage.isNullOrEmpty()) App.instance.getString(R.string.msg_payment_google_fail) else debugMessage)
        )
        business.endConnection()
    }
}
