package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemHomeWatchingBinding

/**
 * Keeps the continue-watching card binding so the adapter fills its views directly.
 */
class ContinueWatchingHolder(val binding: ItemHomeWatchingBinding) : RecyclerView.ViewHolder(binding.root)
