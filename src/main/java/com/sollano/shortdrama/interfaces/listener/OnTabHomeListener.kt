/*
 * Callbacks a home tab host receives for load states, retrying, last-watched visibility and fade,
 * and banner changes and fades. There are no defaults, so every method must be implemented.
 */
package com.sollano.shortdrama.interfaces.listener

import androidx.fragment.app.Fragment

interface OnTabHomeListener : Listener {
    fun onLoadedNoNetwork()
    fun onLoadedNoData()
    fun onLoadingData()
    fun onLoadedSuccess()
    fun onLoadedFailure()
    fun isEmptyData(): Boolean
    fun onChangeVisibleLastWatched(isVisible: Boolean)
    fun retryLoadData()
    fun showViewNoBanner(hasBanner: Boolean)
    fun onChangeAlphaLastWatched(alpha: Float)
    fun onBannerChange(fragment: Fragment?, imageUrl: String?)
    fun onBannerAlphaChange(percentage: Float)

}
