/*
 * Handles a tap on one trending film: it logs the click to analytics, then passes the view and
 * film to the owning TrendingViewHolder's listener, which may be null.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.View

import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener

import unnamed.TrendingViewHolder

class TrendingItemClickListener(
    private val info: MovieInfo,
    private val holder: TrendingViewHolder
) : OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        FirebaseAnalyticsUtil.clickMedia(
            "click_item_home_trending",
            info,
            "home_trending"
        )
        holder.listener?.onClickItem(view, info)
    }
}
