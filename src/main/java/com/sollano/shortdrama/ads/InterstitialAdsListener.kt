/*
 * Callbacks reporting the loading, showing, failure and closing of an interstitial ad request.
 */
package com.sollano.shortdrama.ads

interface InterstitialAdsListener {
    fun getPlacement(): String

    fun onAdClosed()
    fun onAdShowFailed()
    fun onAdLoading()
    fun onAdLoaded()
    fun onAdLoadFailed()
    fun onAdShow()
}
