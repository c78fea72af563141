package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemHomeConditionBinding

/**
 * Keeps the condition card binding so the adapter fills its views directly.
 */
class ConditionViewHolder(val binding: ItemHomeConditionBinding) : RecyclerView.ViewHolder(binding.root)
