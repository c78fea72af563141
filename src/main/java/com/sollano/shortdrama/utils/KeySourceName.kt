/*
 * Lambda that returns the key string "_key_source"; callers invoke it to get the value.
 */
package com.sollano.shortdrama.utils

internal val KeySourceName = { "_key_source" }
