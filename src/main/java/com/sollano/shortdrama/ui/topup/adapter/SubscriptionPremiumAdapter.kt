/*
 * Shows premium subscription packages as cards with the same vertical or two-up sizing as the coin
 * cards, plus a shimmer effect that should run only while a card is on screen. Binding starts the
 * shimmer only for views that are already attached; the attach callback starts it for the others.
 * Detach stops it, and recycling both stops it and calls the holder's cleanup before reuse. A tap
 * forwards the package to the TopupListener only when AccountBusiness does not report the product
 * as already subscribed.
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
import com.sollano.shortdrama.databinding.ItemSubscriptionPremiumBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.topup.adapter.holder.ItemSubPremiumHolder
import com.sollano.shortdrama.utils.setMarginEnd
import com.sollano.shortdrama.utils.setMarginStart
import com.sollano.shortdrama.utils.setWidth

class SubscriptionPremiumAdapter(val listener: TopupListener?) : BaseAdapter<PackageModel, RecyclerView.ViewHolder>() {
    var isVertical = false

    /**
     * Same sizing as the coin cards, but 42dp is subtracted: on a 1080px screen at density 3,
     * (1080 - 126) / 2 = 477px.
     */
    private val itemWidth by lazy { (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(42f)) / 2 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSubscriptionPremiumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ItemSubPremiumHolder(binding)

        if (isVertical) {
            binding.root.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            val margin = SizeUtils.dp2px(16f)
            binding.root.setMarginStart(margin)
            binding.root.setMarginEnd(margin)
        } else {
            // itemCount is read when the holder is created, so a holder made while the list had
            // one item stays full width if the list later grows.
            binding.root.setWidth(if (itemCount == 1) ViewGroup.LayoutParams.MATCH_PARENT else itemWidth)
        }

        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The position is read when the card is tapped, so a reused holder resolves the
                // package it currently shows.
                val position = holder.adapterPosition
                val item = getItem(position)
                if (!AccountBusiness.instance.isSub(item?.productId)) {
                    listener?.onClickTopup(2, item)
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            if (holder is ItemSubPremiumHolder) {
                holder.bindData(item)

                // Rebinding a holder that is already on screen triggers no attach callback, so the
                // shimmer is restarted here. A holder bound before it is attached gets its shimmer
                // from onViewAttachedToWindow instead.
                if (holder.itemView.isAttachedToWindow) {
                    holder.bindShimmerEffect()
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemSubPremiumHolder) {
            holder.bindShimmerEffect()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemSubPremiumHolder) {
            // Stops the animation while the card is off screen; it starts again on the next
            // attach.
            holder.stopShimmerEffect()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemSubPremiumHolder) {
            // The shimmer is stopped again before cleanup, in case the holder is recycled without
            // a detach callback.
            holder.stopShimmerEffect()
            holder.cleanup()
        }
    }
}
