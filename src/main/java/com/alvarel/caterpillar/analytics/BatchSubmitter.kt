package com.alvarel.caterpillar.analytics

/**
 * Hands one batch of events on and reports the outcome.
 */
interface BatchSubmitter {
    suspend fun sendEvents(): SubmitResult
}
