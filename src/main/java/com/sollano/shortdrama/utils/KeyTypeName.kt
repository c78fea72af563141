/*
 * Lambda that returns the key string "_key_type"; callers invoke it to get the value.
 */
package com.sollano.shortdrama.utils

internal val KeyTypeName = { "_key_type" }
