/*
 * Handles one billing connection attempt and steers the purchase from it. A successful setup moves
 * on to the product query, while a failed setup or a dropped service ends the connection. Only the
 * setup failure is tracked and shown to the user.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.BillingBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.utils.Log

/**
 * Result of the connection InitTransactionCallback starts for a purchase: once connected the
 * product is queried (querySkuDetails); a failed setup is tracked, reported through
 * App.onPaymentError and ends the connection.
 */
class ReadyConnectionListener(private val business: BillingBusiness) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("IAP", "onBillingSetupFinished: " + billingResult.responseCode + " - " + billingResult.debugMessage)
        // Only OK moves on; every other response code counts as a failure.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            business.querySkuDetails()
            return
        }
        TrackingBusiness.instance.trackPaymentVerifyFail(
            business.productId, TopupBusiness.currentOrderId, business.orderStartTime,
            System.currentTimeMillis(), billingResult.responseCode, billingResult.debugMessage, "code"
        )
        // A null or empty debug message falls back to the generic payment failure text.
        val message = billingResult.debugMessage
        App.instance.onPaymentError(
            CommonException(if (message.isNullOrEmpty()) App.instance.getString(R.string.msg_payment_google_fail) else message)
        )
        business.endConnection()
    }

    /**
     * A disconnect only ends the connection: nothing is tracked, no error is shown and no
     * reconnect is tried here.
     */
    override fun onBillingServiceDisconnected() {
        Log.d("IAP", "onBillingServiceDisconnected")
        business.endConnection()
    }
}
