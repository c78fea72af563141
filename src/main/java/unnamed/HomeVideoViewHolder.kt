/*
 * Wraps a home video row binding, and its root is the item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemHomeVideoBinding

class HomeVideoViewHolder(val binding: ItemHomeVideoBinding) : RecyclerView.ViewHolder(binding.root)
