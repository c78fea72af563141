/*
 * Lambda that returns the key string "_key_title"; callers invoke it to get the value.
 */
package com.sollano.shortdrama.utils

internal val KeyTitleName = { "_key_title" }
