/*
 * Outcomes of the chapter unlock dialog, by ad or by another unlock.
 */
package com.sollano.shortdrama.interfaces.listener

interface DialogUnlockChapterListener {
    fun onUnlockAdSuccess(taskCode: String?)

    fun onUnlockAdFailure()

    fun onUnlockSuccess(isSub: Boolean)

    fun onUnlockFailure()

    /**
     * Optional; the default does nothing.
     */
    fun onCancelUnlock() {}
}
