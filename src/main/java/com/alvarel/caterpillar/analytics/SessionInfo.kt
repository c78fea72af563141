/*
 * Session record for Gson serialization that bundles module, device, geo and app info under a
 * session ID.
 */
package com.alvarel.caterpillar.analytics

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SessionInfo(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("module") val module: String,
    @SerializedName("device") val deviceLog: DeviceInfo,
    @SerializedName("geo") val geoLog: GeoInfo,
    @SerializedName("app") val appInfo: AppInfo
    ) {
    /**
     * Each call makes a new session with a random UUID as its ID.
     */
    object SessionInfoFactory {
        fun create(module: String,
                   deviceLog: DeviceInfo,
                   geoLog: GeoInfo,
                   appInfo: AppInfo) = SessionInfo(UUID.randomUUID().toString(), module, deviceLog, geoLog, appInfo)
    }
}
