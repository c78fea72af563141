package com.sollano.shortdrama.ui.history

import com.sollano.shortdrama.utils.findViewHolder

/**
 * Resets each holder emitted by findViewHolder to unselected; the cast assumes every holder is a
 * WatchHistoryViewHolder.
 */
suspend fun WatchHistoryFragment.updateStateSelectHolder() {
    binding.recyclerView.findViewHolder(4)
        .collect {
        (it as WatchHistoryAdapter.WatchHistoryViewHolder).updateSateSelect(false)
    }
}
