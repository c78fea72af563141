package com.alvarel.caterpillar.analytics

/**
 * One batch to store: the app key and the events as one JSON string.
 */
data class AppendRequest(val appKey: String, val payload: String)
