/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): it never fills an ad. Written from the app's callers. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** A failed load. {@link #noFill} is the only answer the stand-in gives, on the main thread. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Posts the no-fill answer, as the SDK answers a load asynchronously. */
    public static void postNoFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill()));
    }
}
