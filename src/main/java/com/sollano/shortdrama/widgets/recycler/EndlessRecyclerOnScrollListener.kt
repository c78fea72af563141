/*
 * Calls onLoadMore when a RecyclerView is scrolled near the end of its items. Each scroll reads
 * item counts and positions, through RecyclerAdapterUtils for the positions. The loading flag then
 * blocks further calls until the layout manager reports more items than previousTotalItemCount.
 * resetOnLoadMore clears this state so a fresh list can trigger again.
 */
package com.sollano.shortdrama.widgets.recycler

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerOnScrollListener(visibleThreshold: Int) : RecyclerView.OnScrollListener() {
    private var visibleThreshold = -1
    var previousTotalItemCount = 0
    private var loading = false
    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    var lastCompletelyVisibleItem = 0

    init {
        // This is how many items from the end the load fires; 0 or -2 becomes 3.
        this.visibleThreshold = if (visibleThreshold < 1) 3 else visibleThreshold
    }

    override fun onScrolled(recycler: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recycler, dx, dy)
        visibleItemCount = recycler.childCount
        totalItemCount = recycler.layoutManager?.itemCount ?: 0
        firstVisibleItem = RecyclerAdapterUtils.getFirstVisibleItemPosition(recycler.layoutManager)
        lastCompletelyVisibleItem = RecyclerAdapterUtils.getLastCompletelyVisibleItemPosition(recycler.layoutManager)
        // Loading ends only when the count grows; if a load adds no items, onLoadMore is not
        // called again until resetOnLoadMore.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        if (!loading) {
            Log.d("EndlessRecyclerOnScroll", "mTotalItemCount: " + totalItemCount + ", mVisibleItemCount: " + visibleItemCount + ", mFirstVisibleItem: " + firstVisibleItem + ", mLastCompletelyVisibleItem: " + lastCompletelyVisibleItem)
            previousTotalItemCount = totalItemCount
            // With 20 items and threshold 3, this fires once the last fully visible position
            // reaches 17.
            if (lastCompletelyVisibleItem >= totalItemCount - visibleThreshold) {
                onLoadMore()
                loading = true
            } else if (lastCompletelyVisibleItem < 0 && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                onLoadMore()
                loading = true
            }
        }
    }

    abstract fun onLoadMore()
    fun resetOnLoadMore() {
        firstVisibleItem = 0
        visibleItemCount = 0
        totalItemCount = 0
        previousTotalItemCount = 0
        loading = false
    }
}
