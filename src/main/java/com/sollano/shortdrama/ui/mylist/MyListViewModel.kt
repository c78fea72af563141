/*
 * Pages the user's saved film list from the server through RetrofitInstance, publishes each page
 * in data and drives the navigator's loading, empty, error and finished states. It also listens
 * app-wide for add and remove events raised by other screens, recording them in
 * listRecentAddMyList and listRemove, setting isChangeLocal and firing eventLocalChangeLiveData
 * for adds. Removals started here go to the server and, on success, shrink offset and notify the
 * other listeners. Login and logout reset paging so the next loadData starts from offset 0, and
 * the listeners registered in init are removed again in onCleared.
 */
package com.sollano.shortdrama.ui.mylist

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.interfaces.listener.ActionVideoListener
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.MyListNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log

/**
 * ViewModel for [MyListFragment].
 */
class MyListViewModel : BaseViewModel<MyListNavigator>() , ActionVideoListener, AuthListener {

    /**
     * Items other screens removed that were not first added through listRecentAddMyList, collected
     * across events until the owner reads them.
     */
    var listRemove : ArrayList<MyListModel>? = null
    /**
     * Items other screens added since the last reload, newest first; created lazily on the first
     * add.
     */
    var listRecentAddMyList : ArrayList<MyListModel>? = null
    var isLoginSuccess = false
    var isLogout = false
    /**
     * Number of successful page loads since the last onRefreshData, which resets it to 0.
     */
    var countCallApiSuccess = 0
    /**
     * Set by any add or remove from another screen; only resetChangeLocal clears it.
     */
    var isChangeLocal = false
        private set
    val data : MutableLiveData<ArrayList<MyListModel>> by lazy { MutableLiveData() }
    /**
     * Carries no payload; a new value only signals that another screen added an item.
     */
    val eventLocalChangeLiveData : MutableLiveData<Any> by lazy { MutableLiveData() }

    init {
        App.instance.listenerUtils.addActionVideoListener(this)
        App.instance.listenerUtils.addAuthThenLogin(this)
        // Page size: a full page of 30 tells loadData that more may follow.
        limit = 30

    }

