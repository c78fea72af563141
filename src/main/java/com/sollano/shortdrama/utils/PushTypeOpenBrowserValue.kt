/*
 * Lambda that returns the string "2", not an Int; callers invoke it.
 */
package com.sollano.shortdrama.utils

internal val PushTypeOpenBrowserValue = { "2" }
