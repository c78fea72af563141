/*
 * Drives the For You feed. It fetches pages of movies from the API and publishes each page through
 * a LiveData. It reports loading, empty, failure and offline states to the navigator. At
 * construction it registers itself on App's shared listener registry for video actions and login,
 * so that saves made on other screens and logins reach it, and onCleared unregisters it. The
 * current movie is the target of like, save, share and view logging, and each of these changes
 * local state first and then sends a request.
 */
package com.sollano.shortdrama.ui.player.foryou

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.interfaces.listener.ActionVideoListener
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.ForYouNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.ui.player.detail.PlayerDetailActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities

import java.util.Collections

import xyz.doikki.videoplayer.model.LogModel

class ForYouViewModel : BaseViewModel<ForYouNavigator>(), ActionVideoListener, AuthListener {
    /**
     * Set to true each time getData receives a fresh list, whether a page or an emptied list; this
     * class never sets it back to false.
     */
    var isNewData = false
    /**
     * The LiveData is created only when getData first reads this lazy holder.
     */
    private val dataHolder = lazy { MutableLiveData<ArrayList<MovieDetailModel>>() }
    /**
     * Like, save, share, link lookup and START logs all read this; while it is null, film and
     * video ids fall back to 0L and strings fall back to empty.
     */
    var currentMovie: MovieDetailModel? = null
    /**
     * The same instance is posted on every update, and it is cleared on each successful load, so
     * it holds only the latest page, never the whole feed.
     */
    private val movieList = ArrayList<MovieDetailModel>()

    /**
     * Each registration here is matched by a removal in onCleared.
     */
    init {
        offset = 0
        App.instance.listenerUtils.addActionVideoListener(this)
        App.instance.listenerUtils.addAuthThenLogin(this)
    }

    override fun onLoadMoreData() {
        // Clearing canLoadMore stops the view from firing more paging calls until a successful
        // page sets it again.
        canLoadMore = false
        navigator?.onLoadMoreData()
        Log.d(TAG + " onLoadMoreData " + offset)
        loadData()
    }

    override fun loadData() {
        // isLoading is set only inside onLoading, so this guard blocks calls once the request has
        // reported that it started.
        if (isLoading) {
            return
        }
        canLoadMore = false
        // When offline, a screen with no items gets the no-network state, while a screen that
        // already holds items is told loading succeeded so those items stay visible.
        if (!NetworkUtils.isConnected()) {
            if (CollectionUtils.isEmpty(movieList)) {
                navigator?.onLoadedNoNetwork()
            } else {
                navigator?.onLoadedSuccess()
            }
            isLoading = false
            return
        }
        addDisposable(
            RetrofitInstance.getListMoviesForYou(offset, limit,
                object : CallbackApiListener<ArrayList<MovieDetailModel>> {
                    override fun onLoading() {
                        isLoading = true
                        // The full loading state is shown only while the navigator holds no items,
                        // so paging past the first page does not replace existing content.
                        if ((navigator?.totalItems ?: 0) <= 0) {
                            navigator?.onLoadingData()
                        }
                    }

                    override fun onLoadedSuccess(response: ArrayList<MovieDetailModel>) {
                        isLoading = false
                        // The list is cleared before adding, so observers receive only this page.
                        movieList.clear()
                        // A refresh shuffles the returned page once and then clears the flag, so
                        // later pages keep server order.
                        if (isRefresh) {
                            Collections.shuffle(response)
                            isRefresh = false
                        }
                        movieList.addAll(response)
                        // With a limit of 10, a page of 10 allows another load, while a page of 7
                        // marks the end of the feed.
                        canLoadMore = response.size >= limit
                        isNewData = true
                        getData().value = movieList
                        // The swipe-refresh indicator is turned off 300 ms later on the UI thread
                        // rather than at once.
                        ThreadUtils.runOnUiThreadDelayed({
                            autoOffRefresh()
                        }, 300)
                        // The next offset comes from the navigator's item count, because movieList
                        // holds only the latest page; for example, 10 items shown gives offset 10.
                        offset = navigator?.totalItems ?: 0
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        // A failure shows the error state only on an empty screen; otherwise the
                        // items already shown are kept.
                        if ((navigator?.totalItems ?: 0) <= 0) {
                            navigator?.onLoadedFailure()
                        } else {
                            navigator?.onLoadedSuccess()
                        }

                    }

                    override fun onLoadedNoInfo() {
                        isLoading = false
                        // An empty first page posts an empty list, so stale items from before a
                        // refresh are dropped.
                        if (isFirstPage) {
                            isNewData = true
                            movieList.clear()
                            getData().value = movieList
                        }
                        if ((navigator?.totalItems ?: 0) <= 0) {
                            navigator?.onLoadedNoData()
                        } else {
                            navigator?.onLoadedSuccess()
                        }
                    }

                    override fun onLoadedNoNetwork() {
                        isLoading = false
                        if ((navigator?.totalItems ?: 0) <= 0) {
                            navigator?.onLoadedNoNetwork()
                        } else {
                            navigator?.onLoadedSuccess()
                        }
                    }
                }, this
            )
        )

    }

