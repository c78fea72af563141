package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.HolderTipsBinding

/**
 * Holds the binding of the premium screen's rules section; PremiumAdapter binds it.
 */
class TipsViewHolder(val binding: HolderTipsBinding) : RecyclerView.ViewHolder(binding.root)
