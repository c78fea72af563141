/*
 * Lambda that returns the key string "_key_click_push_when_app_killed"; invoke it to read the
 * value.
 */
package com.sollano.shortdrama.utils

internal val KeyClickPushWhenAppKilledName = { "_key_click_push_when_app_killed" }
