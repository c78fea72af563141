/*
 * Shows trending films in cards, where each adapter item is a list of films and each card fills up
 * to three slots from it. Null rows get an empty holder. Otherwise TrendingViewHolder, which
 * receives the listener when it is created, fills each slot through bindLayout.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemHomeRowTrendingBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder

import unnamed.TrendingViewHolder

class TrendingAdapter(
    val listener: HomeAdapterListener?
) :
    BaseAdapter<List<MovieInfo>, RecyclerView.ViewHolder>() {

    override var enableDiffUtil: Boolean = true

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null) ITEM_NORMAL else ITEM_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            val binding =
                ItemHomeRowTrendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Example: with a 1080 px screen and 16 dp = 48 px, each card is (1080 - 48) / 1.5 =
            // 688 px wide.
            binding.root.layoutParams.width =
                ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16f)) / 1.5).toInt()
            TrendingViewHolder(binding, listener)
        } else {
            EmptyViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TrendingViewHolder) {
            // Each row holds up to three films
            val item = getItem(position)
            // getOrNull gives null for a slot past the end of a short row, and all three slots are
            // null when the row itself is null. In those cases bindLayout is handed null for the
            // empty slots.
            val item01 = item?.getOrNull(0)
            holder.bindLayout(holder.binding.layoutItem1, item01, holder.adapter1.value)
            val item02 = item?.getOrNull(1)
            holder.bindLayout(holder.binding.layoutItem2, item02, holder.adapter2.value)
            val item03 = item?.getOrNull(2)
            holder.bindLayout(holder.binding.layoutItem3,item03, holder.adapter3.value)
        }
    }

}
