/*
 * Shows one check-in day per cell in a horizontal strip, where each non-null TaskModel becomes a
 * CheckinViewHolder and null entries fall back to an empty holder. Cell width is fixed once when
 * the holder is created, while coin text, day name, icon and click handler are refreshed on every
 * bind. A tap marks the model as checked in and passes its position and model to the shared
 * RewardListener.
 */
package com.sollano.shortdrama.ui.rewards.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.databinding.ItemCheckinBinding
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.RewardListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import unnamed.CheckinViewHolder

class CheckInAdapter(val listener: RewardListener?) : BaseAdapter<TaskModel, RecyclerView.ViewHolder>() {

    override var enableDiffUtil: Boolean = true

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item != null) ITEM_NORMAL else ITEM_EMPTY
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        if (holder is CheckinViewHolder) {
            val binding: ItemCheckinBinding = holder.binding
            binding.txtCoins.text = "+${item.coin}"
            binding.txtDay.text = item.taskName
            // Only a claimedState of exactly 2 shows the checked-in icon; every other value shows
            // the bonus icon.
            if (2 == item.claimedState) {
                binding.ivCheckIn.setImageResource(R.drawable.ic_checked_in)
            } else {
                binding.ivCheckIn.setImageResource(R.drawable.ic_bonus)
            }
        }
        // The handler is replaced on each bind and captures the position and item from that bind,
        // so it reports the position the cell had when it was last bound.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                item.isCheckIn = true
                listener?.onCheckInClick(position, item)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_NORMAL) {
            val binding: ItemCheckinBinding = ItemCheckinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Seven days fit across the screen between the side margins and item gaps
            binding.layoutRoot.layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(6f) * 6 - SizeUtils.dp2px(28f) * 2) / 7
            return CheckinViewHolder(binding)
        }
        return EmptyViewHolder(parent)
    }
}
