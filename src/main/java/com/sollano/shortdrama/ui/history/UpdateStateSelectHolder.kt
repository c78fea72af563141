package com.sollano.shortdrama.ui.history

import com.sollano.shortdrama.utils.findViewHolder

/**
 * Redraws each holder emitted by findViewHolder from its item's selection; the cast assumes every
 * holder is a WatchHistoryViewHolder.
 */
suspend fun WatchHistoryFragment.updateStateSelectHolder() {
    binding.recyclerView.findViewHolder(4)
        .collect {
        (it as WatchHistoryAdapter.WatchHistoryViewHolder).showSelectMode()
    }
}
