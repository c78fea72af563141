package com.sollano.shortdrama.ads

/**
 * Placement names the ad revenue is reported under for ads that no screen asked for.
 */
object ShortClipAnalyticKey {
    const val app_open = "app_open"
}
