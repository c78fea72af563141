/*
 * Holds account state for the More screen: the user, coin balance, purchasable products and recent
 * watch history, each exposed as LiveData. Construction publishes the cached user and registers
 * this model as an auth listener, which onCleared removes. A login resets balance and history,
 * republishes the user and starts all three network loads. A logout only resets and republishes.
 * Network results arrive through CallbackApiListener callbacks, which post to LiveData with
 * postValue because postValue is accepted from any thread.
 */
package com.sollano.shortdrama.ui.more

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.BalanceModel
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.TopupModel
import com.sollano.shortdrama.data.model.User
import com.sollano.shortdrama.interfaces.eventBus.UpdateLastWatchedEvent
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.ui.base.NonViewModel
import com.sollano.shortdrama.utils.Log

import org.greenrobot.eventbus.EventBus

class MoreViewModel : NonViewModel(), AuthListener {
    val accountInfoLiveData = MutableLiveData<User?>()
    var isCanShowMembership: Boolean = false
    var isCanShowProduct: Boolean = false
    /**
     * Prevents overlapping history requests. onLoading sets it, and each of the four terminal
     * callbacks clears it.
     */
    private var loadingWatchHistory: Boolean = false

    /**
     * The LiveData is created lazily on first access. It is replaced with an empty BalanceModel on
     * login, on logout and when the server returns no info.
     */
    val data: MutableLiveData<BalanceModel> by lazy {
        MutableLiveData<BalanceModel>()
    }

    //Sản phẩm
    val dataProduct: MutableLiveData<TopupModel> by lazy {
        MutableLiveData<TopupModel>()
    }

    //Trở lại video lần trước
    val dataWatchHistory: MutableLiveData<ArrayList<MovieDetailModel>> by lazy {
        MutableLiveData<ArrayList<MovieDetailModel>>()
    }

    /**
     * loadData runs before registration, so accountInfoLiveData already holds the cached user when
     * the first auth event arrives.
     */
    init {
        loadData()
        App.instance.listenerUtils.addAuthThenLogin(this)
    }

    fun getAccountBalance() {
        addDisposable(
            RetrofitInstance.getAccountBalance(object : CallbackApiListener<BalanceModel> {
                override fun onLoadedFailure(error: CommonException) {
                    isLoading = false
                    Log.e(error.message)
                }

                override fun onLoadedNoInfo() {
                    isLoading = false
                    // Posting an empty balance makes observers drop any previously shown amount
                    // instead of keeping it.
                    val balance = BalanceModel()
                    data.postValue(balance)
                }

                override fun onLoadedNoNetwork() {
                    isLoading = false
                }

                override fun onLoading() {
                    isLoading = true
                }

                override fun onLoadedSuccess(data: BalanceModel) {
                    isLoading = false
                    // The qualified reference is needed because the callback parameter named data
                    // shadows the property.
                    this@MoreViewModel.data.postValue(data)
                }

            },
                this))

    }

    fun getListProduct() {
        addDisposable(
            RetrofitInstance.getListProduct("home",
                object : CallbackApiListener<TopupModel> {
                    override fun onLoadedNoInfo() {
                        // Product posting depends on the same build flag that gates watch history.
                        // With the flag off, only the cache and TopupBusiness see the list.
                        if (BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE) {
                            dataProduct.postValue(null)
                        }
                        // Removing the cached list keeps a list from an earlier response from
                        // being reused after the server reports none.
                        SPUtils.getInstance().remove("pref_list_product")
                    }

                    override fun onLoadedSuccess(data: TopupModel) {

                        if (BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE) {
                            dataProduct.postValue(data)
                        }
                        // The list is cached as JSON under "pref_list_product". A serialization
                        // error is discarded, so TopupBusiness still receives the data.
                        try {
                            SPUtils.getInstance()
                                .put("pref_list_product", GsonUtils.toJson(data))
                        } catch (e: Exception) {
                        }
                        TopupBusiness.instance.handleResponseListProduct(data)
                    }

                    override fun onLoadedFailure(error: CommonException) {

                    }

                    override fun onLoadedNoNetwork() {}
                    override fun onLoading() {}
                }, this))
    }

    fun getWatchHistory() {
        // A second call made while a request is in flight returns at once, and no duplicate
        // request starts.
        if (loadingWatchHistory) {
            return
        }
        if (!BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE) {
            return
        }

        addDisposable(RetrofitInstance.getMyHistory(0, limit,
            object : CallbackApiListener<ArrayList<MovieDetailModel>> {
                override fun onLoadedFailure(error: CommonException) {
                    loadingWatchHistory = false
                }

                override fun onLoadedNoInfo() {
                    loadingWatchHistory = false
                    dataWatchHistory.postValue(null)
                    AccountBusiness.getInstance().setLoadHistory(true)
                }

                override fun onLoadedNoNetwork() {
                    loadingWatchHistory = false
                }

                override fun onLoading() {
                    loadingWatchHistory = true
                }

                override fun onLoadedSuccess(data: ArrayList<MovieDetailModel>) {
                    loadingWatchHistory = false
                    val movies = ArrayList<MovieDetailModel>()
                    if (CollectionUtils.isNotEmpty(data)) {
                        // The list is capped at ten items. A response with 25 movies posts the
                        // first 10, and one with 7 posts all 7.
                        if (data.size <= 10) movies.addAll(data)
                        else movies.addAll(data.subList(0, 10))

                        // The first movie of the untrimmed response is stored as the last watched
                        // one. The sticky event stays available to subscribers that register
                        // later.
                        SPUtils.getInstance("user").put("last_movie_watched", GsonUtils.toJson(data[0]))

                        val event = UpdateLastWatchedEvent()
                        EventBus.getDefault().postSticky(event)
                    }
                    // An empty response posts an empty list, while onLoadedNoInfo posts null.
                    // Observers can tell the two cases apart.
                    dataWatchHistory.postValue(movies)
                    AccountBusiness.getInstance().setLoadHistory(true)
                }

            }))
    }

    override fun loadData() {
        // postValue lets loadData be called from any thread.
        accountInfoLiveData.postValue(AccountBusiness.getInstance().getUser())
    }

    override fun onCleared() {
        // Unregistering first means this cleared model receives no further login or logout
        // callbacks.
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    override fun onLogin() {
        // setValue clears the previous account's values at once on the main thread, before the
        // fresh loads below post their results.
        data.value = BalanceModel()
        dataWatchHistory.value = null
        accountInfoLiveData.postValue(AccountBusiness.getInstance().getUser())
        (navigator as? MoreFragment)?.showEarnCoins(true)
        getAccountBalance()
        getWatchHistory()
        getListProduct()
    }

    override fun onLogout() {
        // Logout clears the same values as login but starts no network loads.
        data.value = BalanceModel()
        dataWatchHistory.value = null
        accountInfoLiveData.postValue(AccountBusiness.getInstance().getUser())
        (navigator as? MoreFragment)?.showEarnCoins(true)
    }
}
