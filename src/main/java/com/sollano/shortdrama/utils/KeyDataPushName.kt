/*
 * Lambda that returns the key string "_key_data_push"; callers invoke it to get the value.
 */
package com.sollano.shortdrama.utils

internal val KeyDataPushName = { "_key_data_push" }
