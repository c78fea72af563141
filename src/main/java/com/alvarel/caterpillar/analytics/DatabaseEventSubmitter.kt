/*
 * Serializes the given events to one JSON string and appends it, with the app key, to the local
 * Room batch store, then reports success.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.Gson
import com.alvarel.caterpillar.analytics.implementation.room.BatchedEventDatabase
import java.util.UUID

/**
 * Appends the analytics events to an internal SQLite database.
 */
class DatabaseEventSubmitter(
    private val database: BatchedEventDatabase,
    private val gson: Gson,
    private val appKey: String,
    private val events: List<AnalyticsEvent>
) : BatchSubmitter {
    override suspend fun sendEvents(): SubmitResult {
        val payload =  gson.toJson(events)
        val request = AppendRequest(appKey, payload)
        database.batchApi().appendBatch(request)

        // The success ID is a new random UUID made here, not a value taken from the database.
        return SubmitResult.Success(UUID.randomUUID().toString())
    }
}
