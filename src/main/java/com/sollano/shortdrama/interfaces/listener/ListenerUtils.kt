/*
 * Registry and broadcaster for app-wide listeners. General listeners go through addListener and
 * removerListener, while action-video and auth listeners have their own add and remove pairs. The
 * notify methods then fan events out to them, and several default to doing nothing, so
 * implementers pick what they relay.
 */
package com.sollano.shortdrama.interfaces.listener

import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.data.model.PurchaseModel

/**
 *  Description: this is ListenerUtils
 *
 */

interface ListenerUtils {
    /**
     * Accepts null, so callers may pass a listener that is not yet set.
     */
    fun addListener(listener: Listener?)

    fun removerListener(listener: Listener?)

    /**
     * isConnected is the new network state.
     */
    fun notifyNetworkChanged(isConnected : Boolean)

    /**
     * isHasConfig tells whether a config was actually received.
     */
    fun notifyLoadConfigSuccess(isHasConfig: Boolean)

    fun notifyLogin(){ }

    fun notifyLogout(){ }

    fun notifyHideHomeDiscountDialog()
    fun notifyHideHomeTrendingDialog()
    fun notifyHideHomeEventDialog()
    fun notifyHideHomeTurnOnNotificationDialog()

    fun notifyHideHomeUpdateDialog()

    fun notifyFirstSuccessfulMediaPlay()

    fun notifyOpenDetailPlayer()

    fun notifyChangeHistory(){}

    fun notifyOnRemoveMyList(items: ArrayList<MyListModel>, ownerScreenCall : String?){}

    fun notifyAddToMyList(item : MyListModel , ownerScreenCall : String?){}

    /**
     * These listeners are kept apart from the general Listener list.
     */
    fun addActionVideoListener(listener: ActionVideoListener){}

    fun removeActionVideoListener(listener: ActionVideoListener){}

    /**
     * isRestorePurchase separates a restore query from a normal purchase query.
     */
    fun notifyQueryPurchaseSuccess(listPurchase: ArrayList<PurchaseModel>, isRestorePurchase: Boolean)

    /**
     * Reports the payment type and product id of a completed purchase.
     */
    fun notifyPurchaseSuccess(paymentType: String, productId: String)

    fun addAuthThenLogin(authListener: AuthListener){}

    fun removeAuthListener(authListener: AuthListener){}

    fun notifyUpdateUserInfo(){}

    /** The user switched auto-play; no screen listens for the change, each reads the setting when it needs it. */
    fun notifyEnableAutoPlayChanged(isEnable: Boolean){}
}
