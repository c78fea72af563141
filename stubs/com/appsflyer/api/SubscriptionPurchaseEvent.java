/* Stand-in for the AppsFlyer purchase connector (not served by Maven Central): a subscription
 * purchase, with the product ids it bought. Written from the app's callers. */
package com.appsflyer.api;

import java.util.List;

public class SubscriptionPurchaseEvent implements PurchaseEvent {
    private final List<String> productIds;

    public SubscriptionPurchaseEvent(List<String> productIds) {
        this.productIds = productIds;
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
