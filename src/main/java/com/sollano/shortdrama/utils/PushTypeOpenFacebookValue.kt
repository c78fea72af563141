/*
 * Lambda that returns the string "3", not an Int; callers invoke it.
 */
package com.sollano.shortdrama.utils

internal val PushTypeOpenFacebookValue = { "3" }
