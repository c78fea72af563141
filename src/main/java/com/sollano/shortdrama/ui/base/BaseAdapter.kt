package com.sollano.shortdrama.ui.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the rows of a list in one mutable list of its own. Lists handed in are copied, so a caller
 * that later clears or refills its list does not change the rows behind the adapter's back.
 * With enableDiffUtil set, a new list is diffed against the shown one (items matched by
 * compareDiffUtil, contents by equals) and only the changed rows, and the items handed in again,
 * are redrawn; without it the whole list is redrawn.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    companion object {
        // Kept apart from the literal view types subclasses use (-3..26), and from each other.
        const val ITEM_EMPTY = -100
        const val ITEM_NORMAL = 100
        const val ITEM_HEADER = 101
        const val ITEM_OTHER = 102
        const val ITEM_ADS = 103
    }

    open var enableDiffUtil: Boolean = false

    /**
     * The rows themselves: callers may add to or remove from it, then notify the change.
     */
    val allItemsNew: MutableList<T> = ArrayList()

    @get:JvmName("allItems")
    val allItems: MutableList<T>
        get() = allItemsNew

    fun getAllItems(): MutableList<T> = allItemsNew

    /**
     * Two items stand for the same row. The default compares them with equals.
     */
    open fun compareDiffUtil(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }

    /**
     * Out-of-range positions (e.g. NO_POSITION) give null instead of throwing.
     */
    open fun getItem(position: Int): T? {
        return allItemsNew.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return allItemsNew.size
    }

    /**
     * Replaces the rows; null clears them. Null items stay in as rows (subclasses show them as
     * ITEM_EMPTY).
     */
    @SuppressLint("NotifyDataSetChanged")
    @Suppress("UNCHECKED_CAST")
    fun updateItems(items: List<T?>?) {
        val newItems = (items?.toList() ?: emptyList()) as List<T>
        if (!enableDiffUtil) {
            allItemsNew.clear()
            allItemsNew.addAll(newItems)
            notifyDataSetChanged()
            return
        }
        val oldItems = allItemsNew.toList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size

            override fun getNewListSize() = newItems.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]
                if (oldItem == null || newItem == null) return oldItem == newItem
                return compareDiffUtil(oldItem, newItem)
            }

            // An item handed in again (the same object, maybe changed in place) is redrawn.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition] !== newItems[newItemPosition] && oldItems[oldItemPosition] == newItems[newItemPosition]
            }
        })
        allItemsNew.clear()
        allItemsNew.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    fun submitList(items: List<T>?) {
        updateItems(items)
    }

    /**
     * Replaces the rows and redraws them all, whatever enableDiffUtil says.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<T>?) {
        allItemsNew.clear()
        items?.let { allItemsNew.addAll(it) }
        notifyDataSetChanged()
    }

    fun setItems(items: List<T>?) {
        setData(items)
    }

    /**
     * Appends the rows after the current ones; null adds nothing. Null items stay in as rows.
     */
    @Suppress("UNCHECKED_CAST")
    fun addItems(items: List<T?>?) {
        if (items.isNullOrEmpty()) return
        val start = allItemsNew.size
        allItemsNew.addAll(items as List<T>)
        notifyItemRangeInserted(start, items.size)
    }

    fun addMoreItems(items: List<T>?) {
        addItems(items)
    }

    fun addItem(item: T) {
        allItemsNew.add(item)
        notifyItemInserted(allItemsNew.size - 1)
    }

    /**
     * An index past the end appends the item.
     */
    fun addItem(index: Int, item: T) {
        val at = index.coerceIn(0, allItemsNew.size)
        allItemsNew.add(at, item)
        notifyItemInserted(at)
    }

    /**
     * Empties the rows without notifying; the caller redraws.
     */
    fun clear() {
        allItemsNew.clear()
    }
}
