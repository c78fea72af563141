/*
 * Toggles selection of every item in MyListFragment's adapter: if all are selected it clears them,
 * otherwise it selects them all, then updates the select-all checkbox, the MainActivity remove
 * button and the select holder.
 */
package com.sollano.shortdrama.ui.mylist

import android.view.View

import com.sollano.shortdrama.ui.MainActivity

class SelectAllClickListener(private val fragment: MyListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.adapter.itemCount == 0) {
            return
        } else if (fragment.adapter.itemCount == 1) {
            val firstItem = fragment.adapter.getItem(0)
            // A lone item flagged isAddMyList cannot be selected, so the click does nothing.
            if (firstItem != null && firstItem.isAddMyList == true) {
                return
            }
        }
        // Comparing counts decides the toggle; a partial selection becomes a full one.
        if (fragment.selectedItems.size == fragment.adapter.itemCount) {
            // unselect all
            fragment.selectedItems.clear()
            for (item in fragment.adapter.allItems) {
                item.isSelect = false
            }
            fragment.binding.btnSelectAll.isChecked = false
        } else {
            // selected all
            for (item in fragment.adapter.allItems) {
                item.isSelect = true
            }
            fragment.selectedItems.clear()
            fragment.selectedItems.addAll(fragment.adapter.allItems)
            fragment.binding.btnSelectAll.isChecked = true
        }
        // Remove is enabled only while at least one item is selected.
        if (fragment.activity is MainActivity) {
            (fragment.activity as MainActivity).enableRemove(!fragment.selectedItems.isEmpty())
        }
        fragment.updateStateSelectHolder()
    }
}
