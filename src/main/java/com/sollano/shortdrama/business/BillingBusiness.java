/*
 * Drives a Google Play purchase from the tap to backend verification, and loads store product
 * details for package lists. A click method records the chosen package in the instance fields,
 * clears the current order id and asks the backend to create a transaction. The callbacks then
 * build or reconnect the BillingClient and query the product. The purchases listener acknowledges
 * or consumes the result, and verifyPurchase sends the token to the backend. The fields hold the
 * state of one order at a time and are read by those callbacks, so they must be set before
 * initPayment runs; endConnection closes the client and clears the app-wide paying flag.
 */
package com.sollano.shortdrama.business;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.collect.ImmutableList;
import com.sollano.shortdrama.App;
import com.sollano.shortdrama.R;
import com.sollano.shortdrama.data.api.RetrofitInstance;
import com.sollano.shortdrama.data.model.PackageModel;
import com.sollano.shortdrama.interfaces.listener.QueryPackageListener;
import com.sollano.shortdrama.ui.base.BaseActivity;
import com.sollano.shortdrama.utils.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ColorStateUtils;
import unnamed.PackageListStartListener;
import unnamed.ProductDetailsResultHandler;
import unnamed.QueryResultHandler;

public class BillingBusiness {
    /**
     * Built lazily by initBillingClient, and it stays null while no live activity is available, so
     * callers check it before use.
     */
    public BillingClient billingClient;
    public PurchasesListener purchasesListener;

    /**
     * Held weakly so a pending purchase does not keep a finished screen in memory; it is refilled
     * from the top activity once cleared.
     */
    public WeakReference activityRef;

    //Loại thanh toán là inapp hay subscriptions
    public String paymentType = BillingClient.ProductType.INAPP;
    /**
     * Read only for in-app products: true sends the purchase down the consume path, false sends it
     * down the acknowledge path like a subscription.
     */
    public boolean consumable = true;
    /**
     * Product id of the package in progress; VerifyTransactionCallback clears it again once
     * verification succeeds or fails.
     */
    public String productId = "";
    public String extraInfo = "";
    /**
     * Copy of productId that querySkuDetails uses as the Play product id; an empty value makes
     * that query return early.
     */
    public String googleItemId = "";
    /**
     * Read once at construction, so a later account change is not reflected in this instance.
     */
    public final String userId = AccountBusiness.Companion.getInstance().getUserId();
    /**
     * When false, getListPurchaseDetail and queryProductDetails leave the cached package
     * preferences untouched.
     */
    public boolean saveInfo = true;

    public double price = 0;
    public String currency;
    /**
     * Start of the current attempt in epoch milliseconds; failure tracking receives it together
     * with the current time.
     */
    public long orderStartTime = 0;

    /**
     * The reference is stored before initBillingClient, so the client is built on this activity
     * rather than the top activity.
     */
    public BillingBusiness(@NonNull final Activity activity) {
        // initialize billing client
        activityRef = new WeakReference<>(activity);
        initBillingClient();
    }

    public static BillingBusiness newInstance(@NonNull final Activity activity) {
        return new BillingBusiness(activity);
    }

    /**
     * Leaves the dialog alone when the activity is gone, finishing or not a BaseActivity; unlike
     * showProgress, it never refreshes the reference.
     */
    public static void hideProgress(BillingBusiness business) {
        if (business.isActivityAlive() && business.activityRef.get() instanceof BaseActivity) {
            ((BaseActivity) business.activityRef.get()).hideProgressDialog();
        }
    }

    public static void showProgress(BillingBusiness business) {
        // If the original screen was collected, the current top activity becomes the owner so the
        // dialog still appears on whatever is visible.
        Reference activityRef = business.activityRef;
        if (activityRef == null || activityRef.get() == null) {
            business.activityRef = new WeakReference<>(ActivityUtils.getTopActivity());
        }
        if (business.isActivityAlive() && business.activityRef.get() instanceof BaseActivity) {
            ((BaseActivity) business.activityRef.get()).showProgressDialog(0L);
        }
    }

