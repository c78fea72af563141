/*
 * Renders a list of coin consumption records in a RecyclerView, where a null entry stands for an
 * empty-state row. getItemViewType maps each item to a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills only the normal holder, reporting taps to the
 * optional listener.
 */
package com.sollano.shortdrama.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.data.model.ConsumptionModel
import com.sollano.shortdrama.databinding.ItemConsumptionHistoryBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.WalletHistoryListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import unnamed.ConsumptionHistoryViewHolder

class ConsumptionAdapter(val listener: WalletHistoryListener?) : BaseAdapter<ConsumptionModel?, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Null items select the empty type, so the list can show a placeholder row through
        // EmptyViewHolder without any model.
        return if (getItem(position) != null) {
            ITEM_NORMAL
        } else {
            ITEM_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ConsumptionHistoryViewHolder) {
            item?.let { data ->
                holder.binding.apply {
                    txtEpisode.text = data.title
                    // A null amount is read as an empty string, so the coin icon shows; any value
                    // containing ADS hides it, and both branches set visibility because rows are
                    // reused.
                    if ((data.coinConsumed ?: "").contains("ADS")) {
                        ivCoin.gone()
                    } else {
                        ivCoin.visible()
                    }
                    // The raw amount gets a minus prefix, so an amount of 5 is shown as -5.
                    txtCoins.text = "-${data.coinConsumed}"
                    txtDate.text =
                        TimeUtils.millis2String(data.consumedDate, "dd/MM/yyyy HH:mm:ss")
                    ImageLoader.loadCoverVideo(ivCover, data.imageUrl)
                    layoutRoot.setOnClickListener(object : OnSingleClickListener() {
                        override fun onSingleClick(v: View) {
                            // The position passed is the one captured when this row was bound.
                            listener?.onConsumptionClick(position, data)
                        }
                    })
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = if (viewType == ITEM_NORMAL) {
            ConsumptionHistoryViewHolder(ItemConsumptionHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        } else {
            EmptyViewHolder(parent)
        }
        return viewHolder
    }
}
