/*
 * Shows MovieDetailModel items as wide new-for-you cards. A non-null item gets an
 * ItemNewForYouHolder sized from the screen width, and a null one gets an EmptyViewHolder. Each
 * card logs an analytics event on click and then passes its item to the optional
 * HomeAdapterListener.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemHomeNewForYouBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.home.adapter.holder.ItemNewForYouHolder

class NewForYouAdapter(val listener: HomeAdapterListener? = null) : BaseAdapter<MovieDetailModel, RecyclerView.ViewHolder>() {
    override var enableDiffUtil: Boolean = true

    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.run {
            ITEM_NORMAL
        } ?: ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            if (holder is ItemNewForYouHolder) {
                // The holder does its own field binding from the item and its position.
                holder.bindData(item, position)
            }
            // Replaced on each bind so the handler captures the current item. Analytics is logged
            // first, and nothing is forwarded when listener is null.
            holder.itemView.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    FirebaseAnalyticsUtil.clickMedia("click_item_home_new_for_you", item, "home_new_for_you")
                    listener?.onClickItem(view, item)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            val binding = ItemHomeNewForYouBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Screen width minus two 8dp gaps, divided by 1.8 and truncated, so just under two
            // cards fit. At 1080px and density 3 this gives (1080 - 48) / 1.8 = 573.3, so 573px.
            binding.layoutRoot.layoutParams.width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8f) * 2) / 1.8).toInt()
            ItemNewForYouHolder(binding)
        } else {
            EmptyViewHolder(parent)
        }
    }

}
