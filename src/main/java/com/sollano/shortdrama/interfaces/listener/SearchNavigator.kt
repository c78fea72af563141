/*
 * Search screen states reported to a Listener; only no-network, no-data, retry and load-more must
 * be implemented, and the rest default to no-ops.
 */
package com.sollano.shortdrama.interfaces.listener

interface SearchNavigator : Listener {
    fun onLoadingData() {}

    fun onLoadedSuccess() {}

    fun onLoadedFailure() {}

    fun onLoadedTrendFailure() {}

    fun onLoadedNoNetwork()

    fun onLoadedNoData()

    fun noTrendingData() {}

    fun retryLoadData()

    fun onLoadMoreData()
}
