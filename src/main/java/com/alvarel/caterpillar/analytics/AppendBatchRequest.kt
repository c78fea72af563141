package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName

/**
 * Request for appending events to a batch.
 *
 */
data class AppendBatchRequest(
        @SerializedName("job_id") val jobId: String,
        @SerializedName("events") val payload: List<AnalyticsEvent>,
        @SerializedName("device") val device: DeviceInfo?,
        @SerializedName("geo") val geoLog: GeoInfo?,
        @SerializedName("app") val appInfo: AppInfo?
)
