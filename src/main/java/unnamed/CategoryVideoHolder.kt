package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemCategoryVideoBinding

/**
 * Keeps the category card binding so the adapter fills its views directly.
 */
class CategoryVideoHolder(val binding: ItemCategoryVideoBinding) : RecyclerView.ViewHolder(binding.root)
