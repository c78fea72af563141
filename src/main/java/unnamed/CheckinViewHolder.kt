/*
 * Wraps an inflated ItemCheckinBinding so a RecyclerView adapter can reuse its root view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemCheckinBinding

class CheckinViewHolder(val binding: ItemCheckinBinding) : RecyclerView.ViewHolder(binding.root)
