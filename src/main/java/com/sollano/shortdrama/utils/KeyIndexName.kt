/*
 * Lambda that returns the key string "_key_index"; callers invoke it to get the value.
 */
package com.sollano.shortdrama.utils

internal val KeyIndexName = { "_key_index" }
