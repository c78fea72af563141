/*
 * Shows bonus rewards in a RecyclerView. Position 0 gets its own view type and the
 * ItemInviteBonusFirstBinding layout, and every other position uses ItemInviteBonusBinding. Both
 * holders bind coin and description the same way, so only the layout differs between the first row
 * and the rest.
 */
package com.sollano.shortdrama.ui.invite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.data.model.BonusReward
import com.sollano.shortdrama.databinding.ItemInviteBonusBinding
import com.sollano.shortdrama.databinding.ItemInviteBonusFirstBinding
import com.sollano.shortdrama.ui.base.BaseAdapter

import unnamed.BonusViewHolder
import unnamed.InviteBonusViewHolder

class BonusAdapter : BaseAdapter<BonusReward, RecyclerView.ViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        // The type depends only on position, not on the item, so whatever item sits first always
        // gets the first-row layout.
        return if (position == 0) ITEM_OTHER else ITEM_NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is matched by class, and a holder of any other class is left unbound.
        if (holder is InviteBonusViewHolder) {
            with(getItem(position)) item@{
                with(holder.binding) {
                    // A null item shows 0 coins and a null description.
                    tvBonus.text = "${this@item?.coin ?: 0}"
                    tvBonusDesc.text = this@item?.description
                }
            }
        } else if (holder is BonusViewHolder) {
            with(getItem(position)) item@{
                with(holder.binding) {
                    tvBonus.text = "${this@item?.coin ?: 0}"
                    tvBonusDesc.text = this@item?.description
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than ITEM_OTHER, including ITEM_NORMAL, gets the regular layout.
        return if (viewType == ITEM_OTHER) {
            InviteBonusViewHolder(
                ItemInviteBonusFirstBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            BonusViewHolder(
                ItemInviteBonusBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
