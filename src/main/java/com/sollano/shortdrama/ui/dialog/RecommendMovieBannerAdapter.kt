/*
 * Supplies the pages of a banner view with recommended movies. Each page inflates the
 * recommend-movie item layout and wraps it in the dialog's item holder, which also carries the
 * listener. On bind, the page gets a click listener built from the data, this adapter and the
 * holder, and the data and position go to that holder.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemRecommendMovieDetailBinding
import com.sollano.shortdrama.interfaces.listener.RecommendMovieAdapterListener
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class RecommendMovieBannerAdapter constructor(val listener: RecommendMovieAdapterListener?): BaseBannerAdapter<MovieDetailModel>() {
    override fun bindData(holder: BaseViewHolder<MovieDetailModel>, data: MovieDetailModel?, position: Int, pageSize: Int) {
        // The click listener is set again on every bind, so a recycled page always acts on the
        // movie it shows now rather than an earlier one.
        holder.itemView.setOnClickListener(RecommendMovieAdapterClickListener(data, this, holder))

        (holder as? RecommendMovieDetailDialog.ItemRecommendMovieHolder)?.bindData(data, position)
    }

    override fun createViewHolder(binding: ViewBinding?): BaseViewHolder<MovieDetailModel> {
        // Only bindings of the recommend-movie item type get the listener-aware holder; other
        // bindings go to the base adapter's default holder.
        return if (binding is ItemRecommendMovieDetailBinding) {
            RecommendMovieDetailDialog.ItemRecommendMovieHolder(binding, listener)
        } else {
            super.createViewHolder(binding)
        }
    }

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        return ItemRecommendMovieDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
    }
}
