/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): it fills the full-screen formats (rewarded, interstitial, app open) and native ads, never a banner. Written from the app's callers. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads: every load answers on the main thread with a native ad of plain text assets (the app loads only with a native unit configured). */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener) {
        this.nativeAdListener = nativeAdListener;
    }

    public void loadAd(AdRequest request) {
        NativeAd.OnNativeAdLoadedListener listener = nativeAdListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new TextNativeAd()));
        }
    }

    /** A native ad with a headline, body and call to action, and no image, rating or store. */
    private static final class TextNativeAd extends NativeAd {
        @Override public String getHeadline() { return "Stand-in ad"; }
        @Override public String getBody() { return "An ad of the stand-in SDK"; }
        @Override public String getCallToAction() { return "Open"; }
        @Override public String getAdvertiser() { return "Stand-in"; }
        @Override public String getStore() { return null; }
        @Override public String getPrice() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public Image getIcon() { return null; }
        @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }
        @Override public void destroy() { }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeAdListener);
        }
    }
}
