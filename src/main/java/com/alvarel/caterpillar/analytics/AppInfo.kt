package com.alvarel.caterpillar.analytics

/**
 * The "app" part of a session and of a batch request.
 */
open class AppInfo
