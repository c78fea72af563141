/*
 * Load-state callbacks for a premium screen. None has a default, so all six must be implemented.
 */
package com.sollano.shortdrama.interfaces.listener

interface PremiumNavigator : Listener {
    fun retryLoadData()
    fun onLoadedNoNetwork()
    fun onLoadedNoData()
    fun onLoadingData()
    fun onLoadedSuccess()
    fun onLoadedFailure()
}
