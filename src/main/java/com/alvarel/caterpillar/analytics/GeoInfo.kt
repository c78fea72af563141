package com.alvarel.caterpillar.analytics

/**
 * The "geo" part of a session and of a batch request.
 */
open class GeoInfo
