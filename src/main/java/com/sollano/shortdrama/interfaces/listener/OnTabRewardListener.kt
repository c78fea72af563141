/*
 * Single banner-fade callback that, unlike most callbacks here, does not extend Listener.
 */
package com.sollano.shortdrama.interfaces.listener

interface OnTabRewardListener {
    fun onBannerAlphaChange(percentage: Float)
}
