/*
 * Receives every purchase update from the BillingClient and chooses the next step from the
 * response code. A successful subscription or non-consumable in-app purchase is acknowledged, a
 * consumable one is consumed, and PurchaseActionListener takes the outcome. A cancel drops the
 * current order id from the stored list for its type, and an already-owned consumable triggers a
 * new query of owned in-app purchases. Any other code is tracked and reported as a payment error.
 * The payment type, consumable flag and product ids come from the shared BillingBusiness, so they
 * must describe the order being paid.
 */
package com.sollano.shortdrama.business;

import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.sollano.shortdrama.App;
import com.sollano.shortdrama.R;
import com.sollano.shortdrama.data.model.CommonException;
import com.sollano.shortdrama.utils.Log;

import java.util.List;

import unnamed.PurchaseActionListener;
import unnamed.QueryResultHandler;

public final class PurchasesListener implements PurchasesUpdatedListener {
    public final BillingBusiness business;

    public PurchasesListener(BillingBusiness business) {
        this.business = business;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult,
                                         List<Purchase> purchases) {
        Log.d("IAP", "onPurchasesUpdated: " + billingResult.getResponseCode()+" - " + billingResult.getDebugMessage());
        //Lỗi 0 thì thành công
        //Lỗi 1 thì là người dùng cancel

        //Lỗi 7 thì chưa consume cho khách hàng
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Google Play Billing success
            Log.d("IAP", "BILLING SUCCESS");
            // An OK result with a null or empty list takes no further action.
            if (purchases != null && purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    // A null entry or a lost connection ends the connection, but the loop still
                    // goes on to the remaining purchases.
                    if (purchase == null) {
                        business.endConnection();
                        continue;
                    }
                    if (business.billingClient == null || !business.billingClient.isReady()) {
                        business.endConnection();
                        continue;
                    }
                    Log.d("IAP",
                            "consumePurchase googleItemId: " + business.googleItemId
                                    + ", productId: " + business.productId
                                    + ", orderId: "+ TopupBusiness.Companion.getCurrentOrderId());
                    String purchaseToken = purchase.getPurchaseToken();
                    // The branch follows the type of the order in progress, not the purchase
                    // itself: paymentType INAPP with consumable true takes the consume path, while
                    // INAPP with consumable false, or SUBS, takes the acknowledge path.
                    if (BillingClient.ProductType.SUBS.equals(business.paymentType)
                            || (BillingClient.ProductType.INAPP.equals(business.paymentType) && !business.consumable)) {
                        //Acknowledge purchase
                        if (!purchase.isAcknowledged()) {
                            // Restamped so later failure tracking measures from the start of
                            // acknowledgement.
                            business.orderStartTime = System.currentTimeMillis();
                            TrackingBusiness.Companion.getInstance()
                                    .trackPaymentBeforeVerify(business.productId, TopupBusiness.Companion.getCurrentOrderId());
                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchaseToken).build();
                            business.billingClient.acknowledgePurchase(acknowledgePurchaseParams, new PurchaseActionListener(business, purchase,0));
                        }else{
                            // An already acknowledged purchase is not sent for verification again;
                            // the connection is just closed.
                            business.endConnection();
                        }
                    } else {
                        //Consume purchase
                        business.orderStartTime = System.currentTimeMillis();
                        // Consumable purchases go through the same restamp and tracking, then are
                        // consumed whether or not they were acknowledged.
                        TrackingBusiness.Companion.getInstance()
                                .trackPaymentBeforeVerify(business.productId, TopupBusiness.Companion.getCurrentOrderId());
                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchaseToken)
                                        .build();
                        PurchaseActionListener consumeResponseListener = new PurchaseActionListener(business, purchase, 1);
                        business.billingClient.consumeAsync(consumeParams, consumeResponseListener);
                    }
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            //USER_CANCELED
            Log.d("IAP", "USER_CANCELED");
            // Removes the current order id from the stored list kept for the active payment type.
            if(BillingClient.ProductType.SUBS.equals(business.paymentType)) {
                BillingBusiness.removeOrderId(business, "XID_KEY_ORDER_SUBS", TopupBusiness.Companion.getCurrentOrderId());
            }else {
                BillingBusiness.removeOrderId(business, "XID_KEY_ORDER_IN_APP", TopupBusiness.Companion.getCurrentOrderId());
            }
            business.endConnection();
            // Cleared only after removal, because removeOrderId needs the id.
            TopupBusiness.Companion.setCurrentOrderId("");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The user is owned
            Log.d("IAP", "ITEM_ALREADY_OWNED");
            //BillingClient.ProductType.SUBS && BillingClient.ProductType.INAPP && !consumable -> đã owned thì không cần quan tâm
            if (BillingClient.ProductType.INAPP.equals(business.paymentType) && business.consumable) {
                //get lại purchases để verify
                if (business.billingClient != null && business.billingClient.isReady()) {
                    // Only in-app purchases are requested, matching the type checked above, and
                    // QueryResultHandler receives them.
                    QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP).build();
                    business.billingClient.queryPurchasesAsync(
                            queryPurchasesParams,
                            new QueryResultHandler(business)
                    );
                }
            }else{
                business.endConnection();
            }
        } else {
            Log.d("IAP", "BILLING_ERROR");
            // The raw response code, debug message and orderStartTime are tracked before the error
            // reaches the app.
            TrackingBusiness.Companion.getInstance()
                    .trackPaymentVerifyFail(business.productId,
                            TopupBusiness.Companion.getCurrentOrderId(),
                            business.orderStartTime, System.currentTimeMillis(),
                            billingResult.getResponseCode(),
                            billingResult.getDebugMessage(), "code");
            // Handle any other error codes.
            if (TextUtils.isEmpty(billingResult.getDebugMessage())) {
                // A blank debug message is replaced by the generic Play payment failure string, so
                // the error always carries some text.
                App.Companion.getInstance().onPaymentError(new CommonException(App.Companion.getInstance()
                        .getString(R.string.msg_payment_google_fail)));
            } else {
                App.Companion.getInstance().onPaymentError(new CommonException(billingResult.getDebugMessage()));
            }

            business.endConnection();
        }
    }

}
