/*
 * Holds a home video item binding whose root view becomes the RecyclerView item.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.databinding.ItemHomeVideoBinding

class HomeVideoViewHolder2(val binding: ItemHomeVideoBinding) : RecyclerView.ViewHolder(binding.root)
