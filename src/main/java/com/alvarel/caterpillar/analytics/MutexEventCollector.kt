/*
 * Collects flow values by casting each one to an analytics event and adding it to the hub's
 * pending list while holding the hub's mutex.
 */
package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class MutexEventCollector<T>(private val queue: EventHub): FlowCollector<T> {
    override suspend fun emit(value: T) {
        add(value as AnalyticsEvent)
    }

    private suspend fun add(event: AnalyticsEvent) = queue.mutex.withLock {
        queue.pendingEvents.add(event)
        Unit
    }
}
