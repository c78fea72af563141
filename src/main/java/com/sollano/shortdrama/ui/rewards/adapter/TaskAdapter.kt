/*
 * Lists reward tasks as rows inside a section of the rewards screen. Every non-null TaskModel gets
 * an ItemRewardHolder wired to the shared RewardListener, which does its own binding, while null
 * entries get an empty holder. A row's countdown is cancelled when RecyclerView recycles its
 * holder, before that holder can be bound to another task.
 */
package com.sollano.shortdrama.ui.rewards.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.data.model.TaskModel
import com.sollano.shortdrama.databinding.ItemRewardBinding
import com.sollano.shortdrama.interfaces.listener.RewardListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.rewards.adapter.holder.ItemRewardHolder

class TaskAdapter(val listener: RewardListener?) : BaseAdapter<TaskModel, RecyclerView.ViewHolder>() {

    override var enableDiffUtil: Boolean = true

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item != null) ITEM_NORMAL else ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // A null item never reaches an ItemRewardHolder, because getItemViewType gives null
        // entries the empty type and onCreateViewHolder then builds an EmptyViewHolder for them.
        val item = getItem(position)
        if (holder is ItemRewardHolder) {
            holder.bindData(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_NORMAL) {
            val binding = ItemRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemRewardHolder(binding, listener)
        }
        return EmptyViewHolder(parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemRewardHolder) {
            holder.cancelCountdown()
        }
    }
}
