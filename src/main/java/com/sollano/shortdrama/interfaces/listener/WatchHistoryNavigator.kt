/*
 * Extends RecyclerNavigator with my-list toggle results and item-removal results; each added
 * method defaults to a no-op.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.MyListModel

interface WatchHistoryNavigator : RecyclerNavigator {
    fun addOrRemoveFromMyList(item: MyListModel) {}
    fun addOrRemoveFromMyListFailure(item: MyListModel) {}
    fun removeItemFailure() {}
    fun removeItemsSuccess() {}
}
