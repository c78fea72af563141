/*
 * Keeps a home list item's view binding and an optional listener, with the binding's root as the
 * item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.ItemHomeTopBestNewBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener

class TopBestViewHolder(
    val binding: ItemHomeTopBestNewBinding,
    val listener: HomeAdapterListener?
) : RecyclerView.ViewHolder(binding.root)
