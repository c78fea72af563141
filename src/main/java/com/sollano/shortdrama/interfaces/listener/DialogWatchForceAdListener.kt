/*
 * Reports whether the forced-ad dialog should show the ad or was dismissed.
 */
package com.sollano.shortdrama.interfaces.listener

interface DialogWatchForceAdListener {
    fun onShowAd()
    fun onDismiss()
}
