/*
 * Receives the connection flag from notifyNetworkChanged, which logs the flag before calling
 * implementers.
 */
package com.sollano.shortdrama.interfaces.listener

interface OnNetworkChangedListener : Listener {
    fun onNetworkStateChanged(isConnected: Boolean)
}
