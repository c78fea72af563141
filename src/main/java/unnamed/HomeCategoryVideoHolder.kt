package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemHomeCategoryVideoBinding

/**
 * Keeps the home-style category card binding so the adapter fills its views directly.
 */
class HomeCategoryVideoHolder(val binding: ItemHomeCategoryVideoBinding) : RecyclerView.ViewHolder(binding.root)
