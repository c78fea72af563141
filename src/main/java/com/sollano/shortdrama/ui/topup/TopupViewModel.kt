/*
 * Loads the store product list and the account balance over Retrofit and publishes them through
 * LiveData for TopupActivity. Each request is registered with addDisposable. The product callbacks
 * keep isLoading current and drive the navigator's status views. A successful list is saved as
 * JSON under "pref_list_product", which the activity reads on start. Loading, failure and
 * no-network show the loader or error only while no list is held, so a cached list stays on
 * screen.
 */
package com.sollano.shortdrama.ui.topup

import androidx.lifecycle.MutableLiveData
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.BalanceModel
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Log

class TopupViewModel : BaseViewModel<RecyclerNavigator>() {
    /**
     * Sent with the product request; the activity's own source field is separate from this one.
     */
    var source: String = "store"
    val data: MutableLiveData<TopupModel?> by lazy {
        MutableLiveData<TopupModel?>()
    }
    val dataAccountBalance:MutableLiveData<BalanceModel?> by lazy {
        MutableLiveData()
    }

    /**
     * The property already generates a getter with this name on the JVM, so the function needs
     * another JVM name to avoid a clash.
     */
    @JvmName("dataAccountBalanceCall")
    fun getDataAccountBalance() = dataAccountBalance

    fun getAccountBalance() {
        addDisposable(
            RetrofitInstance.getAccountBalance(object : CallbackApiListener<BalanceModel> {
                override fun onLoading() {
                }

                override fun onLoadedSuccess(response: BalanceModel) {
                    dataAccountBalance.value = response
                }

                override fun onLoadedFailure(error: CommonException) {
                    Log.e(error.message)
                }

                override fun onLoadedNoInfo() {
                    // No info yields an empty BalanceModel, so the observer still replaces the
                    // coin info instead of keeping an old value.
                    dataAccountBalance.value = BalanceModel()
                }

                override fun onLoadedNoNetwork() {

                }
            }, this)
        )
    }

    override fun loadData() {
        addDisposable(RetrofitInstance.getListProduct(source,object : CallbackApiListener<TopupModel> {
            override fun onLoading() {
                isLoading = true
                if (data.value == null) {
                    navigator?.loadBegin()
                }

            }

            override fun onLoadedSuccess(response: TopupModel) {
                isLoading = false
                data.value  =  response
                // A failed cache write is ignored because the UI has already received the
                // response.
                try {
                    com.blankj.utilcode.util.SPUtils.getInstance().put("pref_list_product", com.blankj.utilcode.util.GsonUtils.toJson(response))
                }catch (e: Exception){
                }
                navigator?.loadFinished()
            }

            override fun onLoadedFailure(error: CommonException) {
                isLoading = false
                if (data.value == null) {
                    navigator?.loadError()
                }

            }

            override fun onLoadedNoInfo() {
                isLoading = false
                // A null value makes the activity's observer skip the result handler while still
                // rebinding the adapter, and removing the cache stops a stale list from appearing
                // on the next start.
                data.value = null
                navigator?.loadEmpty()
                com.blankj.utilcode.util.SPUtils.getInstance().remove("pref_list_product")
            }

            override fun onLoadedNoNetwork() {
                isLoading = false
                if (data.value == null) {
                    navigator?.loadError()
                }
            }

        }, this))
    }
}
