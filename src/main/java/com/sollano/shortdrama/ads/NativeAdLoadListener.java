/*
 * Handles native ad callbacks for one placement, logging each event with the placement name. Close
 * and load failure both clear the helper's cached native ad. A failure also ends the helper's
 * request state, reports the error code and message to tracking and tells the optional listener. A
 * click turns off the app-wide flag for showing an ad on return to foreground, as the banner
 * listener does.
 */
package com.sollano.shortdrama.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.sollano.shortdrama.business.TrackingBusiness;
import com.sollano.shortdrama.utils.Log;

public final class NativeAdLoadListener extends AdListener {

	public final AdsNativeHelper helper;
	public final String placement;
	public final NativeAdsListener listener;


	public NativeAdLoadListener(@NonNull AdsNativeHelper adsHelper, @NonNull String placement, @Nullable NativeAdsListener listener) {
		this.helper = adsHelper;
		this.placement = placement;
		this.listener = listener;
	}

	@Override
	public void onAdClicked() {
		super.onAdClicked();
		Log.d("AdMob onAdClicked: " + placement);
		AdsManager.Companion.getInstance().setCanShowAdBackToForeground(false);
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		Log.d("AdMob onAdClosed: " + placement);
		this.helper.nativeAd = null;
	}

	@Override
	public void onAdFailedToLoad(@NonNull LoadAdError adError) {
		this.helper.nativeAd = null;
		// Requesting is reset so the helper is no longer marked as having a request in flight once
		// this one has failed.
		this.helper.setRequesting(false);
		TrackingBusiness.Companion.getInstance().trackAdsNativeLoadFail(placement, adError.getCode(), adError.getMessage());
		if (listener != null) {
			listener.onAdLoadFailed();
		}
	}

	@Override
	public void onAdLoaded() {
		Log.d("AdMob onAdLoaded: " + placement);
		if (listener != null) {
		}
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
		Log.d("AdMob onAdOpened: " + placement);
	}
}
