/*
 * Handles a tap on one recommended movie page. It logs an analytics click for that movie, then
 * passes the tap to the adapter's listener, if one is set, using the holder's position at click
 * time.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.zhpan.bannerview.BaseViewHolder

class RecommendMovieAdapterClickListener(
    private val movie: MovieDetailModel?,
    private val adapter: RecommendMovieBannerAdapter,
    private val holder: BaseViewHolder<*>,
) :
    OnSingleClickListener() {
    override fun onSingleClick(view: View) {
        FirebaseAnalyticsUtil.clickMedia(
            "click_item_dialog_recommend", movie,
            "dialog_recommend"
        )
        adapter.listener?.onClickItem(view, holder.adapterPosition, movie)
    }
}
