/*
 * A flow collector that casts each emitted view holder to the watch-history holder and switches it
 * into selection mode.
 */
package com.sollano.shortdrama.ui.history

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.FlowCollector

object SelectModeCollector : FlowCollector<RecyclerView.ViewHolder?> {
    override suspend fun emit(value: RecyclerView.ViewHolder?) {
        (value as WatchHistoryAdapter.WatchHistoryViewHolder).showSelectMode()
    }
}
