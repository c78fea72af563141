package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

/**
 * Request for appending events to a batch.
 *
 */
data class AppendBatchRequestV0(
    @SerializedName("job_id") val jobId: String,
    @SerializedName("payload") val payload: String
)
