/*
 * Holds an item view binding so a RecyclerView adapter can reach the row's views through the
 * holder.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.databinding.ItemInviteBonusFirstBinding

class InviteBonusViewHolder(val binding: ItemInviteBonusFirstBinding) : RecyclerView.ViewHolder(binding.root)
