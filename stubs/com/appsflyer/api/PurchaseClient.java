/* Stand-in for the AppsFlyer purchase connector (not served by Maven Central): the data sources
 * the app gives it, which map each batch of new purchases to the events to report, keyed by
 * product id. Written from the app's callers; the stand-in never reports purchases. */
package com.appsflyer.api;

import java.util.List;
import java.util.Map;

public interface PurchaseClient {
    interface SubscriptionPurchaseEventDataSource {
        Map<String, PurchaseEvent> onNewPurchases(List<PurchaseEvent> purchaseEvents);
    }

    interface InAppPurchaseEventDataSource {
        Map<String, PurchaseEvent> onNewPurchases(List<PurchaseEvent> purchaseEvents);
    }
}
