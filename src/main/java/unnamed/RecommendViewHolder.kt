/*
 * Keeps the binding of one recommended item row for the adapter to fill.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemHomeRecommendBinding

class RecommendViewHolder(val binding: ItemHomeRecommendBinding) : RecyclerView.ViewHolder(binding.root)
