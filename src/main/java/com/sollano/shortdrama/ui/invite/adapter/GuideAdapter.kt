/*
 * Shows guide rows, each with a title and a description, from GuideReward items such as those
 * built by InviteViewModel.parseGuideRewards. There is one view type, and the inner holder does
 * all the binding.
 */
package com.sollano.shortdrama.ui.invite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.data.model.GuideReward
import com.sollano.shortdrama.databinding.ItemInviteGuideBinding
import com.sollano.shortdrama.ui.base.BaseAdapter

class GuideAdapter : BaseAdapter<GuideReward, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            holder.onBindData(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // A single layout serves every viewType.
        return ItemHolder(
            ItemInviteGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class ItemHolder(val binding: ItemInviteGuideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null item sets both texts to null, which TextView shows as empty.
         */
        fun onBindData(data: GuideReward?) {
            binding.tvTitle.text = data?.title
            binding.tvDesc.text = data?.desc
        }
    }
}
