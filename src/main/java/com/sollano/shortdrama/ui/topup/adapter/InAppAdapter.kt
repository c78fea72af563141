/*
 * Lists in-app packages in a RecyclerView with a single card type and passes a tapped package to
 * the listener with code 1, the same code BestOfferAdapter uses for in-app offers.
 */
package com.sollano.shortdrama.ui.topup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sollano.shortdrama.data.model.PackageModel
import com.sollano.shortdrama.databinding.ItemInAppBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.TopupListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.topup.adapter.holder.ItemInAppHolder

/**
 * Adapter cho danh sách PackageModel hiển thị lên RecyclerView
 */
class InAppAdapter(val listener: TopupListener?) :
    BaseAdapter<PackageModel, ItemInAppHolder>() {

    override fun onBindViewHolder(holder: ItemInAppHolder, position: Int) {
        // When getItem returns null, nothing is bound, and the holder keeps whatever it showed
        // before.
        getItem(position)?.let { holder.bindData(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemInAppHolder {
        val holder = ItemInAppHolder(
            ItemInAppBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The position is read at click time, so the listener gets the item at the card's
                // current position; if getItem gives null, the click is dropped.
                val position = holder.adapterPosition
                val model = getItem(position) ?: return
                listener?.onClickTopup(1, model)
            }
        })
        return holder
    }

}
