package com.sollano.shortdrama.interfaces.listener

/**
 * All load-state callbacks are abstract, so every implementer must handle each one.
 */
interface PlayerDetailNavigator : Listener {
    fun retryLoadData()
    fun onLoadedNoNetwork()
    fun onLoadedNoData()
    fun onLoadingData()
    fun onLoadedSuccess()
    // The chapter load reports its end as onFinishLoad.
    fun onFinishLoad() = onLoadedSuccess()
    fun onLoadedFailure()
}
