package com.alvarel.caterpillar.analytics

/**
 * An event queued for the analytics batch. Gson writes an event by its runtime class, so a
 * concrete event's own fields are what reach the payload.
 */
open class AnalyticsEvent
