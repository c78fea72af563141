/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): it fills the full-screen formats (rewarded, interstitial, app open), never a banner or native ad. Written from the app's callers. */
package com.google.android.gms.ads;

import android.content.Context;

/** The SDK's start-up; the stand-in has nothing to start. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
