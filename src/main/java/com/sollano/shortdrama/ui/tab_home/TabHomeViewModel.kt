/*
 * Supplies the home screen's tab list as LiveData, first from a JSON copy saved in shared
 * preferences and then from the network. loadData posts the cached tabs at once, unless
 * App.instance.isAppReview is set, and then calls getConfigTab. A successful answer overwrites
 * both the cache and the LiveData, and an empty answer clears both. Network errors reach the
 * navigator only when it reports that it has no data shown. The view model registers as an
 * AuthListener when created and unregisters in onCleared, and on login it shows the earn-coins
 * element again and refreshes.
 */
package com.sollano.shortdrama.ui.tab_home

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.ConfigTabModel
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.OnTabHomeListener
import com.sollano.shortdrama.ui.base.BaseViewModel
import java.lang.reflect.Type

class TabHomeViewModel : BaseViewModel<OnTabHomeListener>(), AuthListener {

    /**
     * Backing value for getData, written only with postValue, so updates may come from any thread
     * and observers receive them on the main thread.
     */
    private val tabs = MutableLiveData<ArrayList<ConfigTabModel>>()

    init {
        // Paired with removeAuthListener in onCleared; without that, the app-wide listener list
        // would still hold this view model after it is cleared.
        App.instance.listenerUtils.addAuthThenLogin(this)
    }

    fun getData(): LiveData<ArrayList<ConfigTabModel>> = tabs

    override fun loadData() {
        val cacheConfigTab = AccountBusiness.getSPUtils().getString("PREF_CONFIG_TAB_HOME")
        // While isAppReview is set, the cache is skipped entirely and only the network result is
        // shown.
        if (!TextUtils.isEmpty(cacheConfigTab) && !App.instance.isAppReview) {
            try {
                val mTypeToken : Type = object : TypeToken<ArrayList<ConfigTabModel>>() {}.type
                val tabListCache: ArrayList<ConfigTabModel> = GsonUtils.fromJson(cacheConfigTab, mTypeToken)
                // Malformed JSON lands in the catch, and an empty list is not posted, so in either
                // case the screen waits for the network response.
                if (CollectionUtils.isNotEmpty(tabListCache)) {
                    tabs.postValue(tabListCache)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        addDisposable(RetrofitInstance.getConfigTab(object : CallbackApiListener<ArrayList<ConfigTabModel>> {
            override fun onLoading() {
                if (navigator != null) navigator!!.onLoadingData()
            }

            override fun onLoadedSuccess(response: ArrayList<ConfigTabModel>) {
                // Same key that is read above and removed in onLoadedNoInfo, so the next start
                // shows this list before the request returns.
                AccountBusiness.getSPUtils().put("PREF_CONFIG_TAB_HOME", GsonUtils.toJson(response))
                tabs.postValue(response)

                // The loading-finished callback runs 300 ms later on the UI thread, after the new
                // tabs have been posted.
                ThreadUtils.runOnUiThreadDelayed({
                    if (navigator != null) navigator!!.onLoadedSuccess()
                }, 300)
            }

            override fun onLoadedNoInfo() {
                AccountBusiness.getSPUtils().remove("PREF_CONFIG_TAB_HOME")
                // Posting an empty list, rather than nothing, replaces any cached tabs already on
                // screen.
                tabs.postValue(ArrayList())

                ThreadUtils.runOnUiThreadDelayed({
                    if (navigator != null) navigator!!.onLoadedSuccess()
                }, 300)
            }

            override fun onLoadedNoNetwork() {
                // Error states are shown only when the screen is empty, so cached tabs posted
                // earlier stay visible when the request fails.
                if (navigator!= null && navigator!!.isEmptyData()) {
                    if (navigator != null) navigator!!.onLoadedNoNetwork()
                }
            }

            override fun onLoadedFailure(error: CommonException) {
                if (navigator!= null && navigator!!.isEmptyData()) {
                    if (navigator != null) navigator!!.onLoadedFailure()
                }
            }

        }))
    }

    override fun onCleared() {
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    override fun onLogin() {
        // If the navigator is not a TabHomeFragment, the as? cast yields null and the call is
        // skipped.
        val homeFragment = navigator as? TabHomeFragment
        homeFragment?.showEarnCoins(true)
        onRefreshData()
    }

    override fun onLogout() {
        val homeFragment = navigator as? TabHomeFragment
        homeFragment?.showEarnCoins(true)
    }
}
