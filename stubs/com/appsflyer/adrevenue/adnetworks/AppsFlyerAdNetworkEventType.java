/* Stand-in for the AppsFlyer ad-revenue connector (not served by Maven Central): the ad formats
 * the app reports revenue for. Written from the app's callers. */
package com.appsflyer.adrevenue.adnetworks;

public enum AppsFlyerAdNetworkEventType {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    APP_OPEN
}
