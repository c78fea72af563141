package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemHomeReleaseBinding

/**
 * Keeps the new-release cover binding so the adapter reaches the cover directly.
 */
class ReleaseViewHolder(val binding: ItemHomeReleaseBinding) : RecyclerView.ViewHolder(binding.root)
