/*
 * Supplies MovieDetailModel pages to a zhpan banner view. The banner calls getViewBinding to
 * inflate an ItemFlashHotBinding and createViewHolder to wrap it in an ItemFlashHotHolder. It then
 * calls bindData for each page, which wires the click and hands the model to the holder.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemFlashHotBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.home.adapter.holder.ItemFlashHotHolder
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * listener may be null; clicks are then still logged to analytics but reach no callback.
 */
class BannerAdapter(val listener: HomeAdapterListener?) :
    BaseBannerAdapter<MovieDetailModel>() {

    override fun createViewHolder(viewBinding: ViewBinding?): BaseViewHolder<MovieDetailModel> {
        // Only an ItemFlashHotBinding gets the custom holder; any other binding falls back to the
        // base adapter's holder.
        return when (viewBinding) {
            is ItemFlashHotBinding -> ItemFlashHotHolder(viewBinding)
            else -> super.createViewHolder(viewBinding)
        }
    }

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        val binding = ItemFlashHotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindData(
        holder: BaseViewHolder<MovieDetailModel>,
        data: MovieDetailModel?,
        position: Int,
        pageSize: Int
    ) {
        // The listener is replaced on every bind, so a recycled page reports the model it now
        // shows rather than the one it showed before.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickMedia("click_item_home_banner", data, "home_banner")
                listener?.onClickItem(view, data)
            }
        })
        if (holder is ItemFlashHotHolder)
            holder.bindData(data, position)
    }
}
