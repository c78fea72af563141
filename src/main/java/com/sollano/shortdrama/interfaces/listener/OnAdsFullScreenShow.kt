package com.sollano.shortdrama.interfaces.listener

/**
 * A full-screen ad requested by a screen: onAdFullScreenShow when it is on screen and
 * onAdFullScreenClose when it is dismissed; an ad that never shows ends with one
 * onAdFullScreenFailure instead.
 */
interface OnAdsFullScreenShow {
    fun onAdFullScreenShow()

    fun onAdFullScreenClose()

    fun onAdFullScreenFailure(p0: String)
}
