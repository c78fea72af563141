/*
 * Loads the watch history page by page from the API into LiveData, and handles deleting entries
 * and saving or unsaving films. Each page callback appends to an accumulated list, republishes it
 * whole, and tells the navigator whether the result is empty or finished. The view model registers
 * for app-wide video-action and auth events when created and unregisters when cleared. Those
 * events only set flags or reset paging and start no fetch here.
 */
package com.sollano.shortdrama.ui.history

import androidx.lifecycle.MutableLiveData

import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.interfaces.listener.ActionVideoListener
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.WatchHistoryNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Constants

class WatchHistoryViewModel : BaseViewModel<WatchHistoryNavigator>(), ActionVideoListener, AuthListener {
    /**
     * The same historyItems instance is published for every page, so observers get the growing
     * list, not the single page.
     */
    val data by lazy { MutableLiveData<ArrayList<MyListModel>>() }
    private var historyItems: ArrayList<MyListModel> = arrayListOf()

    /**
     * Flags set by app-wide events for the screen to read; this class never clears
     * isChangeHistory.
     */
    var isChangeHistory: Boolean = false
    var isLoginSuccess: Boolean = false
    var isLogout: Boolean = false

    /**
     * True when nothing has been published yet or the published list is empty.
     */
    fun isEmptyData(): Boolean {
        return data.value.isNullOrEmpty()
    }

    init {
        App.instance.listenerUtils.addActionVideoListener(this)
        App.instance.listenerUtils.addAuthThenLogin(this)
    }

    override fun loadData() {
        // Prevents overlapping requests; canLoadMore stays false until a page reports its size.
        if (isLoading) return
        canLoadMore = false
        // A first-page load drops the accumulated rows so a refresh does not duplicate them.
        if (isFirstPage()) {
            historyItems.clear()
        }
        addDisposable(RetrofitInstance.getWatchHistory(offset, limit, object : CallbackApiListener<ArrayList<MyListModel>> {
            override fun onLoading() {
                isLoading = true
                // The full loading state is shown only when nothing is on screen; later pages use
                // showLoadMore instead.
                if (isEmptyData()) navigator?.loadBegin()
            }

            override fun onLoadedSuccess(data: ArrayList<MyListModel>) {
                isLoading = false
                historyItems.addAll(data)
                // A full page means more may follow: with limit 20, a page of 20 keeps paging on,
                // while a page of 12 ends it.
                canLoadMore = data.size >= limit
                this@WatchHistoryViewModel.data.value = historyItems
                if (isEmptyData()) navigator?.loadEmpty()
                else navigator?.loadFinished()
                // Only success and no-info mark the history as loaded; failure and no-network
                // leave that flag unchanged.
                AccountBusiness.instance.setLoadHistory(true)
            }

            override fun onLoadedFailure(e: CommonException) {
                // After a failure, canLoadMore keeps the false set at the start of loadData, and
                // existing rows stay visible.
                isLoading = false
                if (isEmptyData()) navigator?.loadEmpty()
                else navigator?.loadFinished()
            }

            override fun onLoadedNoInfo() {
                isLoading = false
                if (isEmptyData()) navigator?.loadEmpty()
                else navigator?.loadFinished()
                AccountBusiness.instance.setLoadHistory(true)
            }

            override fun onLoadedNoNetwork() {
                isLoading = false
                if (isEmptyData()) navigator?.loadEmpty()
                else navigator?.loadFinished()
            }
        }))
    }

    /**
     * Unregisters from the app-wide listeners so they no longer call back into this cleared view
     * model.
     */
    override fun onCleared() {
        App.instance.listenerUtils.removeActionVideoListener(this)
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    /**
     * Shows the load-more indicator before the base class continues paging.
     */
    override fun onLoadMoreData() {
        navigator?.showLoadMore()
        super.onLoadMoreData()
    }

    /**
     * Login and logout both reset the scroll listener and the offset to zero so the next load
     * starts fresh; the flags record which of them happened.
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

    override fun changeHistory() {
        isChangeHistory = true
    }


    /**
     * Deletes the given entries on the server, passing isSelectAll through to the API call.
     */
    fun removeFromHistory(items: List<MyListModel>, isSelectAll: Boolean) {
        addDisposable(
            RetrofitInstance.userActionListApiCall(
                items,
                Constants.UserAction.DELETE_HISTORY,
                isSelectAll,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                        navigator?.loadBegin()
                    }

                    override fun onLoadedSuccess(data: BaseResponse<String>) {
                        // The history-loaded flag is cleared whenever the server answers, whether
                        // or not the deletion succeeded.
                        AccountBusiness.instance.setLoadHistory(false)
                        if (data.isSuccess) {
                            // Moves the paging offset back by the removed count so the next page
                            // does not skip rows: an offset of 40 after deleting 3 becomes 37.
                            offset -= items.size
                            navigator?.removeItemsSuccess()
                        } else {
                            navigator?.removeItemFailure()
                        }
                    }

                    override fun onLoadedFailure(e: CommonException) {
                        navigator?.removeItemFailure()
                    }

                    override fun onLoadedNoInfo() {}
                })
        )
    }

    /**
     * Unsaves the entry's film; a missing film or video id is sent as 0.
     */
    fun removeItemMyList(item: MyListModel) {
        addDisposable(
            RetrofitInstance.userAction(
                Constants.UserAction.UNSAVE,
                item.filmInfo?.filmId ?: 0L,
                item.chapterStart?.videoId ?: 0L,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                        navigator?.loadBegin()
                    }

                    override fun onLoadedSuccess(data: BaseResponse<String>) {
                        if (data.isSuccess) {
                            navigator?.addOrRemoveFromMyList(item)
                            // Other listeners are told about the removal with a one-item list.
                            App.instance.listenerUtils.notifyOnRemoveMyList(arrayListOf(item), "")
                        } else {
                            navigator?.addOrRemoveFromMyListFailure(item)
                        }
                    }

                    override fun onLoadedFailure(e: CommonException) {
                        navigator?.addOrRemoveFromMyListFailure(item)
                    }

                    override fun onLoadedNoInfo() {}
                })
        )
    }

    /**
     * Mirrors removeItemMyList with the SAVE action, and success or failure reaches the same
     * navigator callbacks.
     */
    fun addItemMyList(item: MyListModel) {
        addDisposable(
            RetrofitInstance.userAction(
                Constants.UserAction.SAVE,
                item.filmInfo?.filmId ?: 0L,
                item.chapterStart?.videoId ?: 0L,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                        navigator?.loadBegin()
                    }

                    override fun onLoadedSuccess(data: BaseResponse<String>) {
                        if (data.isSuccess) {
                            navigator?.addOrRemoveFromMyList(item)
                            // Notifies app-wide listeners of the addition so other screens can
                            // update.
                            App.instance.listenerUtils.notifyAddToMyList(item, "")
                        } else {
                            navigator?.addOrRemoveFromMyListFailure(item)
                        }
                    }

                    override fun onLoadedFailure(e: CommonException) {
                        navigator?.addOrRemoveFromMyListFailure(item)
                    }

                    override fun onLoadedNoInfo() {}
                })
        )
    }

}
