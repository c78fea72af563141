package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemRewardHistoryBinding

/**
 * Holds the binding of one reward-coin history row; RewardHistoryAdapter binds it.
 */
class RewardHistoryViewHolder(val binding: ItemRewardHistoryBinding) : RecyclerView.ViewHolder(binding.root)
