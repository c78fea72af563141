/*
 * Shows best-offer packages in a RecyclerView and picks a card layout from each item's
 * productType: 1 for in-app, 2 for premium subscription, 3 for sub-coin, and an empty holder for
 * anything else. Each card's single-click handler looks up the item at click time and passes it to
 * the listener. Countdowns share one value, TopupBusiness.instance.timeBestOffer, which is
 * prepared when the adapter is created. Cards start their countdown when attached, stop it when
 * detached and cancel their timer when recycled.
 */
package com.sollano.shortdrama.ui.topup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemBestOfferInAppBinding
import com.sollano.shortdrama.databinding.ItemBestOfferSubCoinBinding
import com.sollano.shortdrama.databinding.ItemBestOfferSubPremiumBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.ItemBestOfferInAppHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.ItemBestOfferSubCoinHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.ItemBestOfferSubPremiumHolder

/**
 * Adapter cho danh sách PackageModel hiển thị lên RecyclerView
 */
class BestOfferAdapter(val listener: TopupListener?) :
    BaseAdapter<PackageModel, RecyclerView.ViewHolder>() {

    /**
     * Prepares the shared best-offer time before any holder attaches and reads timeBestOffer.
     */
    init {
        TopupBusiness.instance.initTimeBestOffer()
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no item maps to ITEM_EMPTY instead of a card type.
        return getItem(position)?.productType ?: ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemBestOfferInAppHolder) {
            // A missing item is bound as an empty PackageModel, so the card holders always get a
            // non-null model; EmptyViewHolder is never bound.
            holder.bindData(item ?: PackageModel())
        } else if (holder is ItemBestOfferSubPremiumHolder) {
            holder.bindData(item ?: PackageModel())
        } else if (holder is ItemBestOfferSubCoinHolder) {
            holder.bindData(item ?: PackageModel())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val holder = ItemBestOfferInAppHolder(
                    ItemBestOfferInAppBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener
                )

                holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        // The position is read when the click happens, not when the card is bound,
                        // so it reflects any later moves; if getItem gives null, the click is
                        // ignored.
                        val position = holder.adapterPosition
                        val model = getItem(position) ?: return
                        listener?.onClickTopup(1, model)
                    }
                })
                holder

            }
            2 -> {
                val holder = ItemBestOfferSubPremiumHolder(
                    ItemBestOfferSubPremiumBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener
                )

                holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        val position = holder.adapterPosition
                        val model = getItem(position) ?: return
                        listener?.onClickTopup(2, model)
                    }
                })
                holder

            }
            3 -> {
                val holder = ItemBestOfferSubCoinHolder(
                    ItemBestOfferSubCoinBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener
                )
                holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(view: View) {
                        val position = holder.adapterPosition
                        val model = getItem(position) ?: return
                        // Sub-coin offers are reported to the listener with code 2, the same code
                        // premium subscriptions use.
                        listener?.onClickTopup(2, model)
                    }
                })

                holder

            }

            else -> EmptyViewHolder(parent)
        }
    }

    /**
     * Every card restarts its countdown from the same shared timeBestOffer, so all visible offers
     * count toward one end time.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ItemBestOfferInAppHolder) {
            holder.onViewAttached(TopupBusiness.instance.timeBestOffer)
        } else if (holder is ItemBestOfferSubPremiumHolder) {
            holder.onViewAttached(TopupBusiness.instance.timeBestOffer)
        } else if (holder is ItemBestOfferSubCoinHolder) {
            holder.onViewAttached(TopupBusiness.instance.timeBestOffer)
        }
    }

    /**
     * Stops the card's countdown while it is off screen; onViewAttachedToWindow starts it again.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ItemBestOfferInAppHolder) {
            holder.onViewDetached()
        } else if (holder is ItemBestOfferSubPremiumHolder) {
            holder.onViewDetached()
        } else if (holder is ItemBestOfferSubCoinHolder) {
            holder.onViewDetached()
        }
    }

    /**
     * Cancels any running countdownTimer so a holder reused for another item does not keep ticking
     * for the old one.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemBestOfferInAppHolder) {
            holder.countdownTimer?.cancel()
        } else if (holder is ItemBestOfferSubPremiumHolder) {
            holder.countdownTimer?.cancel()
        } else if (holder is ItemBestOfferSubCoinHolder) {
            holder.countdownTimer?.cancel()
        }
    }

}
