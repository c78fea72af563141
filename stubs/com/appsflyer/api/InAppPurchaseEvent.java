/* Stand-in for the AppsFlyer purchase connector (not served by Maven Central): an in-app
 * (one-time) purchase, with the product ids it bought. Written from the app's callers. */
package com.appsflyer.api;

import java.util.List;

public class InAppPurchaseEvent implements PurchaseEvent {
    private final List<String> productIds;

    public InAppPurchaseEvent(List<String> productIds) {
        this.productIds = productIds;
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
