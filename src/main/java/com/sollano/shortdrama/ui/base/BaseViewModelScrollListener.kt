/*
 * Bridges endless-scroll events to a BaseViewModel, choosing between loading the next page and
 * reporting that no more pages exist.
 */
package com.sollano.shortdrama.ui.base

import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.widgets.recycler.EndlessRecyclerOnScrollListener

class BaseViewModelScrollListener(
    private val model: BaseViewModel<*>,
    loadMoreThreshold: Int
) :
    EndlessRecyclerOnScrollListener(loadMoreThreshold) {
    override fun onLoadMore() {
        Log.i("${model.TAG} onLoadMore ${model.canLoadMore}, isLoading = ${model.isLoading}")
        // Nothing happens while a load is in flight, so repeated scroll callbacks cannot stack
        // requests.
        if (!model.isLoading && model.canLoadMore) {
            model.onLoadMoreData()
        } else if (!model.isLoading && !model.canLoadMore) {
            model.onNoMoreData()
        }
    }
}
