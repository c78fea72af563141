/*
 * Keeps a gacha history row binding, whose root becomes the item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemGachaHistoryBinding

class GachaHistoryViewHolder(val binding: ItemGachaHistoryBinding) :
    RecyclerView.ViewHolder(binding.root)
