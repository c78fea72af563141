/*
 * Dialog button callbacks. Positive and negative clicks are required, while claim-more and close
 * have empty defaults.
 */
package com.sollano.shortdrama.interfaces.listener

interface OnLuckyGachaListener : Listener {
    fun onPositiveClick()
    fun onNegativeClick()
    fun onClaimMore() {

    }
    fun onCloseDialogReward() {

    }
}
