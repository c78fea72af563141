/*
 * Shows the coin-package section of the top-up screen: a grid of in-app packages plus a vertical
 * list of best offers. The init block configures both inner RecyclerViews, each with an adapter
 * that shares the holder's listener. bindData sets whether the section title is visible and pushes
 * listIAP and bestOffer into their adapters.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.HolderIapBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.topup.adapter.BestOfferAdapter
import com.sollano.shortdrama.ui.topup.adapter.InAppAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomGridLayoutManager
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.GridItemDecoration

class IapHolder(
    val binding: HolderIapBinding,
    val listener: TopupListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The same BuildConfig flag chooses the grid layout: 3 columns with 8 dp spacing when set,
        // or 2 columns with 12 dp spacing when not.
        val spanCount = if (BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE) 3 else 2
        with(binding.recyclerView) {
            if (this.layoutManager == null) {
                this.layoutManager = CustomGridLayoutManager(this.context, spanCount)
            }
            this.setHasFixedSize(true)
            this.isNestedScrollingEnabled = false
            // The decoration is added only when none exists, so spacing does not stack on a view
            // that already has one.
            if (this.itemDecorationCount <= 0) {
                this.addItemDecoration(
                    GridItemDecoration(
                        spanCount,
                        SizeUtils.dp2px(if (BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE) 8f else 12f),
                        false
                    )
                )
            }
            // With no item animator, updates to the grid appear without change animations.
            this.itemAnimator = null
            // The grid always gets a new InAppAdapter, while the best-offer list below keeps any
            // adapter it already has.
            this.adapter = InAppAdapter(listener)
        }
        with(binding.recyclerBestOffer) {
            if (this.layoutManager == null) {
                this.layoutManager = CustomLinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            }
            this.setHasFixedSize(true)
            this.isNestedScrollingEnabled = false
            if (this.adapter == null) {
                this.adapter = BestOfferAdapter(listener)
            }
        }
    }

    /**
     * When isShowBoxTitle is true, the title is filled from the coins string resource; otherwise
     * it is hidden and takes no space.
     */
    fun bindData(model: TopupModel?, isShowBoxTitle: Boolean) {
        if (isShowBoxTitle) {
            binding.tvTitle.text = binding.tvTitle.context.getString(R.string.coins)
            visible(binding.tvTitle)
        } else {
            gone(binding.tvTitle)
        }
        val adapterInApp = binding.recyclerView.adapter
        if (adapterInApp is InAppAdapter) {
            adapterInApp.updateItems(model?.listIAP)
        }
        // A null model sends null to both adapters' updateItems.
        val adapterBestOffer = binding.recyclerBestOffer.adapter
        if (adapterBestOffer is BestOfferAdapter) {
            adapterBestOffer.updateItems(model?.bestOffer)
        }
    }
}
