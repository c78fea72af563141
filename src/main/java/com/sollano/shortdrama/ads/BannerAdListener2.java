/*
 * Reacts to banner ad callbacks by updating the load state on the shared AdsHelper and handing the
 * loaded banner view to an optional listener; a click also turns off the app-wide flag for showing
 * an ad on return to foreground.
 */
package com.sollano.shortdrama.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener2 extends AdListener {

	public final AdsHelper helper;
	public final BannerAdsListener listener;

	public BannerAdListener2(@NonNull AdsHelper helper, @Nullable BannerAdsListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void onAdClicked() {
		super.onAdClicked();
		AdsManager.Companion.getInstance().setCanShowAdBackToForeground(false);
	}

	@Override
	public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
		helper.adLoaded = false;
		// After a failure adLoaded is false and pendingShow is true whatever it was before; the
		// check only skips rewriting a flag that is already true.
		if (!helper.pendingShow) {
			helper.pendingShow = true;
		}
	}

	@Override
	public void onAdLoaded() {
		helper.adLoaded = true;
		if (listener != null) {
			listener.onAdShow(helper.adView);
		}
	}
}
