/*
 * Emits a whole event list as a single value into the hub's events flow.
 */
package com.alvarel.caterpillar.analytics

class EmitEventsLambda(private val queue: EventHub, private val events: List<AnalyticsEvent>) {
    suspend operator fun invoke() = queue.eventsFlow.emit(events)
}
