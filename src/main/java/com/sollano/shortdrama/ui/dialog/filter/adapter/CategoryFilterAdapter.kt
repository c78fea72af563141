/*
 * Shows category filter entries in a list, colouring each row and toggling its check icon from the
 * item's isSelected flag, and sums up the current selection as one label. Rows are inflated by
 * onCreateViewHolder and filled by the holder's bind. Taps go to ClickDispatcher with this adapter
 * and the bound item. The selection methods read or reset the flags on the adapter's own items.
 */
package com.sollano.shortdrama.ui.dialog.filter.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.CateInfo
import com.sollano.shortdrama.databinding.ItemFilterBinding
import com.sollano.shortdrama.ui.base.BaseAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import unnamed.ClickDispatcher

@SuppressLint("NotifyDataSetChanged")
class CategoryFilterAdapter(
    private val context: Context,
    val filterType: Int,
    val onItemClick: (CateInfo) -> Unit
) : BaseAdapter<CateInfo, CategoryFilterAdapter.FilterViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            ItemFilterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    /**
     * Builds the label from the selected items. One gives its title, or an empty string if the
     * title is null. Two or more give the items_selected text with the count, so 3 selected yields
     * that string formatted with 3. None gives an empty string.
     */
    fun getItemsSelected(): String {
        return this.getAllItems().filter { it.isSelected }.run {
            if (size == 1) {
                first().title ?: ""
            } else if (size >= 2) {
                context.getString(R.string.items_selected, size)
            } else {
                ""
            }
        }
    }

    /**
     * Clears isSelected on every item and then redraws the whole list, since any row may have
     * changed.
     */
    fun unselectOtherItems() {
        this.getAllItems().forEach { item ->
            item.isSelected = false
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        // A position with no item leaves the holder showing whatever it held before.
        getItem(position)?.let { holder.bind(it) } ?: return
    }

    inner class FilterViewHolder(private val binding: ItemFilterBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: CateInfo) {
            binding.tvTitle.text = model.title
            // The click (ClickDispatcher kind 10) changes isSelected, reports the bound model and
            // rebinds.
            binding.root.setOnClickListener(ClickDispatcher(10, this@CategoryFilterAdapter, model))
            // Both branches set the text colour, the root's selected state and the check icon, so
            // a recycled holder keeps nothing from its earlier item.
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

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_MANY = 2
    }
}
