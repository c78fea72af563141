/*
 * Config-load callback; notifyLoadConfigSuccess passes its flag unchanged to each registered
 * implementer.
 */
package com.sollano.shortdrama.interfaces.listener

interface OnConfigListener : Listener {
    fun onConfigSuccess(isConfig: Boolean)
}
