/*
 * RecyclerView holder that keeps the item's generated view binding and uses the binding's root as
 * the item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemChapterMovieDetailBinding

class ChapterViewHolder(val binding: ItemChapterMovieDetailBinding) : RecyclerView.ViewHolder(binding.root)