    /**
     * Removes orderId from the ';'-separated list of order ids stored under key.
     */
    public static void removeOrderId(BillingBusiness business, String key, String orderId) {
        // The value holds ids joined by ';'. For example, 'a;b;c' with orderId 'b' becomes 'a;c',
        // a lone 'a' with orderId 'a' becomes empty, and a value without the id is written back as
        // it was.
        String string = SPUtils.getInstance().getString(key);
        if (!string.isEmpty()) {
            if (string.contains(";")) {
                String[] orderIds = string.split(";");
                if (orderIds != null && orderIds.length > 0) {
                    String remaining = "";
                    for (int i = 0; i < orderIds.length; i++) {
                        String id = orderIds[i];
                        if (!id.equals(orderId)) {
                            // Rebuilds the list with no leading separator: the first kept id
                            // starts it and each later one is appended after ';'.
                            if (remaining.isEmpty()) {
                                remaining = id;
                            } else {
                                remaining = remaining.concat(";".concat(id));
                            }
                        }
                    }
                    string = remaining;
                }
            } else if (string.equals(orderId)) {
                string = "";
            }
        }
        Log.d("OrderId", ColorStateUtils.INSTANCE.concat("remove OrderId: ", string));
        // Written back even when nothing was removed.
        SPUtils.getInstance().put(key, string);
    }

    /**
     * Called after the purchase was acknowledged or consumed; on success verifies it with the backend.
     */
    public static void verifyPurchase(BillingBusiness business, boolean success, int responseCode,
                                      String debugMessage, Purchase purchase) {
        // On success, the Play purchase token goes to the backend with the current order id,
        // product, price and currency; VerifyTransactionCallback then updates the account and ends
        // the connection.
        if (success) {
            TrackingBusiness.Companion.getInstance()
                    .trackPaymentVerifySuccess(business.productId, TopupBusiness.Companion.getCurrentOrderId());
            String purchaseToken = purchase.getPurchaseToken();
            try {
                // The price is sent as its decimal string, so 1.99 becomes "1.99".
                RetrofitInstance.verifyTransactionWithBackend(business.productId, "com.daily.shortdrama",
                        TopupBusiness.Companion.getCurrentOrderId(), purchaseToken,
                        String.valueOf(business.price), business.currency,
                        new VerifyTransactionCallback(business));
            } catch (Exception e) {
                // If the request cannot be issued, the connection is closed and the paying flag
                // cleared at once.
                e.printStackTrace();
                business.endConnection();
            }
        } else {
            // The failure is tracked with orderStartTime, the current time, the billing response
            // code and the debug message before the connection is closed.
            TrackingBusiness.Companion.getInstance()
                    .trackPaymentVerifyFail(business.productId, TopupBusiness.Companion.getCurrentOrderId(),
                            business.orderStartTime, System.currentTimeMillis(), responseCode, debugMessage, "code");
            business.endConnection();
        }
    }

    /**
     * @param packageModel Gói được chọn
     * @param isConsumable Sản phẩm có được consume sau khi mua hay không
     * @param extraInfo    Thông tin thêm gửi khi tạo giao dịch
     */
    public void clickItemIAP(PackageModel packageModel, boolean isConsumable, String extraInfo) {
        // No network check is made here, unlike clickItemSUBS.
        consumable = isConsumable;
        this.extraInfo = extraInfo;
        productId = packageModel.getProductId();
        googleItemId = productId;
        price = packageModel.getPrice();
        currency = packageModel.getCurrency();
        paymentType = BillingClient.ProductType.INAPP;
        // Cleared before the new transaction is requested so the previous order's id is not
        // reused; InitTransactionCallback stores the new one.
        TopupBusiness.Companion.setCurrentOrderId("");

        initPayment();
        TrackingBusiness.Companion.getInstance().trackPaymentClickItem(productId);
    }

    public void clickItemSUBS(PackageModel packageModel, String extraInfo) {
        // Subscriptions are refused up front without a network. consumable keeps its previous
        // value because the subscription path in PurchasesListener does not read it.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.msg_no_network_when_payment);
            return;
        }
        productId = packageModel.getProductId();
        googleItemId = productId;
        this.extraInfo = extraInfo;
        price = packageModel.getPrice();
        currency = packageModel.getCurrency();
        paymentType = BillingClient.ProductType.SUBS;
        TopupBusiness.Companion.setCurrentOrderId("");

