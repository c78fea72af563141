/*
 * Handles the backend's answer to the create-transaction request started by initPayment. On
 * success it stores the returned transaction id as the current order and makes sure a
 * BillingClient exists. It then either queries the product at once or connects first through
 * ReadyConnectionListener. Failures hide the progress dialog and show a toast.
 */
package com.sollano.shortdrama.business;

import com.blankj.utilcode.util.ToastUtils;
import com.sollano.shortdrama.App;
import com.sollano.shortdrama.R;
import com.sollano.shortdrama.data.model.CommonException;
import com.sollano.shortdrama.data.model.TransactionModel;
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener;
import com.sollano.shortdrama.utils.Log;

import unnamed.ReadyConnectionListener;

public final class InitTransactionCallback implements CallbackApiListener {
    public final BillingBusiness business;

    public InitTransactionCallback(BillingBusiness business) {
        this.business = business;
    }

    @Override
    public final void onLoading() {
        BillingBusiness.showProgress(business);
    }

    @Override
    public final void onLoadedSuccess(Object object) {
        TransactionModel model = (TransactionModel) object;
        BillingBusiness.hideProgress(business);

        // A null model leaves the order id empty, as the click method cleared it.
        if (model != null) {
            TopupBusiness.Companion.setCurrentOrderId(model.getTransactionId());
        }

        // Builds a client if none exists yet, since initBillingClient creates one only in that
        // case.
        business.initBillingClient();
        if (business.billingClient.isReady()) {
            business.querySkuDetails();
        } else {
            ReadyConnectionListener readyConnectionListener = new ReadyConnectionListener(business);
            business.billingClient.startConnection(readyConnectionListener);
        }
    }

    @Override
    public final void onLoadedNoInfo() {
        BillingBusiness.hideProgress(business);
        ToastUtils.showShort(R.string.msg_error_common);
        App.Companion.getInstance().setPaying(false);
    }

    @Override
    public final void onLoadedNoNetwork() {
        BillingBusiness.hideProgress(business);
        ToastUtils.showShort(R.string.msg_no_network_when_payment);
    }

    @Override
    public final void onLoadedFailure(CommonException e) {
        BillingBusiness.hideProgress(business);
        ToastUtils.showShort(R.string.msg_error_common);
        Log.d("IAP", e.getCode()+" - "+e.getMessage());
    }
}
