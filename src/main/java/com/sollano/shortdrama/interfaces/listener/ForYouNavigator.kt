/*
 * Callbacks for the For You feed's loading states, refresh, paging and opening the player.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.MyListModel

interface ForYouNavigator :Listener{
    fun onLoadingData()
    fun onLoadedSuccess()
    fun onOpenDetailPlayer()
    fun onLoadedFailure()
    fun retryLoadData()
    fun autoOffWipeRefresh()
    fun onLoadedNoNetwork()
    fun onLoadedNoData()
    fun onLoadMoreData()
    /**
     * Implementers must expose how many items the feed currently holds.
     */
    val totalItems: Int

    /**
     * Optional; isSave tells whether the items were saved or unsaved.
     */
    fun updateSavedItem(items: ArrayList<MyListModel>, isSave : Boolean ){}
}
