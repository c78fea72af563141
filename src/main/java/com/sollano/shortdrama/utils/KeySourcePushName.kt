/*
 * Lambda that returns the key string "_key_source_push"; callers invoke it to get the value.
 */
package com.sollano.shortdrama.utils

internal val KeySourcePushName = { "_key_source_push" }
