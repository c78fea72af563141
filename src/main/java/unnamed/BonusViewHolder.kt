package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemInviteBonusBinding

/**
 * Holds the binding of an invite bonus row after the first; BonusAdapter binds it.
 */
class BonusViewHolder(val binding: ItemInviteBonusBinding) : RecyclerView.ViewHolder(binding.root)