        initPayment();
        TrackingBusiness.Companion.getInstance().trackPaymentClickItem(productId);
    }

    /**
     * False when the reference is missing or cleared, or the activity is finishing; it gates
     * client creation and the progress dialogs.
     */
    public final boolean isActivityAlive() {
        return activityRef != null && activityRef.get() != null && !((Activity) activityRef.get()).isFinishing();
    }

    /**
     * Tắt kết nối
     */
    public void endConnection() {
        // Errors from closing are swallowed, so the paying flag is cleared in every case,
        // including when no client exists.
        try {
            if (billingClient != null) billingClient.endConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        App.Companion.getInstance().setPaying(false);
    }

    public final void initBillingClient() {
        // Create a new PurchasesListener before initializing client
        if (purchasesListener == null) {
            // orderStartTime is stamped here only when the listener is first created;
            // PurchasesListener restamps it before each acknowledge or consume.
            orderStartTime = System.currentTimeMillis();
            purchasesListener = new PurchasesListener(this);
        }

        // Falls back to the top activity when none was given or it was collected.
        if (activityRef == null || activityRef.get() == null) {
            activityRef = new WeakReference<>(ActivityUtils.getTopActivity());
        }

        // Initialize billingClient if it's null and the activity is still alive
        if (billingClient == null && isActivityAlive()) {
            PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts() // Enables pending purchases for one-time products
                    .enablePrepaidPlans()    // Enables pending purchases for prepaid plans
                    .build();

            // The activity serves as the Context, and the single PurchasesListener receives every
            // purchase update from this client.
            billingClient = BillingClient.newBuilder((Context) activityRef.get())
                    .setListener(purchasesListener)
                    .enablePendingPurchases(pendingPurchasesParams)
                    .build();
        }
    }


    /**
     * Tạo order id cho đơn hàng
     */
    public final void initPayment() {
        // Log the start of the payment initialization
        Log.e("IAP", "initPayment");
        // Only asks the backend to create an order; InitTransactionCallback continues with the
        // Play query once the transaction id is known. An exception is just printed, so the paying
        // flag is not reset here.
        try {
            // Initiate the transaction with relevant details
            RetrofitInstance.initTransaction(productId, extraInfo,
                    new InitTransactionCallback(this));
        } catch (Exception e) {
            // Handle any exceptions that occur during transaction initiation
            e.printStackTrace();
        }
    }


    public void getListPurchaseDetail(ArrayList<PackageModel> listProductIds, QueryPackageListener listener) {
        // If the list of product IDs is null or empty, return success immediately
        if (listProductIds == null || listProductIds.isEmpty()) {
            if (listener != null) {
                listener.onQueryPackageSuccess(new ArrayList<>());
            }
            return;
        }

        // Create two lists to hold in-app and subscription product details
        ArrayList<PackageModel> listPackageProductsNoAds = new ArrayList<>();
        ArrayList<PackageModel> listPackageProductsSubCoin = new ArrayList<>();


        // Categorize the product IDs into either in-app or subscritpion products
        for (PackageModel iD : listProductIds) {
            // Packages that match neither group are dropped and never appear in the result.
            if (iD.isInApp() || iD.isPackageNoAds()) {
                listPackageProductsNoAds.add(iD);
            } else if (iD.isSub() || iD.isSubCoin()) {
                listPackageProductsSubCoin.add(iD);
            }
        }

        // Prepare result storage and synchronization variables
        ArrayList<PackageModel> result = new ArrayList<>();
        // Shared by both queryProductDetails calls: the counter counts finished groups, and the
        // empty-group path reports success once it reaches 2 with no error set.
        AtomicInteger completedQueries = new AtomicInteger(0);
        AtomicBoolean hasError = new AtomicBoolean(false);
        // Held weakly so a closed screen can be collected while queries are in flight.
        WeakReference<QueryPackageListener> listenerRef = new WeakReference<>(listener);

        // Initialize the billing client if not already done
        initBillingClient();
        // With a connected client, both groups are queried at once; otherwise the connection
        // listener receives the same lists and shared state to continue after connecting.
        if (billingClient != null && billingClient.isReady()) {
            // The flag is written false at the start and true after a full refresh, so a false
            // value marks a refresh that has not completed.
            if (saveInfo) {
                //Khi bắt đầu cập nhật gói mới
                SPUtils.getInstance().put("PREF_GET_ALL_PACKAGES", false);
            }

            queryProductDetails(listPackageProductsNoAds, BillingClient.ProductType.INAPP,
                    result, completedQueries, hasError, listenerRef, saveInfo);
            queryProductDetails(listPackageProductsSubCoin, BillingClient.ProductType.SUBS,
                    result, completedQueries, hasError, listenerRef, saveInfo);
        } else {
            if (billingClient != null) {
                billingClient.startConnection(new PackageListStartListener(this, hasError, listenerRef,
                        listPackageProductsNoAds, result, completedQueries, listPackageProductsSubCoin));
            } else {
                // Without a client no query runs, and only the paying flag is cleared.
                App.Companion.getInstance().setPaying(false);
            }
        }
    }

    /**
     * Queries one product type and adds to the shared result. An empty group only increments the
     * counter, and if that makes it 2 with no error it delivers the accumulated results. For
     * example, with only subscription packages the in-app call runs first and raises the counter
     * to 1, while the subscription details go to ProductDetailsResultHandler with the same
     * counter, flag and list.
     */
    public final void queryProductDetails(ArrayList<PackageModel> products, String type,
                                          ArrayList<PackageModel> results, AtomicInteger completedQueries,
                                          AtomicBoolean error, WeakReference<QueryPackageListener> listenerRef,
                                          boolean saveInfo) {
        // If there are no products to query, check if all queries are completed

        if (products.isEmpty()) {
            // Check if all queries are completed and no error has occurred
            if (completedQueries.incrementAndGet() == 2 && !error.get()) {
                QueryPackageListener listener = listenerRef.get();
                if (listener != null) {
                    // Notify listener with successful query result
                    listener.onQueryPackageSuccess(results);
                }
                // When saving, the complete list is cached as JSON and the refresh flag set true.
                if (saveInfo) {
                    SPUtils.getInstance().put("PREF_GET_ALL_PACKAGES", true);
                    SPUtils.getInstance().put("PREF_LIST_ALL_PACKAGES",
                            GsonUtils.toJson(results));
                }
            }
            return; // Exit the method as there's nothing to query
        }
        // Prepare the list of products for querying details
        ArrayList<QueryProductDetailsParams.Product> listPackages = new ArrayList<>();
        for (PackageModel iD : products) {

            // Packages without a product id are left out of the query but stay in the list handed
            // to the result handler.
            if (iD.getProductId() != null && !iD.getProductId().isEmpty()) {
                QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(iD.getProductId())
                        .setProductType(type)
                        .build();
                listPackages.add(product);
            }

        }
        // Create the query parameters with the list of products
        QueryProductDetailsParams queryProductParams = QueryProductDetailsParams.newBuilder()
                .setProductList(listPackages).build();
        // Ensure the billing client is ready before executing the queryProductDetails call
        if (billingClient != null && billingClient.isReady()) {
            // Asynchronously fetch product details using the provided query parameters
            billingClient.queryProductDetailsAsync(queryProductParams,
                    new ProductDetailsResultHandler(products, type, results,
                            completedQueries, error, listenerRef, saveInfo));
        } else {
            // Mark failure - Set error flag and notify listener if the client was not ready
            error.set(true);
            // The error flag set above stops the empty-group path from later reporting success for
            // this list.
            QueryPackageListener listener = listenerRef.get();
            if (listener != null) {
                listener.onQueryPackageError("BillingClient not ready");
            }
        }
    }


    public final void querySkuDetails() {
        // Nothing is queried when the client is missing or disconnected, or when no product is
        // selected.
        if (billingClient == null || !billingClient.isReady() || googleItemId == null) {
            return;
        }
        if (googleItemId.isEmpty()) return;
        Log.d("IAP", "querySkuDetailsAsync googleItemId: " + googleItemId);

        // Queries a single product, googleItemId, with the type set by the last click method;
        // QueryResultHandler receives the result.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(googleItemId)
                        .setProductType(paymentType)
                        .build());

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        billingClient.queryProductDetailsAsync(params,
                new QueryResultHandler(this));
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Returns a constant, whatever the current purchase.
     */
    public int getSubscriptionReplacementMode() {
        return 6;
    }

    public void setSaveInfo(boolean saveInfo) {
        this.saveInfo = saveInfo;
    }
}
