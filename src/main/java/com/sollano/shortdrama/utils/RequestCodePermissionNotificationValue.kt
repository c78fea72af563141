package com.sollano.shortdrama.utils

/**
 * Lambda that returns the Int 1000 each time it is invoked.
 */
internal val RequestCodePermissionNotificationValue = { 1000 }
