/*
 * Binds one reward section: a title, which falls back to the earn_reward string when the model's
 * title is null or empty, and a nested TaskAdapter list filled from the model's task lists.
 */
package com.sollano.shortdrama.ui.rewards.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.RewardModel
import com.sollano.shortdrama.databinding.HolderEarnRewardBinding
import com.sollano.shortdrama.interfaces.listener.RewardListener
import com.sollano.shortdrama.ui.rewards.adapter.TaskAdapter

class RewardHolder(
    val binding: HolderEarnRewardBinding,
    val listener: RewardListener?
) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(model: RewardModel?) {
        if (model?.title.isNullOrEmpty()) {
            binding.tvTitle.setText(R.string.earn_reward)
        } else {
            binding.tvTitle.text = model?.title
        }
        // If the RecyclerView holds no TaskAdapter, the as? cast yields null and the nested list
        // is left as it was.
        val taskAdapter = binding.recyclerView.adapter as? TaskAdapter
        taskAdapter?.let {
            // One-time tasks take precedence over daily ones. When both lists are empty or the
            // model is null, the adapter is given null.
            if (CollectionUtils.isNotEmpty(model?.listOneTime)){
                it.updateItems(model?.listOneTime)
            } else if (CollectionUtils.isNotEmpty(model?.listDaily)){
                it.updateItems(model?.listDaily)
            } else {
                it.updateItems(null)
            }
        }

    }
}
