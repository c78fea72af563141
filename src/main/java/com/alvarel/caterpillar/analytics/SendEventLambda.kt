/*
 * Sends a single event into the hub's event channel.
 */
package com.alvarel.caterpillar.analytics

class SendEventLambda(private val queue: EventHub, private val event: AnalyticsEvent) {
    suspend operator fun invoke() = queue.eventChannel.send(event)
}
