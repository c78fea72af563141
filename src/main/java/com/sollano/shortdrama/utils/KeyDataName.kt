/*
 * Lambda that returns the key string "_key_data"; callers invoke it to get the value.
 */
package com.sollano.shortdrama.utils

internal val KeyDataName = { "_key_data" }
