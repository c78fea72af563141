/*
 * Called on every registered implementer by notifyUpdateUserInfo, with no detail about what
 * changed.
 */
package com.sollano.shortdrama.interfaces.listener

interface OnUserInfoChangedListener : Listener {
    fun onUserInfoChanged()
}