    /**
     * A null logModel skips the enrichment and the counter update but is still handed to logView.
     */
    fun logView(logModel: LogModel?) {
        if (logModel != null) {
            // Only START events carry film details; for every other state, its totalTimePlay is
            // added to the watch counter.
            if (logModel.state == "START") {
                logModel.filmLanguage = currentMovie?.filmInfo?.language ?: ""
                logModel.source = "ForYou"
                logModel.filmId = (currentMovie?.filmInfo?.filmId ?: 0L).toString()
                logModel.videoId = (currentMovie?.chapterStart?.videoId ?: 0L).toString()
                logModel.mediaLink = currentMovie?.chapterStart?.mediaUrl ?: ""
                logModel.pageLink = currentMovie?.chapterStart?.linkShare ?: ""
                logModel.cateId = currentMovie?.filmInfo?.cateIds ?: ""
                logModel.price = (currentMovie?.chapterStart?.coin ?: 0).toString()
            } else {
                // Reset the daily watch time counter when the last watch was not today
                if (!TimeUtils.isToday(
                        SPUtils.getInstance("user")
                            .getLong("PREF_LAST_TIME_WATCH_VIDEO")
                    )
                ) {
                    AccountBusiness.instance.timeWatchedVideo = 0
                }
                // If the last watch was today and the counter is 120, a totalTimePlay of 30 gives
                // 150; if the last watch was on an earlier day, the counter restarts and becomes
                // 30.
                AccountBusiness.instance.timeWatchedVideo =
                    AccountBusiness.instance.timeWatchedVideo + logModel.totalTimePlay
                SPUtils.getInstance("user")
                    .put(
                        "PREF_TOTAL_TIME_WATCH_VIDEO",
                        AccountBusiness.instance.timeWatchedVideo
                    )
                // The timestamp is written after the counter, so the next call checks the day
                // against this moment.
                SPUtils.getInstance("user")
                    .put("PREF_LAST_TIME_WATCH_VIDEO", System.currentTimeMillis())
            }
        }
        // All callbacks are empty, so the outcome of the log request has no effect here.
        addDisposable(RetrofitInstance.logView(logModel, object : CallbackApiListener<BaseResponse<String>> {
            override fun onLoading() {
            }

            override fun onLoadedSuccess(response: BaseResponse<String>) {

            }

            override fun onLoadedFailure(error: CommonException) {
            }

            override fun onLoadedNoInfo() {
            }

            override fun onLoadedNoNetwork() {
            }
        }))

    }

    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }

    fun getData(): MutableLiveData<ArrayList<MovieDetailModel>> {
        return dataHolder.value
    }

    /**
     * Unregistering here keeps the registry from holding and calling this ViewModel after it is
     * cleared.
     */
    override fun onCleared() {
        App.instance.listenerUtils.removeActionVideoListener(this)
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    /**
     * The like count and its label change before the request is sent, and the callbacks are empty,
     * so the local count stays as set whatever the server answers.
     */
    fun userActionLike(isLike: Boolean, labelLike: AppCompatTextView?) {
        val userAction: Constants.UserAction = if (isLike) {
            currentMovie?.filmInfo?.apply {
                like()
                labelLike?.text = Utilities.formatTotalViews(totalLike)
            }
            Constants.UserAction.LIKE
        } else {
            currentMovie?.filmInfo?.apply {
                unlike()
                labelLike?.text = Utilities.formatTotalViews(totalLike)
            }
            Constants.UserAction.UNLIKE
        }
        // Without a current movie, the action is sent with film id 0 and video id 0.
        addDisposable(
            RetrofitInstance.userAction(
                userAction,
                currentMovie?.filmInfo?.filmId ?: 0L,
                currentMovie?.chapterStart?.videoId ?: 0L,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                    }

                    override fun onLoadedSuccess(response: BaseResponse<String>) {
                    }

                    override fun onLoadedFailure(error: CommonException) {
                    }

                    override fun onLoadedNoInfo() {
                    }

                    override fun onLoadedNoNetwork() {
                    }
                }
            )
        )
    }

    /**
     * The save count changes locally first, as with likes, but this request's success callback
     * also shows a toast and broadcasts the change to other screens.
     */
    fun userActionSave(isSave: Boolean, labelSave: AppCompatTextView?) {
        val userAction: Constants.UserAction = if (isSave) {
            currentMovie?.filmInfo?.apply {
                save()
                labelSave?.text = Utilities.formatTotalViews(totalSave)
            }
            Constants.UserAction.SAVE
        } else {
            currentMovie?.filmInfo?.apply {
                unsave()
                labelSave?.text = Utilities.formatTotalViews(totalSave)
            }
            Constants.UserAction.UNSAVE
        }
        addDisposable(
            RetrofitInstance.userAction(
                userAction,
                currentMovie?.filmInfo?.filmId ?: 0L,
                currentMovie?.chapterStart?.videoId ?: 0L,
                object : CallbackApiListener<BaseResponse<String>> {
                    override fun onLoading() {
                    }

                    override fun onLoadedSuccess(response: BaseResponse<String>) {
                        // The toast and broadcast happen only when the response reports success;
                        // failure and offline results are ignored.
                        if (response.isSuccess) {
                            if (isSave) {
                                ToastUtils.showShort(R.string.added_to_my_list)
                                // This ViewModel's own class name is passed as the owner, so its
                                // addToMyList below ignores this broadcast.
                                App.instance.listenerUtils.notifyAddToMyList(
                                    MyListModel().apply {
                                        filmInfo = currentMovie?.filmInfo
                                        chapterStart = currentMovie?.chapterStart
                                    },
                                    ForYouFragment::class.java.name
                                )
                            } else {
                                // The owner passed here is PlayerDetailActivity, so onRemoveMyList
                                // in this ViewModel does not filter the broadcast out and passes
                                // it on to the navigator.
                                App.instance.listenerUtils.notifyOnRemoveMyList(
                                    arrayListOf(
                                        MyListModel().apply {
                                            filmInfo = currentMovie?.filmInfo
                                            chapterStart = currentMovie?.chapterStart
                                        }
                                    ),
                                    PlayerDetailActivity::class.java.name
                                )
                            }
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                    }

                    override fun onLoadedNoInfo() {
                    }

                    override fun onLoadedNoNetwork() {
                    }
                }
            ))
    }

    /**
     * This share request is sent with a null callback.
     */
    fun userActionShare() {
        addDisposable(
            RetrofitInstance.userAction(
                Constants.UserAction.SHARE, currentMovie?.filmInfo?.filmId ?: 0L,
                currentMovie?.chapterStart?.videoId ?: 0L, null
            )
        )
    }

    /**
     * The chapter's share link is used first, then the film's link if the chapter's is null or
     * empty, and an empty string if neither exists.
     */
    fun getLinkShare(): String {
        var sharedLink: String? = currentMovie?.chapterStart?.linkShare
        if (sharedLink.isNullOrEmpty()) {
            sharedLink = currentMovie?.filmInfo?.linkShare
        }
        return sharedLink ?: ""
    }

    /**
     * List additions broadcast by this ViewModel itself are skipped; additions from other screens
     * mark the item as saved in the view.
     */
    override fun addToMyList(item: MyListModel, ownerScreenCall: String?) {
        if (ForYouFragment::class.java.name != ownerScreenCall) {
            navigator?.updateSavedItem(arrayListOf(item), true)
        }
    }

    /**
     * A login reloads the feed through the base refresh path.
     */
    override fun onLogin() {
        onRefreshData()
    }

    override fun onLogout() {
    }

    /**
     * Removals from any other owner mark the given items as unsaved in the view.
     */
    override fun onRemoveMyList(items: ArrayList<MyListModel>, ownerScreenCall: String?) {
        if (ForYouFragment::class.java.name != ownerScreenCall) {
            navigator?.updateSavedItem(items, false)
        }
    }
}
