/*
 * Shows country filter entries in a list, marking each row as selected or not from the item's
 * isSelected flag. onCreateViewHolder inflates the shared filter row layout, and onBindViewHolder
 * hands each item to the holder's bind. Taps go to ClickDispatcher together with this adapter and
 * the bound item.
 */
package com.sollano.shortdrama.ui.dialog.filter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.LibraryModelDto
import com.sollano.shortdrama.databinding.ItemFilterBinding
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import unnamed.ClickDispatcher

class CountryFilterAdapter(
    val onItemClick: (LibraryModelDto) -> Unit
) : BaseAdapter<LibraryModelDto, CountryFilterAdapter.FilterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            ItemFilterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // Positions with no item are skipped, so the holder keeps its old content.
        getItem(position)?.let { holder.bind(it) } ?: return
    }

    inner class FilterViewHolder(private val binding: ItemFilterBinding)
        : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(model: LibraryModelDto) {
            binding.tvTitle.text = model.title
            // The listener (ClickDispatcher kind 11) marks the model bound at this moment; a later
            // bind replaces it.
            binding.root.setOnClickListener(ClickDispatcher(11, this@CountryFilterAdapter, model))
            // Selected rows get the highlight colour, the root's selected state and a visible
            // check icon, while others get the grey colour and a hidden icon. Setting every
            // property in both branches stops a recycled holder from showing its previous item's
            // state.
            if (model.isSelected) {
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_FF6164
                    )
                )
                binding.root.isSelected = true
                binding.ivCheck.visible()
            } else {
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.color_999999
                    )
                )
                binding.root.isSelected = false
                binding.ivCheck.gone()
            }
        }

    }
}
