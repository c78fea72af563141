/*
 * Handles a tap on a trending row. It logs a click_item_dialog_trending analytics event for the
 * row's movie, then forwards the position and movie to the adapter's listener.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import unnamed.TrendingAdapter

class TrendingAdapterClickListener(
    private val holder: TrendingViewHolder,
    private val adapter: TrendingAdapter
) : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        // Read at click time, so the position matches the row's current place in the list.
        val position = holder.adapterPosition
        val movie = adapter.getItem(position) as MovieInfo?
        FirebaseAnalyticsUtil.clickMedia(
            "click_item_dialog_trending",
            movie,
            "dialog_trending"
        )
        adapter.listener?.onTrendingClick(position, movie)
    }
}
