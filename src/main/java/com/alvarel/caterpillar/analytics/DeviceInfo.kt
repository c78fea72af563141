package com.alvarel.caterpillar.analytics

/**
 * The "device" part of a session and of a batch request.
 */
open class DeviceInfo
