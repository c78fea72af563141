/*
 * Builds the top-up screen as one RecyclerView of sections, each described by a TopupModel.
 * getItemViewType chooses a section type from whichever field of the model is filled.
 * onCreateViewHolder maps that type to a layout and a holder, passing each holder the shared
 * TopupListener. onBindViewHolder then hands the model to the matching holder. Only subscription
 * and in-app sections receive the box-title flag; a model that matches no type gets an empty
 * holder and is not bound.
 */
package com.sollano.shortdrama.ui.topup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.HolderBestOfferSubBinding
import com.sollano.shortdrama.databinding.HolderCoinsBinding
import com.sollano.shortdrama.databinding.HolderIapBinding
import com.sollano.shortdrama.databinding.HolderSubBinding
import com.sollano.shortdrama.databinding.HolderTipsBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.BestOfferSubCoinHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.BestOfferSubHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.CoinsHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.IapHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.LimitedHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.SubsCoinHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.SubsHolder
import com.sollano.shortdrama.ui.topup.adapter.holder.TipsHolder

class TopupAdapter(val listener: TopupListener?, val context: Context? = null) : BaseAdapter<TopupModel, RecyclerView.ViewHolder>() {
    override var enableDiffUtil = true

    /**
     * Read only when a SubsHolder or IapHolder is bound; changing it does not rebind rows already
     * on screen.
     */
    var isShowBoxTitle = true

    /**
     * Kotlin already generates a JVM setter named setShowBoxTitle for isShowBoxTitle. Renaming
     * this function on the JVM avoids a clash between the two signatures.
     */
    @JvmName("showBoxTitle")
    fun setShowBoxTitle(isShow: Boolean) {
        isShowBoxTitle = isShow
    }

    var remainingTime = -1L

    /**
     * These are the values getItemViewType returns and onCreateViewHolder switches on. Some pairs
     * of types share one layout but get different holders.
     */
    companion object {
        private const val ITEM_COINS = 0
        private const val ITEM_IAP = 1
        private const val ITEM_SUBS = 2
        private const val ITEM_TIPS = 3
        private const val ITEM_SUB_COING = 4
        private const val ITEM_BEST_OFFER = 7
        private const val ITEM_BEST_OFFER_SUB_COINS = 8
    }

    /**
     * Checks run in order and the first match wins. A model with coinInfo is always coins, even if
     * it also has lists. An in-app (product type 1) best offer becomes ITEM_IAP before any
     * subscription check. A null item, or one with nothing set, falls through to ITEM_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        getItem(position).let { item ->
            return when {
                item?.coinInfo != null -> ITEM_COINS
                item?.listIAP.isNullOrEmpty().not() -> ITEM_IAP
                // For example, a best offer with productType 1 is shown as an in-app section even
                // if listSub is also set.
                item?.bestOffer.isNullOrEmpty().not() && 1 == item?.productType -> ITEM_IAP
                item?.listSub.isNullOrEmpty().not() -> ITEM_SUBS
                item?.listSubCoin.isNullOrEmpty().not() -> ITEM_SUB_COING
                // A best offer is shown as a subscription only when no earlier check matched. For
                // example, bestOffer with productType 2 plus a non-empty listSubCoin becomes
                // ITEM_SUB_COING.
                item?.bestOffer.isNullOrEmpty().not() && 2 == item?.productType -> ITEM_BEST_OFFER
                // A best offer whose productType is not 1, 2 or 3, with no tips, ends up as
                // ITEM_EMPTY.
                item?.bestOffer.isNullOrEmpty().not() && 3 == item?.productType -> ITEM_BEST_OFFER_SUB_COINS
                item?.tips.isNullOrEmpty().not() -> ITEM_TIPS
                else -> ITEM_EMPTY
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_COINS -> {
                val binding = HolderCoinsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CoinsHolder(binding, listener)
            }

            ITEM_IAP -> {
                val binding = HolderIapBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IapHolder(binding, listener)
            }

            // Both types inflate the same subscription layout and differ only in the holder that
            // binds it.
            ITEM_SUBS, ITEM_SUB_COING -> {
                val binding = HolderSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                if (viewType == ITEM_SUBS) {
                    SubsHolder(binding, listener)
                } else
                    SubsCoinHolder(binding, listener)
            }

            ITEM_TIPS -> {
                val binding = HolderTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TipsHolder(binding, listener)
            }

            ITEM_BEST_OFFER -> {
                val binding = HolderBestOfferSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BestOfferSubHolder(binding, listener)
            }

            // Uses the same layout as the plain best-offer subscription section, with a holder
            // that binds the coin variant.
            ITEM_BEST_OFFER_SUB_COINS -> {
                val binding = HolderBestOfferSubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BestOfferSubCoinHolder(binding, listener)
            }

            else -> {
                // Handles ITEM_EMPTY and any unrecognised type. onBindViewHolder has no branch for
                // this holder, so it stays blank.
                EmptyViewHolder(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If no item exists at this position, nothing is bound and the holder keeps whatever it
        // showed before.
        getItem(position)?.let { item ->
            when (holder) {
                is SubsHolder -> {
                    // Only this holder and IapHolder take the box-title flag; the others bind the
                    // model alone.
                    holder.bindData(item, isShowBoxTitle)
                }

                is IapHolder ->
                    holder.bindData(item, isShowBoxTitle)

                is TipsHolder ->
                    holder.bindData(item)

                is CoinsHolder ->
                    holder.bindData(item)

                is SubsCoinHolder ->
                    holder.bindData(item)

                is LimitedHolder ->
                    holder.bindData(item)

                is BestOfferSubHolder ->
                    holder.bindData(item)

                is BestOfferSubCoinHolder ->
                    holder.bindData(item)
            }
        }
    }

}
