package com.alvarel.caterpillar.analytics

/**
 * Delay before retry number retryCount (1 for the first retry): the base delay doubled for each
 * earlier retry, plus the jitter.
 */
fun backoffDelay(baseDelayMillis: Int, retryCount: Int, jitterMillis: Long): Long =
    baseDelayMillis.toLong() * (1L shl (retryCount - 1)) + jitterMillis
