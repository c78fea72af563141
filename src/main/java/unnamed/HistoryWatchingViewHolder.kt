package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.databinding.ItemProfileHistoryWatchingBinding

/**
 * ViewHolder that keeps the binding whose root is the row view.
 */
class HistoryWatchingViewHolder(val binding: ItemProfileHistoryWatchingBinding): RecyclerView.ViewHolder(binding.root) {
}
