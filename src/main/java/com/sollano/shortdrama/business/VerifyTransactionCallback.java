/*
 * Handles the backend's answer to purchase verification. On success it shows the returned message
 * and copies the new subscriptions and coin balances into the account. It then notifies the app
 * and tracking, and posts a VIP update when the VIP state differs from the remembered one. Success
 * and failure both reset the per-order fields and end the billing connection; the no-info and
 * no-network outcomes only hide the progress dialog and leave that state as it is.
 */
package com.sollano.shortdrama.business;

import com.blankj.utilcode.util.ToastUtils;
import com.sollano.shortdrama.App;
import com.sollano.shortdrama.data.api.response.BalanceResponse;
import com.sollano.shortdrama.data.model.BalanceModel;
import com.sollano.shortdrama.data.model.CommonException;
import com.sollano.shortdrama.interfaces.eventBus.UpdateVipInfoEvent;
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener;
import com.sollano.shortdrama.utils.Log;

import org.greenrobot.eventbus.EventBus;

public final class VerifyTransactionCallback implements CallbackApiListener {
    public final BillingBusiness business;

    public VerifyTransactionCallback(BillingBusiness business) {
        this.business = business;
    }

    @Override
    public final void onLoading() {
        BillingBusiness.showProgress(business);
    }

    @Override
    public final void onLoadedSuccess(Object object) {
        BalanceResponse response = (BalanceResponse) object;
        BillingBusiness.hideProgress(business);
        if (response != null) {
            // The toast appears even when the result body is null, in which case balances and
            // notifications are skipped.
            ToastUtils.showShort(response.getDesc());
            // Thông báo update XID thành công
            BalanceModel resultModel = response.getResult();
            if (resultModel != null) {
                // All account values are written before the success notifications, so anything
                // they read sees the new balances.
                AccountBusiness.Companion.getInstance().setListSubs(resultModel.getListSubs());
                AccountBusiness.Companion.getInstance().setCoinMain(resultModel.getCoinMain());
                AccountBusiness.Companion.getInstance().setCoinBonus(resultModel.getCoinBonus());
                AccountBusiness.Companion.getInstance().setCoinReward(resultModel.getCoinReward());
                AccountBusiness.Companion.getInstance().setCoinTotal(resultModel.getCoinTotal());
                App.Companion.getInstance().onPaymentSuccess(response.getCode(), "");
                App.Companion.getInstance().getListenerUtils()
                        .notifyPurchaseSuccess(business.paymentType,
                                business.productId == null ? "" : business.productId);
                TrackingBusiness.Companion.getInstance().trackEventPurchase(business.productId,
                        business.price, business.currency);
                // Compares the freshly read VIP state with the remembered one: remembered false
                // and now true stores true and posts one event, while an equal pair posts nothing.
                boolean isVip = AccountBusiness.Companion.getInstance().isVip();
                boolean valueRemembered = AccountBusiness.Companion.getInstance().isCurrentVip();
                if (isVip != valueRemembered) {
                    AccountBusiness.Companion.getInstance().setCurrentVip(isVip);
                    // VIP status changed, notify subscribers
                    EventBus.getDefault().post(new UpdateVipInfoEvent());
                }
            }
        }

        // Reset orderId
        TopupBusiness.Companion.setCurrentOrderId("");
        // Runs even when the response was null, so the instance carries no product or price into
        // the next click.
        business.productId = "";
        business.googleItemId = "";
        business.price = 0;
        business.currency = "";
        business.endConnection();
    }

    @Override
    public final void onLoadedNoInfo() {
        // Nothing is reset here, so the current order id, product and connection remain as they
        // were.
        BillingBusiness.hideProgress(business);
    }

    @Override
    public final void onLoadedNoNetwork() {
        BillingBusiness.hideProgress(business);
    }

    @Override
    public final void onLoadedFailure(CommonException e) {
        BillingBusiness.hideProgress(business);
        Log.e("IAP -> confirmPurchaseFail = " + e.getMessage());
        // Reset orderId
        TopupBusiness.Companion.setCurrentOrderId("");
        business.productId = "";
        business.googleItemId = "";
        business.price = 0;
        business.currency = "";
        business.endConnection();
    }
}
