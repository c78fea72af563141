/*
 * Keeps one consumption history row's binding for the adapter to fill.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemConsumptionHistoryBinding

class ConsumptionHistoryViewHolder(val binding: ItemConsumptionHistoryBinding) : RecyclerView.ViewHolder(binding.root)
