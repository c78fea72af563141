package com.alvarel.caterpillar.analytics

/**
 * Outcome of handing a batch of events on.
 */
sealed class SubmitResult {
    data class Success(val jobId: String) : SubmitResult()
}
