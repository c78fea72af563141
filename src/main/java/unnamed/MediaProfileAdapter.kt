/*
 * Shows media profiles in a RecyclerView, ticking the one whose profile value equals
 * selectedProfile. getItemViewType reports ITEM_NORMAL for every position, so items are bound
 * through MediaProfileViewHolder. Each row's click handling goes to a
 * MediaProfileItemClickListener built from this adapter and the row's model.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.data.model.MediaProfileModel
import com.sollano.shortdrama.databinding.ItemProfileMediaBinding
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.ui.base.EmptyViewHolder
import unnamed.OnItemClickListener
import com.sollano.shortdrama.ui.dialog.MediaProfileItemClickListener

class MediaProfileAdapter(val context: Context) : BaseAdapter<Any, RecyclerView.ViewHolder>() {
    var itemClickListener: OnItemClickListener? = null

    /**
     * Compared with each model's profile value during binding; left at 0, the profile whose value
     * is 0 gets the tick.
     */
    var selectedProfile = 0

    override fun getItemViewType(position: Int): Int {
        return ITEM_NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item returns before the view is touched, and a non-MediaProfileModel item fails
        // the cast.
        val model = getItem(position) as MediaProfileModel? ?: return
        if (holder is MediaProfileViewHolder) {
            val binding = holder.binding
            binding.tvTitle.text = model.name
            // Several rows are ticked if several models share the selected profile value.
            binding.icTick.isSelected = selectedProfile == model.profile
            // A fresh listener is built on every bind, holding this adapter and the current model.
            binding.layoutRoot.setOnClickListener(MediaProfileItemClickListener(this, model))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_NORMAL) {
            val binding = ItemProfileMediaBinding.inflate(LayoutInflater.from(parent.context))
            MediaProfileViewHolder(binding)
        } else {
            EmptyViewHolder(parent)
        }
    }
}
