/*
 * Callbacks for a native ad's load, show and close. The two onAdShow overloads serve MAX and
 * Google ads.
 */
package com.sollano.shortdrama.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd

interface NativeAdsListener {
    fun onAdLoading()
    fun onAdLoaded()
    fun onAdLoadFailed()
    fun onAdShow(maxNativeAdView: MaxNativeAdView?, ad: MaxAd?) {}
    fun onAdShow(nativeAd: NativeAd?) {}
    fun onAdShowFailed()
    fun onAdClosed()
    fun getPlacement(): String
}
