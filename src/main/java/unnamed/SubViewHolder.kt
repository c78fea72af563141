package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.databinding.HolderSubBinding

// Classes: SubViewHolder
class SubViewHolder(val binding: HolderSubBinding) : RecyclerView.ViewHolder(binding.root)
