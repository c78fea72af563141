/*
 * Sends each paid-event revenue value from a banner ad to AdsManager's shared logger, tagged with
 * the ad unit id, a placement name and the banner event type.
 */
package com.sollano.shortdrama.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.adrevenue.adnetworks.AppsFlyerAdNetworkEventType;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidEventListener implements OnPaidEventListener {

	public final String adUnitId;
	@Nullable
	public final BannerAdsListener listener;

	public BannerPaidEventListener(@NonNull String adUnitId, @Nullable BannerAdsListener listener) {
		this.adUnitId = adUnitId;
		this.listener = listener;
	}

	@Override
	public void onPaidEvent(@NonNull AdValue adValue) {
		// A null listener logs the placement as "PreloadAd"; otherwise the listener supplies the
		// placement name.
		AdsManager.Companion.logPaidEvent(adUnitId, adValue, listener == null ? "PreloadAd" : listener.getPlacement() , AppsFlyerAdNetworkEventType.BANNER);
	}
}
