package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemProfileMediaBinding

/**
 * Keeps the quality row binding so the adapter fills its views directly.
 */
class MediaProfileViewHolder(val binding: ItemProfileMediaBinding) : RecyclerView.ViewHolder(binding.root)
