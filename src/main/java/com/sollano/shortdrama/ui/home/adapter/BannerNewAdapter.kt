/*
 * Runs the same banner flow as BannerAdapter, but over MovieInfo pages bound through
 * ItemFlashHotNewHolder, which also receives currentItem along with the page position.
 * getViewBinding inflates the binding and createViewHolder wraps it. bindData attaches a click
 * that logs to analytics before calling the listener, then fills the holder.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemFlashHotNewBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.home.adapter.holder.ItemFlashHotNewHolder
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerNewAdapter(val listener: HomeAdapterListener?) :
    BaseBannerAdapter<MovieInfo>() {

    override fun createViewHolder(viewBinding: ViewBinding?): BaseViewHolder<MovieInfo> {
        return when (viewBinding) {
            is ItemFlashHotNewBinding -> ItemFlashHotNewHolder(viewBinding)
            else -> super.createViewHolder(viewBinding)
        }
    }

    /**
     * It is read only inside bindData and passed on to the holder, so a new value reaches a page
     * only when that page is bound again.
     */
    var currentItem = 0

    override fun getViewBinding(parent: ViewGroup): ViewBinding {
        val binding = ItemFlashHotNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return binding
    }

    override fun bindData(
        holder: BaseViewHolder<MovieInfo>,
        model: MovieInfo?,
        position: Int,
        pageSize: Int
    ) {
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Logging runs before the callback, so the click is recorded even when listener is
                // null.
                FirebaseAnalyticsUtil.clickMedia("click_item_home_banner", model, "home_banner")
                listener?.onClickItem(view, model)
            }
        })
        // Holders from the super fallback are not filled, but they still get the click listener
        // set above.
        if (holder is ItemFlashHotNewHolder)
            holder.bindData(model, position, currentItem)
    }
}
