/*
 * Load-state callbacks for list screens. Refresh and load-more hooks default to doing nothing, and
 * the rest are required.
 */
package com.sollano.shortdrama.interfaces.listener

interface RecyclerNavigator : Listener {
    fun retryLoadData()
    fun loadBegin()
    fun loadEmpty()
    fun loadFinished()
    fun autoOffWipeRefresh() {

    }

    fun showNoLoadMore() {

    }

    fun showLoadMore() {

    }

    fun loadError()
}
