/*
 * Renders the invite ranking list. The view type comes from each item's flags: header first, then
 * self, then normal, with an empty type when getItem returns null. Each type maps to its own
 * layout. The self and normal holders bind the same name, friends and rewards fields but differ in
 * how the rank number is shown. In both, ranks 1 to 3 get their own icon with the number hidden,
 * and any other rank gets a shared icon with the number shown.
 */
package com.sollano.shortdrama.ui.invite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.RankingReward
import com.sollano.shortdrama.databinding.ItemEmptyBinding
import com.sollano.shortdrama.databinding.ItemInviteRankingBinding
import com.sollano.shortdrama.databinding.ItemInviteRankingHeaderBinding
import com.sollano.shortdrama.databinding.ItemInviteSeftRankingBinding
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder

class RankingAdapter : BaseAdapter<RankingReward, RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // isHeader is checked before isSelf, so an item with both flags renders as the header.
        getItem(position)?.run {
            if (this.isHeader) {
                return ITEM_HEADER
            } else if (this.isSelf) {
                return ITEM_OTHER
            } else {
                return ITEM_NORMAL
            }
        }
        // Reached only when getItem returns null, which leads to the EmptyViewHolder layout.
        return ITEM_EMPTY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and empty holders have no data to bind, so they fall through untouched.
        if (holder is ItemHolder) {
            holder.onBindData(getItem(position))
        } else if (holder is ItemSelfHolder) {
            holder.onBindData(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == ITEM_HEADER) {
            return ItemHeaderHolder(
                ItemInviteRankingHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == ITEM_OTHER) {
            return ItemSelfHolder(
                ItemInviteSeftRankingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == ITEM_NORMAL) {
            return ItemHolder(
                ItemInviteRankingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            // Any unrecognised view type also gets the empty layout.
            return EmptyViewHolder(
                ItemEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        }
    }

    /**
     * Holds the static header layout, and onBindViewHolder never binds data to it.
     */
    inner class ItemHeaderHolder(val binding: ItemInviteRankingHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemSelfHolder(val binding: ItemInviteSeftRankingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBindData(data: RankingReward?) {
            // A null item returns early, so a recycled holder keeps the texts and icon it showed
            // before.
            if (data == null) return
            val rank = data.rank
            // Only ranks 1 to 99 print as a number. Example: 42 shows "42", while 150, 0 and
            // negative ranks all show "99+".
            binding.tvNo.text = if (rank > 0 && rank <= 99) {
                "$rank"
            } else {
                "99+"
            }

            binding.tvUsername.text = data.getName()
            binding.tvFriends.text = data.friends.toString()
            binding.tvRewards.text = data.rewards.toString()
            // Example: rank 2 sets the second icon and hides the number. isInvisible keeps the
            // text's space in the layout instead of collapsing it.
            when (rank) {
                1 -> {
                    binding.icRankNo.setImageResource(R.drawable.ic_invite_rank_1)
                    binding.tvNo.isInvisible = true
                }

                2 -> {
                    binding.icRankNo.setImageResource(R.drawable.ic_invite_rank_2)
                    binding.tvNo.isInvisible = true
                }

                3 -> {
                    binding.icRankNo.setImageResource(R.drawable.ic_invite_rank_3)
                    binding.tvNo.isInvisible = true
                }

                else -> {
                    binding.icRankNo.setImageResource(R.drawable.ic_invite_rank_4)
                    // Visibility is set again here because a recycled holder may have hidden the
                    // number for a top-three rank.
                    binding.tvNo.isVisible = true
                }
            }
        }
    }

    inner class ItemHolder(val binding: ItemInviteRankingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBindData(data: RankingReward?) {
            if (data == null) return
            val rank = data.rank
            // Unlike the self row there is no cap, so rank 150 shows "150" and rank 0 shows "0".
            binding.tvNo.text = "$rank"

            binding.tvUsername.text = data.getName()
            binding.tvFriends.text = data.friends.toString()
            binding.tvRewards.text = data.rewards.toString()
            when (rank) {
                1 -> {
                    binding.icRankNo.setImageResource(R.drawable.ic_invite_rank_1)
                    binding.tvNo.isInvisible = true
                }

                2 -> {
                    binding.icRankNo.setImageResource(R.drawable.ic_invite_rank_2)
                    binding.tvNo.isInvisible = true
                }

                3 -> {
                    binding.icRankNo.setImageResource(R.drawable.ic_invite_rank_3)
                    binding.tvNo.isInvisible = true
                }

                else -> {
                    // Rank 0 and negative ranks also land here, so they get the shared icon with
                    // the number visible.
                    binding.icRankNo.setImageResource(R.drawable.ic_invite_rank_4)
                    binding.tvNo.isVisible = true
                }
            }
        }
    }
}
