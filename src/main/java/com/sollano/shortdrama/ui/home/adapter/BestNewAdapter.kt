/*
 * Feeds a RecyclerView in which each item is a List<MovieInfo>. Position 0 becomes a header card
 * showing the first movie of its list, each later position becomes a fixed-width row of up to
 * three movies, and null items get an empty holder. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it from getItem.
 * Header clicks are logged through FirebaseAnalyticsUtil before reaching the listener that the
 * holder carries.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemHomeRowBestNewBinding
import com.sollano.shortdrama.databinding.ItemHomeTopBestNewBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import unnamed.BestNewItemHolder
import unnamed.TopBestViewHolder

class BestNewAdapter(val listener: HomeAdapterListener?) :
    BaseAdapter<List<MovieInfo>, RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // A null item takes precedence over position, so a null at position 0 yields ITEM_EMPTY
        // rather than the header.
        return if (getItem(position) != null) if (position == 0) ITEM_HEADER else ITEM_NORMAL else ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopBestViewHolder) {
            val items = getItem(position)
            // Only the first movie of the header's list is shown; getOrNull keeps an empty list
            // from throwing and leaves item null.
            val item = items?.getOrNull(0)
            holder.binding.apply {
                tvTitle.text = item?.filmName
                ImageLoader.loadCoverVideo(ivCover, item?.filmImage)
                // The rank badge shows only for ranking 1; any other or missing ranking hides it,
                // so a recycled view does not keep a stale badge.
                if (item?.ranking == 1) {
                    ivRank.visible()
                    ivRank.setImageResource(R.drawable.ic_tag_rank_01)
                } else {
                    ivRank.gone()
                }
                root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        FirebaseAnalyticsUtil.clickMedia("click_item_home_best_new", item, "home_best_new")
                        holder.listener?.onClickItem(view, item)
                    }
                })
            }
        } else if (holder is BestNewItemHolder) {
            val items = getItem(position)
            val item1 = items?.getOrNull(0)
            // Slots past the end of the list receive null; a two-movie list, for example, passes
            // null for layoutItem3.
            holder.bindDataItem(holder.binding.layoutItem1, item1)
            val item2 = items?.getOrNull(1)
            holder.bindDataItem(holder.binding.layoutItem2, item2)
            val item3 = items?.getOrNull(2)
            holder.bindDataItem(holder.binding.layoutItem3, item3)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            val binding =
                ItemHomeRowBestNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each row is two thirds of the screen width less 16dp. On a 1080px screen where 16dp
            // is 48px, (1080 - 48) / 1.5 = 688px.
            binding.root.layoutParams.width =
                ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16f)) / 1.5).toInt()
            return BestNewItemHolder(binding, listener)
        } else if (viewType == ITEM_HEADER) {
            val binding =
                ItemHomeTopBestNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TopBestViewHolder(binding, listener)
        } else EmptyViewHolder(parent)
    }

    override var enableDiffUtil: Boolean = true
}
