/* Stand-in for the Google Mobile Ads SDK (not served by Maven Central): it fills the full-screen formats (rewarded, interstitial, app open), never a banner or native ad. Written from the app's callers. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * What the stand-in's rewarded, interstitial and app open ads share. A load answers with an ad on
 * the main thread; {@link #play} reports it shown, and after {@link #AD_LENGTH_MS} its reward (if
 * any) and its dismissal, through the callback set on the ad at that time.
 */
public abstract class FullScreenAd {
    /** How long an ad stays on screen, on the main looper's clock. */
    static final long AD_LENGTH_MS = 5000;

    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "Reward";
        }
    };

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers a load with {@code ad}, as the SDK answers it asynchronously on the main thread. */
    protected static <T> void postLoaded(AdLoadCallback<T> callback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }

    /** Shows the ad: shown and its impression now, then the reward to {@code rewardListener} (when given) and the dismissal. */
    protected void play(OnUserEarnedRewardListener rewardListener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
        });
        main.postDelayed(() -> {
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(REWARD);
            }
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }, AD_LENGTH_MS);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }
}
