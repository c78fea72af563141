package unnamed

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.utils.Log

/**
 * Result of finishing one purchase, kind 0 an acknowledge and kind 1 a consume: either way the
 * purchase goes on to verifyPurchase, which verifies it with the backend on success.
 */
class PurchaseActionListener(
    private val business: BillingBusiness,
    private val purchase: Purchase,
    private val kind: Int
) : AcknowledgePurchaseResponseListener, ConsumeResponseListener {

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        finish(billingResult)
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        finish(billingResult)
    }

    private fun finish(billingResult: BillingResult) {
        Log.d(
            "IAP", (if (kind == 0) "acknowledge: " else "consume: ") +
                    billingResult.responseCode + " - " + billingResult.debugMessage
        )
        BillingBusiness.verifyPurchase(
            business, billingResult.responseCode == BillingClient.BillingResponseCode.OK,
            billingResult.responseCode, billingResult.debugMessage, purchase
        )
    }
}
