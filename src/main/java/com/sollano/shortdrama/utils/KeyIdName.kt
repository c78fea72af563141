/*
 * Lambda that returns the key string "_key_id"; callers invoke it to get the value.
 */
package com.sollano.shortdrama.utils

internal val KeyIdName = { "_key_id" }
