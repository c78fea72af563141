/* Stand-in for the AppsFlyer purchase connector (not served by Maven Central): a purchase the
 * connector reports. Written from the app's callers. */
package com.appsflyer.api;

public interface PurchaseEvent {
}
