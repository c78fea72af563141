/*
 * Wraps an AsyncListDiffer so that subclasses hand it whole lists and it computes row changes off
 * the main thread. Subclasses define identity and content equality through isItemSame and
 * isItemContentSame, and they bind rows through BaseViewHolder.onBind. The add and update methods
 * build a new list from currentList and submit it. itemCountSelf records the size of the list last
 * submitted, while getItemCount reads the list the differ has applied.
 */
package com.sollano.shortdrama.ui.base

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapterAsyncDiff<T : Any, VH : BaseViewHolder> : RecyclerView.Adapter<VH>() {

    open val ITEM_EMPTY: Int = -1
    open val ITEM_NORMAL: Int
        get() = 0

    // Hàm kiểm tra 2 item có cùng id không
    open fun isItemSame(oldItem: T, newItem: T): Boolean {
        return false
    }

    // Hàm kiểm tra 2 item có cùng nội dung không
    open fun isItemContentSame(oldItem: T, newItem: T): Boolean {
        return false
    }

    private val diffCallBack: DiffUtil.ItemCallback<T> =
        object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                return isItemSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                return isItemContentSame(oldItem, newItem)
            }
        }

    // Khởi tạo listDiffer lazy
    val differ: AsyncListDiffer<T> by lazy { AsyncListDiffer(this, diffCallBack) }

    fun addItem(item: T) {
        differ.submitList(differ.currentList + item)
        itemCountSelf++
    }

    fun addItem(index: Int, item: T) {
        val newList = differ.currentList.toMutableList()
        // An index at or past the current size appends, so with 3 items, index 5 adds the item at
        // position 3.
        if (itemCount > index) {
            newList.add(index, item)
        } else {
            newList.add(item)
        }
        differ.submitList(newList)
    }

    var itemCountSelf: Int = 0

    fun updateItems(list: List<T>?, callback: Runnable? = null) {
        differ.submitList(list, callback)
        itemCountSelf = list?.size ?: 0
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * A null list changes nothing; with 3 items shown and 2 passed in, a 5-item list is submitted.
     */
    fun addItems(items: List<T>?) {
        items?.let {
            // Tạo một danh sách mới dựa trên danh sách hiện tại + danh sách mới
            val updatedList = mutableListOf<T>().apply {
                addAll(getAllItems())
                addAll(it)
            }
            // Gọi updateItems với danh sách mới
            updateItems(updatedList)
            itemCountSelf = updatedList.size
        }
    }

    /**
     * Returns null for any position outside 0 to size minus 1 instead of throwing.
     */
    fun getItem(position: Int): T? {
        if (position >= 0 && position < differ.currentList.size) {
            try {
                return differ.currentList[position]
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun getAllItems(): MutableList<T> {
        return differ.currentList
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBind(position, differ.currentList[position])
    }
}
