/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): it never fills an ad. Written from the app's callers. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
