/*
 * Lambda that returns the string "1", not an Int; callers invoke it.
 */
package com.sollano.shortdrama.utils

internal val PushTypeOpenWebViewValue = { "1" }
