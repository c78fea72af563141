/*
 * Callbacks reporting the loading, showing, failure and closing of an app-open ad request.
 */
package com.sollano.shortdrama.ads

interface AppOpenAdsListener {
    fun getPlacement(): String

    fun onAdClosed()
    fun onAdShowFailed()
    fun onAdLoading()
    fun onAdLoaded()
    fun onAdLoadFailed()
    fun onAdShow()
}
