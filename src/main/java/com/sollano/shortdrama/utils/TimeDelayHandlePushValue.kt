package com.sollano.shortdrama.utils

/**
 * Lambda that returns the Long 500; callers must invoke it to get the value.
 */
internal val TimeDelayHandlePushValue = { 500L }
