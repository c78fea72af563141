/*
 * Shows ranking tabs with one marked as selected. The selected tab gets medium red text and a
 * visible indicator, and the others get regular grey text and a hidden indicator. List updates go
 * through ListAdapter with RankingTabDiffCallback. The selection lives in selectedPosition, which
 * a row click updates before onTabSelected is called with that tab.
 */
package com.sollano.shortdrama.ui.ranking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.RankingTab
import com.sollano.shortdrama.databinding.ItemRankingMenuBinding
import unnamed.RankingTabDiffCallback

class RankingMenuAdapter(
    val onTabSelected: (RankingTab) -> Unit
) : ListAdapter<RankingTab, RankingMenuAdapter.MenuViewHolder>(RankingTabDiffCallback()) {

    /**
     * Starts at 0, so the first tab shows as selected. Setting it rebinds only the old and new
     * rows, and setting the same value rebinds that one row twice.
     */
    var selectedPosition: Int = 0
        set(value) {
            val oldPosition = field
            field = value
            notifyItemChanged(oldPosition)
            notifyItemChanged(field)
        }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        val item = getItem(position)
        // Selection is worked out from the position at bind time, so the highlight moves only when
        // rows are rebound.
        holder.bind(item, position == selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = ItemRankingMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    inner class MenuViewHolder(val binding: ItemRankingMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time because it changes as rows move. NO_POSITION
                // means the row has no current adapter position, and the click is dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    selectedPosition = position
                    onTabSelected(getItem(position))
                }
            }
        }

        fun bind(tab: RankingTab, isSelected: Boolean) {
            binding.tvTitle.text = tab.title

            if (isSelected) {
                // setTextAppearance runs before setTextColor, so the explicit colour overrides any
                // colour the style sets.
                binding.tvTitle.setTextAppearance(R.style.LabelT14Medium)
                binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.red_500))
                binding.viewIndicator.visibility = View.VISIBLE
            } else {
                binding.tvTitle.setTextAppearance(R.style.LabelT14Regular)
                binding.tvTitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.grey_800))
                // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does
                // not shift when the selection changes.
                binding.viewIndicator.visibility = View.INVISIBLE
            }

        }
    }
}