    override fun onCleared() {
        App.instance.listenerUtils.removeActionVideoListener(this)
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    /**
     * Events tagged with MyListFragment's own name are ignored, since removeItemMyList tags its
     * notifications that way and they are already reflected here.
     */
    override fun addToMyList(item: MyListModel, ownerScreenCall : String?) {
        if (ownerScreenCall != MyListFragment::class.java.name) {
            isChangeLocal = true
            if (listRecentAddMyList == null) {
                listRecentAddMyList = ArrayList()
            }
            // Inserting at index 0 keeps the most recent addition first.
            listRecentAddMyList!!.add(0, item)
            eventLocalChangeLiveData.postValue(Any())
        }
    }

    /**
     * An item added and then removed elsewhere cancels out: both copies are dropped, and only the
     * rest is queued in listRemove.
     */
    override fun onRemoveMyList(
        items : ArrayList<MyListModel>,
        ownerScreenCall: String?,
    ) {
        if (ownerScreenCall != MyListFragment::class.java.name) {
            this.isChangeLocal = true
            if (listRecentAddMyList != null) {
                // Both loops run backwards so removeAt does not shift indices still to be visited;
                // note that entries are removed from the caller's items list itself.
                for (i in items.indices.reversed()) {
                    for (j in listRecentAddMyList!!.indices.reversed()) {
                        if (listRecentAddMyList!![j].filmInfo?.filmId == items[i].filmInfo?.filmId) {
                            items.removeAt(i)
                            listRecentAddMyList!!.removeAt(j)
                            // Stops at the first match, so one removed item cancels one added
                            // entry even if the same filmId was added twice.
                            break
                        }
                    }
                }
            }
            if (items.size > 0) {
                if (listRemove == null) {
                    listRemove = ArrayList()
                }
                listRemove!!.addAll(items)
            }
        }
    }

    /**
     * Resetting offset and the scroll listener makes the next load fetch the first page for the
     * new account.
     */
    override fun onLogin() {
        onScrollListener?.resetOnLoadMore()
        offset = 0
        isLoginSuccess = true
        isLogout = false
    }

    override fun onLogout() {
        onScrollListener?.resetOnLoadMore()
        offset = 0
        isLoginSuccess = false
        isLogout = true
    }

    override fun onLoadMoreData() {
        navigator?.showLoadMore()
        Log.d("$TAG onLoadMoreData $offset")
        this.loadData()
    }

    override fun loadData() {
        // A second call while a request is in flight is dropped; canLoadMore also stays false
        // until that request ends.
        if (isLoading) {
            return
        }
        canLoadMore = false
        addDisposable(
            RetrofitInstance.getMyList(
            offset,
            limit,
            object : CallbackApiListener<ArrayList<MyListModel>> {
                override fun onLoading() {
                    isLoading = true
                    // The full-screen loading state shows only on the first page while nothing is
                    // displayed, so a refresh keeps the old items visible.
                    if (isFirstPage() && CollectionUtils.isEmpty(data.value)) {
                        navigator?.loadBegin()
                    }
                }

                override fun onLoadedSuccess(response: ArrayList<MyListModel>) {
                    isLoading = false
                    autoOffRefresh()
                    // data receives only this page's items, not a running total.
                    countCallApiSuccess++
                    data.value = response
                    // The preference is written only from the first page, so whether any
                    // collection exists rests on that page alone.
                    if (isFirstPage()) {
                        SPUtils.getInstance("user")
                            .put("pref_had_a_collection", CollectionUtils.isNotEmpty(response))
                    }
                    if (isFirstPage()) {
                        if (CollectionUtils.isEmpty(data.value)) {
                            navigator?.loadEmpty()
                        } else {
                            navigator?.loadFinished()
                        }
                    } else {
                        navigator?.loadFinished()
                    }
                    // Example: offset 30 and a 12-item page give offset 42 and canLoadMore false,
                    // because 12 < 30; a full page of 30 keeps paging on.
                    offset += response.size
                    canLoadMore = response.size >= this@MyListViewModel.limit
                }

                override fun onLoadedFailure(error: CommonException) {
                    isLoading = false
                    autoOffRefresh()
                    // A failure on a later page keeps the items already shown and only ends the
                    // load-more indicator.
                    if (isFirstPage()) {
                        data.setValue(ArrayList())
                        navigator?.loadError()
                    } else {
                        navigator?.loadFinished()
                    }
                }

                override fun onLoadedNoNetwork() {
                    isLoading = false
                    autoOffRefresh()
                    if (isFirstPage()) {
                        data.setValue(ArrayList())
                        navigator?.loadError()
                    } else {
                        navigator?.loadFinished()
                    }
                }

                // No info on the first page means an empty list, so the preference is cleared and
                // the empty state shown instead of an error.
                override fun onLoadedNoInfo() {
                    isLoading = false
                    autoOffRefresh()
                    if (isFirstPage()) {
                        SPUtils.getInstance("user")
                            .put("pref_had_a_collection", false)
                        data.setValue(ArrayList())
                        navigator?.loadEmpty()
                    } else {
                        navigator?.loadFinished()
                    }
                }
            })
        )
    }

        fun removeItemMyList(
        datas: ArrayList<MyListModel>,
        isSelectAll: Boolean,
    ) {
        // The selection is copied into a new list so the callbacks work on the items sent, not on
        // later changes to datas.
        val itemsSelected = ArrayList<MyListModel>()
        itemsSelected.addAll(datas)

        // One item goes through the single UNSAVE action with its film and video ids, defaulting
        // to 0 when missing; two or more use the list call with isSelectAll.
        if (itemsSelected.size == 1) {
            RetrofitInstance.userAction(
                Constants.UserAction.UNSAVE,
                itemsSelected[0].filmInfo?.filmId ?: 0L,
                itemsSelected[0].chapterStart?.videoId ?: 0L,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                    }

                    override fun onLoadedNoInfo() {

                    }

                    override fun onLoadedSuccess(response: BaseResponse<String>) {
                        if (response.isSuccess) {
                            // Removed rows shift the server's paging back; example: offset 60 with
                            // 3 removed gives 57, so the next page skips no items.
                            offset -= itemsSelected.size
                            (navigator as? MyListNavigator)?.removeItemsSuccess()
                            App.instance
                                .listenerUtils
                                .notifyOnRemoveMyList(itemsSelected, MyListFragment::class.java.name)
                        } else {
                            (navigator as? MyListNavigator)?.removeItemFailure()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        navigator?.removeItemFailure()
                    }

                    override fun onLoadedNoNetwork() {
                        super.onLoadedNoNetwork()
                    }
                })
        } else {
            // Zero items also take this branch and are sent as an empty list.
            RetrofitInstance.userActionListApiCall(
                itemsSelected,
                Constants.UserAction.DELETE_MYLIST,
                isSelectAll,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                    }

                    override fun onLoadedSuccess(response: BaseResponse<String>) {
                        if (response.isSuccess) {
                            offset -= itemsSelected.size
                            App.instance
                                .listenerUtils
                                .notifyOnRemoveMyList(itemsSelected, MyListFragment::class.java.name)
                            (navigator as? MyListNavigator)?.removeItemsSuccess()
                        } else {
                            (navigator as? MyListNavigator)?.removeItemFailure()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        navigator?.removeItemFailure()
                    }

                    override fun onLoadedNoNetwork() {
                        super.onLoadedNoNetwork()
                    }

                    override fun onLoadedNoInfo() {

                    }
                })
        }

    }

    /**
     * Called once the owner has applied the recorded local changes.
     */
    fun resetChangeLocal() {
        isChangeLocal = false
    }

    /**
     * Restarts the success count so it counts only loads after this refresh.
     */
    override fun onRefreshData() {
        super.onRefreshData()
        countCallApiSuccess = 0
    }

}
