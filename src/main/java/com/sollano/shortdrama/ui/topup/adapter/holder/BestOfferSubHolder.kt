/*
 * Hosts a vertical nested list of best offers in one row of the top-up screen. The init block
 * configures the inner RecyclerView with a BestOfferAdapter that shares the holder's listener.
 * bindData passes the model's bestOffer list to that adapter.
 */
package com.sollano.shortdrama.ui.topup.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.databinding.HolderBestOfferSubBinding
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.topup.adapter.BestOfferAdapter
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager

class BestOfferSubHolder(
    val binding: HolderBestOfferSubBinding,
    val listener: TopupListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.recyclerView) {
            // The custom linear layout manager is set only when the view has none.
            if (this.layoutManager == null) {
                this.layoutManager = CustomLinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
            }
            this.setHasFixedSize(true)
            // Nested scrolling is off, so the inner list does not scroll on its own inside the
            // outer list.
            this.isNestedScrollingEnabled = false
            this.adapter = BestOfferAdapter(listener)
        }
    }

    fun bindData(model: TopupModel?) {
        val adapter = binding.recyclerView.adapter
        // The type check skips binding when another adapter is in place; a null model still sends
        // null to updateItems.
        if (adapter is BestOfferAdapter) {
            adapter.updateItems(model?.bestOffer)
        }
    }
}
