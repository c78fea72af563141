/*
 * Lambda that returns the key string "_key_url"; callers invoke it to get the value.
 */
package com.sollano.shortdrama.utils

internal val KeyUrlName = { "_key_url" }
