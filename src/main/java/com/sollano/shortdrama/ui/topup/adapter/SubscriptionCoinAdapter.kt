/*
 * Shows subscription coin packages as cards: full width in a vertical list, or two side by side in
 * a horizontal row. Each card's width and margins are set once, when its holder is created, from
 * isVertical and the item count at that moment, so isVertical must be set before the RecyclerView
 * starts creating holders. A tap looks up the package under the card and passes it to the
 * TopupListener, but only when AccountBusiness does not report that product as already subscribed.
 */
package com.sollano.shortdrama.ui.topup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemSubscriptionCoinBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.topup.adapter.holder.ItemSubCoinHolder
import com.sollano.shortdrama.utils.setMarginEnd
import com.sollano.shortdrama.utils.setMarginStart
import com.sollano.shortdrama.utils.setWidth

class SubscriptionCoinAdapter(val listener: TopupListener?) : BaseAdapter<PackageModel, RecyclerView.ViewHolder>() {
    var isVertical = false

    /**
     * Computed once, on first use: half the screen width after subtracting 40dp, so two cards fit
     * in a row. For example, a 1080px screen at density 3 gives (1080 - 120) / 2 = 480px.
     */
    private val itemWidth by lazy { (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)) / 2 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSubscriptionCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ItemSubCoinHolder(binding)

        if (isVertical) {
            binding.root.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            val margin = SizeUtils.dp2px(16f)
            binding.root.setMarginStart(margin)
            binding.root.setMarginEnd(margin)
        } else {
            // A single item fills the row. itemCount is read only when the holder is created, so
            // holders made earlier keep their width if the list later grows or shrinks.
            binding.root.setWidth(if (itemCount == 1) ViewGroup.LayoutParams.MATCH_PARENT else itemWidth)
        }

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The position is read when the card is tapped, not when the holder is created, so
                // a reused holder reports the item it currently shows.
                val position = holder.adapterPosition
                val item = getItem(position)
                if (!AccountBusiness.instance.isSub(item?.productId)) {
                    // The literal 2 is passed on to the listener unchanged, together with the
                    // possibly null item.
                    listener?.onClickTopup(2, item)
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            if (holder is ItemSubCoinHolder) {
                holder.bindData(item)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

}
