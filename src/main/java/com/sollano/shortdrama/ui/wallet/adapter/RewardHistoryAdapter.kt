/*
 * Renders reward history entries in a RecyclerView, with null entries shown as an empty-state row.
 * Each non-null reward is drawn with its coin amount, description and expiry date, and rows for
 * inactive rewards are dimmed.
 */
package com.sollano.shortdrama.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.data.model.RewardHistoryModel
import com.sollano.shortdrama.databinding.ItemRewardHistoryBinding
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.utils.visible
import unnamed.RewardHistoryViewHolder

class RewardHistoryAdapter: BaseAdapter<RewardHistoryModel?, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null) {
            ITEM_NORMAL
        } else {
            ITEM_EMPTY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is RewardHistoryViewHolder) {
            item?.let { data ->
                holder.binding.apply {
                    txtTitle.text = data.coinReward.toString()
                    // The subtitle is made visible on each bind, so a recycled row shows it again.
                    txtSubTitle.visible()
                    // The date column shows the expiry time of the reward.
                    txtDate.text = TimeUtils.millis2String(data.expiredDate, "dd/MM/yyyy HH:mm:ss")
                    tvDesc.text = data.description
                    // Both branches set every alpha because holders are recycled, and skipping the
                    // active branch would leave a reused row dimmed. Alpha compounds with the
                    // parent, so in an inactive row the children render at about 0.65 × 0.65 ≈
                    // 0.42 of full opacity.
                    if (data.isActive) {
                        layoutRoot.alpha = 1f
                        ivCoins.alpha = 1f
                        txtTitle.alpha = 1f
                        txtSubTitle.alpha = 1f
                        tvDesc.alpha = 1f
                        txtDate.alpha = 1f
                    } else {
                        layoutRoot.alpha = 0.65f
                        ivCoins.alpha = 0.65f
                        txtTitle.alpha = 0.65f
                        txtSubTitle.alpha = 0.65f
                        tvDesc.alpha = 0.65f
                        txtDate.alpha = 0.65f
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = if (viewType == ITEM_NORMAL) {
            RewardHistoryViewHolder(ItemRewardHistoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
        } else {
            EmptyViewHolder(parent)
        }
        return viewHolder
    }
}
