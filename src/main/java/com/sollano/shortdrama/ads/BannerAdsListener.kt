/*
 * Callbacks for a banner request; the two onAdShow overloads hand over a loaded AppLovin MAX view
 * or a Google Mobile Ads view.
 */
package com.sollano.shortdrama.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView

interface BannerAdsListener {
    fun getPlacement(): String?

    fun onAdLoading()
    fun onAdShow(adView: MaxAdView?, maxAd: MaxAd?)
    fun onAdShow(adView: AdView?)
    fun onAdLoadFailed()
}
