/*
 * Toggles the selection of every watch-history row when select-all is clicked. If every adapter
 * item is already selected, it clears them; otherwise it marks them all and copies them into the
 * fragment's selected list. It then syncs the checkbox and the remove control, using the main
 * activity when that hosts the fragment. Finally it refreshes the holders in a coroutine.
 */
package com.sollano.shortdrama.ui.history

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.sollano.shortdrama.databinding.FragmentWatchHistoryBinding
import com.sollano.shortdrama.ui.MainActivity

import kotlinx.coroutines.launch

class SelectAllClickListener(private val fragment: WatchHistoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.getHistoryAdapter().itemCount == 0) {
            return
        }
        // Full selection is detected by count: with 5 items and 5 selected this branch clears
        // them, but with 4 of 5 selected it selects all.
        if (fragment.getSelectedItems().size == fragment.getHistoryAdapter().itemCount) {
            // Unselect all
            fragment.getSelectedItems().clear()
            fragment.getHistoryAdapter().getAllItems().forEach { item ->
                item.isSelect = false
            }
            (fragment.binding as FragmentWatchHistoryBinding).btnSelectAll.isChecked = false
        } else {
            // Select all
            fragment.getHistoryAdapter().getAllItems().forEach { item ->
                item.isSelect = true
            }
            // Clearing first keeps already-selected items from being added twice.
            fragment.getSelectedItems().clear()
            fragment.getSelectedItems().addAll(fragment.getHistoryAdapter().getAllItems())
            (fragment.binding as FragmentWatchHistoryBinding).btnSelectAll.isChecked = true
        }

        if (fragment.activity is MainActivity) {
            (fragment.activity as MainActivity).enableRemove(fragment.getSelectedItems().isNotEmpty())
        } else {
            (fragment.binding as FragmentWatchHistoryBinding).btnRemove.isEnabled = fragment.getSelectedItems().isNotEmpty()
        }

        // Refresh the selection state of the visible view holders
        fragment.lifecycleScope.launch {
            fragment.updateStateSelectHolder()
        }
    }
}
