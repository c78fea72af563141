/*
 * Lambda that returns the string "0", not an Int; callers invoke it.
 */
package com.sollano.shortdrama.utils

internal val PushTypeOpenAppValue = { "0" }
