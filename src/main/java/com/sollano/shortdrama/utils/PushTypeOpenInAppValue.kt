/*
 * Lambda that returns the string "4", not an Int; callers invoke it.
 */
package com.sollano.shortdrama.utils

internal val PushTypeOpenInAppValue = { "4" }
