/*
 * Central event hub with three listener registries. General Listener objects share one list, and
 * each notify method picks recipients by runtime type, so one object that implements several
 * callback interfaces gets every matching event. Auth listeners and action-video listeners have
 * their own lists and are all called without a type filter. A component must register with the
 * matching add method before an event fires and stays registered until it calls the matching
 * remove method. Auth events run on the UI thread, and all other events run their callbacks on the
 * caller's thread.
 */
package com.sollano.shortdrama.interfaces.listener

import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.data.model.PurchaseModel
import com.sollano.shortdrama.utils.Log
import java.util.concurrent.CopyOnWriteArrayList

class ListenerUtilsImpl : ListenerUtils {

    /**
     * Shared registry for events dispatched by type. Duplicates are allowed, so a listener added
     * twice is called twice per event and one remove drops only one copy. Iteration walks a
     * snapshot, so registering or removing during a callback does not change the current pass.
     */
    private val listenerArrayList = CopyOnWriteArrayList<Listener>()

    /**
     * Notified only by notifyLogin and notifyLogout, in insertion order.
     */
    private val listAuthListener = ArrayList<AuthListener>()
    /**
     * Notified by the my-list and history events, with every entry called in insertion order.
     */
    private val listActionMovieListener = ArrayList<ActionVideoListener>()

    override fun addActionVideoListener(listener: ActionVideoListener) {
        listActionMovieListener.add(listener)
    }

    override fun addAuthThenLogin(authListener: AuthListener) {
        listAuthListener.add(authListener)
    }

    /**
     * A null argument is ignored, so callers can pass a nullable reference directly.
     */
    override fun addListener(listener: Listener?) {
        listener?.let {
            listenerArrayList.add(it)
        }

    }

    override fun notifyAddToMyList(item: MyListModel, ownerScreenCall: String?) {
        listActionMovieListener.forEach {
            it.addToMyList(item, ownerScreenCall)
        }
    }

    override fun notifyChangeHistory() {
        listActionMovieListener.forEach {
            it.changeHistory()
        }
    }

    /**
     * Sets the app-wide played flag and, when config enables debug logging, uploads the debug log.
     * No registered listener is notified.
     */
    override fun notifyFirstSuccessfulMediaPlay() {
        App.instance.isPlayed = true
        if (ConfigBusiness.getInstance().isEnableLogDebugApp()) {
            TrackingBusiness.uploadLogDebugApp()
        }
    }

    override fun notifyHideHomeDiscountDialog() {
        // Most notifiers below follow this pattern: they lock the registry, walk it, and call only
        // the entries that implement the matching interface. The lock is held for the whole pass,
        // including the callbacks themselves.
        synchronized(listenerArrayList) {
            for (listener in listenerArrayList) {
                if (listener is OnHideHomeDiscountDialogListener) {
                    listener.onHideHomeDiscountDialog()
                }
            }
        }
    }

    override fun notifyHideHomeEventDialog() {
        synchronized(listenerArrayList) {
            for (listener in listenerArrayList) {
                if (listener is OnHideHomeEventDialogListener) {
                    listener.onHideHomeEventDialog()
                }
            }
        }
    }

    override fun notifyHideHomeTrendingDialog() {
        synchronized(listenerArrayList) {
            for (listener in listenerArrayList) {
                if (listener is OnHideHomeTrendingDialogListener) {
                    listener.onHideHomeTrendingDialog()
                }
            }
        }
    }

    override fun notifyHideHomeTurnOnNotificationDialog() {
        synchronized(listenerArrayList) {
            for (listener in listenerArrayList) {
                if (listener is OnHideHomeTurnOnNotificationDialogListener) {
                    listener.onHideHomeTurnOnNotificationDialog()
                }
            }
        }
    }

    override fun notifyHideHomeUpdateDialog() {
        synchronized(listenerArrayList) {
            for (listener in listenerArrayList) {
                if (listener is OnHideHomeUpdateDialogListener) {
                    listener.onHideHomeUpdateDialog()
                }
            }
        }
    }

    override fun notifyLoadConfigSuccess(isHasConfig: Boolean) {
        synchronized(listenerArrayList) {
            for (listener in listenerArrayList) {
                if (listener is OnConfigListener) {
                    listener.onConfigSuccess(isHasConfig)
                }
            }
        }
    }

    override fun notifyLogin() {
        // Dispatch goes through the UI thread, so when this is called from a background thread
        // onLogin can run after notifyLogin has returned.
        ThreadUtils.runOnUiThread {
            for (listener in listAuthListener) {
                listener.onLogin()
            }
        }
    }

    override fun notifyLogout() {
        ThreadUtils.runOnUiThread {
            for (listener in listAuthListener) {
                listener.onLogout()
            }
        }
    }


    override fun notifyNetworkChanged(isConnected: Boolean) {
        Log.e("notifyNetworkChanged $isConnected")
        synchronized(listenerArrayList) {
            for (listener in listenerArrayList) {
                if (listener is OnNetworkChangedListener) {
                    listener.onNetworkStateChanged(isConnected)
                }
            }
        }
    }

    override fun notifyOnRemoveMyList(items: java.util.ArrayList<MyListModel>, ownerScreenCall: String?) {
        listActionMovieListener.forEach {
            it.onRemoveMyList(items, ownerScreenCall)
        }
    }

    override fun notifyOpenDetailPlayer() {
        synchronized(listenerArrayList) {
            for (listener in listenerArrayList) {
                // Stops at the first match, so only the earliest-registered navigator opens the
                // player. With A then B registered, only A gets onOpenDetailPlayer.
                if (listener is ForYouNavigator) {
                    listener.onOpenDetailPlayer()
                    break
                }
            }
        }
    }

    override fun notifyPurchaseSuccess(paymentType: String, productId: String) {
        // Unlike the locked notifiers, this one runs without the registry lock and relies only on
        // snapshot iteration.
        for (listener in listenerArrayList) {
            if (listener is OnPurchaseListener) {
                listener.onPurchaseSuccess(paymentType, productId)
            }
        }
    }

    override fun notifyQueryPurchaseSuccess(listPurchase: ArrayList<PurchaseModel>, isRestorePurchase: Boolean) {
        for (listener in listenerArrayList) {
            if (listener is OnQueryPurchaseHistoryListener) {
                listener.onQueryPurchaseSuccess(listPurchase, isRestorePurchase)
            }
        }
    }

    override fun notifyUpdateUserInfo() {
        synchronized(listenerArrayList) {
            for (listener in listenerArrayList) {
                if (listener is OnUserInfoChangedListener) {
                    listener.onUserInfoChanged()
                }
            }
        }
    }

    override fun removeActionVideoListener(listener: ActionVideoListener) {
        listActionMovieListener.remove(listener)
    }

    override fun removeAuthListener(authListener: AuthListener) {
        listAuthListener.remove(authListener)
    }

    /**
     * A null argument is ignored, and a listener that is not in the list leaves it unchanged
     * without error.
     */
    override fun removerListener(listener: Listener?) {
        listener?.let {
            listenerArrayList.remove(it)
        }
    }
}
