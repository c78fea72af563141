/*
 * Lays out rows of two MovieDetailModel entries in a RecyclerView, where each row item is a
 * List<MovieDetailModel> and null items get an empty holder. onCreateViewHolder sizes each row and
 * builds a BuzzWorthyViewHolder with the shared listener. onBindViewHolder pairs each entry with
 * the CateFilmAdapter that the holder exposes as adapter1 or adapter2.
 */
package com.sollano.shortdrama.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemHomeRowBuzzWorthyBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import unnamed.BuzzWorthyViewHolder

class BuzzWorthyAdapter(val listener: HomeAdapterListener?) :
    BaseAdapter<List<MovieDetailModel>, RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null) ITEM_NORMAL else ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BuzzWorthyViewHolder) {
            val items = getItem(position)
            val item1 = items?.getOrNull(0)
            // Each slot gets its own CateFilmAdapter; a list shorter than two passes null for the
            // missing slot.
            holder.bindDataItem(holder.binding.layoutItem1, item1, holder.adapter1.value as CateFilmAdapter)
            val item2 = items?.getOrNull(1)
            holder.bindDataItem(holder.binding.layoutItem2, item2, holder.adapter2.value as CateFilmAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            val binding = ItemHomeRowBuzzWorthyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.root.layoutParams.width =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16f)) * 2 / 3
            BuzzWorthyViewHolder(binding, listener)
        } else EmptyViewHolder(parent)
    }

    override var enableDiffUtil: Boolean = true
}
