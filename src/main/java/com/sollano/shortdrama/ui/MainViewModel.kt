/*
 * Holds the main screen's app-update check and reacts to login state. Construction registers the
 * ViewModel with the app's auth listeners, and onCleared removes it, so onLogin and onLogout
 * arrive only while it is alive. getUpdateAppInfo drops repeat calls while a request is in flight
 * or while the throttle window is still open. Otherwise it requests through RetrofitInstance and
 * publishes the answer in dataUpdateApp. The stored timestamp that drives the throttle is written
 * only when the server actually answered.
 */
package com.sollano.shortdrama.ui

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.UpdateAppModel
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.Listener
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel<Listener>(), AuthListener {
    /**
     * True from the request's onLoading callback until any terminal callback; getUpdateAppInfo
     * uses it to ignore overlapping calls.
     */
    var isLoadingUpdateApp: Boolean = false
    /**
     * The LiveData is created on first access of dataUpdateApp.
     */
    private val lazyDataUpdateApp = lazy { MutableLiveData<UpdateAppModel>() }
    val dataUpdateApp: MutableLiveData<UpdateAppModel> get() = lazyDataUpdateApp.value

    init {
        App.instance.listenerUtils.addAuthThenLogin(this)
    }

    override fun loadData() {
        Log.d(MainViewModel::class.java.canonicalName, "loadData")
    }

    fun getUpdateAppInfo(isForce: Boolean = false) {
        if (isLoadingUpdateApp) {
            return
        }
        // Reads 0 when no check has succeeded yet, which turns the throttle below off.
        val lastTime = SPUtils.getInstance("user").getLong("PREF_LAST_TIME_GET_UPDATE_APP_INFO")
        // Example: with a period of 3,600,000 ms and a last check 600,000 ms ago, a non-forced
        // call returns early; a stored 0 or isForce always goes on to the request.
        val currentTime = System.currentTimeMillis()
        // Skip the request while the last successful check is still within the configured period
        if (!isForce && lastTime > 0L && currentTime - lastTime < ConfigBusiness.instance.timePeriodGetUpdateAppInfo) {
            return
        }

        val disposable = RetrofitInstance.getUpdateAppInfo(object : CallbackApiListener<UpdateAppModel> {
            override fun onLoading() {
                isLoadingUpdateApp = true
            }

            override fun onLoadedSuccess(response: UpdateAppModel) {
                // Only success and no-info record the time, so failure and no-network leave the
                // throttle open for the next call.
                SPUtils.getInstance("user").put("PREF_LAST_TIME_GET_UPDATE_APP_INFO", System.currentTimeMillis())
                isLoadingUpdateApp = false
                // The value is set on the main dispatcher because LiveData.setValue must run on
                // the main thread.
                AppCoroutine.coroutineScopeHandlerException.launch(Dispatchers.Main) {
                    dataUpdateApp.value = response
                }
            }

            override fun onLoadedFailure(error: CommonException) {
                isLoadingUpdateApp = false
            }

            override fun onLoadedNoInfo() {
                SPUtils.getInstance("user").put("PREF_LAST_TIME_GET_UPDATE_APP_INFO", System.currentTimeMillis())
                isLoadingUpdateApp = false
                dataUpdateApp.value = null
            }

            override fun onLoadedNoNetwork() {
                isLoadingUpdateApp = false
            }
        })
        // Hands the request's disposable to the base ViewModel.
        addDisposable(disposable)
    }

    override fun onCleared() {
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    /**
     * Login and logout both show the reward tab badge, and only when the navigator is a
     * MainActivity.
     */
    override fun onLogin() {
        ((navigator as? MainActivity))?.showBadgeOnTabReward(true)
    }

    override fun onLogout() {
        ((navigator as? MainActivity))?.showBadgeOnTabReward(true)
    }
}
