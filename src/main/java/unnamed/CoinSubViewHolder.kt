package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.HolderSubBinding

/**
 * Holds the coin-subscription section. It shares HolderSubBinding with SubViewHolder; the distinct type tells PremiumAdapter which inner list it carries.
 */
class CoinSubViewHolder(val binding: HolderSubBinding) : RecyclerView.ViewHolder(binding.root)
