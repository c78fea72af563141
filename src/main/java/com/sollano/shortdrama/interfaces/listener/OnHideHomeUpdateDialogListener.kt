/*
 * Called on every registered implementer whenever notifyHideHomeUpdateDialog runs, with no
 * arguments.
 */
package com.sollano.shortdrama.interfaces.listener

interface OnHideHomeUpdateDialogListener : Listener {
    fun onHideHomeUpdateDialog()
}
