/* Stand-in for the AppsFlyer ad-revenue connector (not served by Maven Central): an ad event
 * the connector hands to the app. The app only casts to it. Written from the app's callers. */
package com.appsflyer.adrevenue.data.model;

public class AppsFlyerAdEvent {
}
