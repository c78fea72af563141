package com.alvarel.caterpillar.analytics

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Queues shared by the event senders and collectors: single events go through eventChannel,
 * lists of events through eventsFlow, and collected events wait in pendingEvents, which is only
 * touched while holding mutex.
 */
class EventHub {
    val eventChannel = Channel<AnalyticsEvent>(Channel.UNLIMITED)
    val eventsFlow = MutableSharedFlow<List<AnalyticsEvent>>()
    val mutex = Mutex()
    val pendingEvents = mutableListOf<AnalyticsEvent>()
}
