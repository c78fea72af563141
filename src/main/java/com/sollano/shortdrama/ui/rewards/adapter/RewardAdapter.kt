/*
 * Builds the rewards screen as a vertical list of sections, where each RewardModel becomes either
 * a check-in strip or a task list hosting its own nested RecyclerView. The section type comes from
 * which of the model's lists is filled. Each holder is created with a child adapter,
 * CheckInAdapter or TaskAdapter, that shares the same RewardListener, and binding is handed to the
 * holder's bindData. The check-in section's shimmer starts when its view attaches to the window
 * and is stopped on detach or recycling, so it runs only while the section is on screen.
 */
package com.sollano.shortdrama.ui.rewards.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CollectionUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.RewardModel
import com.sollano.shortdrama.databinding.HolderCheckInBinding
import com.sollano.shortdrama.databinding.HolderEarnRewardBinding
import com.sollano.shortdrama.interfaces.listener.RewardListener
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import com.sollano.shortdrama.ui.rewards.adapter.holder.CheckInHolder
import com.sollano.shortdrama.ui.rewards.adapter.holder.RewardHolder
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class RewardAdapter(val listener: RewardListener?) : BaseAdapter<RewardModel, RecyclerView.ViewHolder>() {

    override var enableDiffUtil: Boolean = true

    /**
     * Order matters here. A non-null listCheckIn wins even when it is empty, so a model carrying
     * both listCheckIn and listDaily becomes type 0. One-time and daily lists both map to type 1,
     * but each needs at least one element. A model with none of these becomes an empty holder.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position) ?: return ITEM_EMPTY
        if (model.listCheckIn != null) {
            return 0
        }
        if (CollectionUtils.isNotEmpty(model.listOneTime)) {
            return 1
        }
        if (CollectionUtils.isNotEmpty(model.listDaily)) {
            return 1
        }
        return ITEM_EMPTY
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The item may be null here and is passed to the holder unchanged.
        val item = getItem(position)
        if (holder is CheckInHolder) {
            holder.bindData(item)
        } else if (holder is RewardHolder) {
            holder.bindData(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = HolderCheckInBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                val mRecyclerView = binding.recyclerView
                // The layout manager and the decoration are set only when none is present, so a
                // layout that already supplies them keeps its own and the divider spacing is not
                // added twice.
                if (mRecyclerView.layoutManager == null) {
                    mRecyclerView.layoutManager = CustomLinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                }
                mRecyclerView.setHasFixedSize(true)
                // Nested scrolling is off so the outer list scrolls the whole section instead of
                // the inner list taking the gesture.
                mRecyclerView.setNestedScrollingEnabled(false)
                if (mRecyclerView.itemDecorationCount <= 0) mRecyclerView.addItemDecoration(LinearItemDecoration(parent.context, R.drawable.divider_horiz_6dp, false))
                mRecyclerView.setAdapter(CheckInAdapter(listener))
                return CheckInHolder(binding, listener)
            }
            1 -> {
                val binding: HolderEarnRewardBinding = HolderEarnRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val mRecyclerView = binding.recyclerView
                if (mRecyclerView.layoutManager == null) {
                    mRecyclerView.layoutManager = CustomLinearLayoutManager(parent.context, RecyclerView.VERTICAL, false)
                }
                mRecyclerView.setHasFixedSize(true)
                mRecyclerView.setNestedScrollingEnabled(false)
                if (mRecyclerView.itemDecorationCount <= 0) mRecyclerView.addItemDecoration(LinearItemDecoration(parent.context, R.drawable.divider_vert_12dp, false))
                mRecyclerView.setAdapter(TaskAdapter(listener))
                return RewardHolder(binding, listener)
            }
            else -> {
                return EmptyViewHolder(parent)
            }
        }

    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CheckInHolder) {
            holder.bindShimmerEffect()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CheckInHolder) {
            holder.stopShimmerEffect()
        }
    }

    /**
     * Stopping again on recycle keeps the shimmer off for a holder that is about to be rebound to
     * another model.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is CheckInHolder) {
            holder.stopShimmerEffect()
        }
    }

}
