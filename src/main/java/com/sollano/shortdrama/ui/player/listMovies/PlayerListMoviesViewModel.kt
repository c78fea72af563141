/*
 * Runs the "For You" list player: loadData pages movies from RetrofitInstance.getListMoviesForYou
 * into the data LiveData and reports loading, failure, empty or offline states to the navigator
 * only while it shows no items. Share, save and like actions read currentMovie, update its
 * counters and labels on the spot, then send the action to the server. A successful save or unsave
 * is broadcast through App.instance.listenerUtils, where this ViewModel registers in init and
 * unregisters in onCleared. logView fills a START log with the current movie's details, or for
 * other states adds the played time to today's watch total, before posting the log.
 */
package com.sollano.shortdrama.ui.player.listMovies

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.interfaces.listener.ActionVideoListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.ForYouNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import xyz.doikki.videoplayer.model.LogModel

class PlayerListMoviesViewModel : BaseViewModel<ForYouNavigator>(), ActionVideoListener {
    /**
     * Created on first read of data, so the LiveData exists only once something asks for it.
     */
    private val dataLazy = lazy {
        MutableLiveData<ArrayList<MovieDetailModel>>()
    }
    val data get() = dataLazy.value
    /**
     * Holds only the latest page, since each success clears it first; the same list object is
     * posted every time, so earlier posted values change when it is cleared.
     */
    private val movies = ArrayList<MovieDetailModel>()
    /**
     * Source of the film and chapter ids, links and counters for every action and START log below;
     * null makes them fall back to 0 or "".
     */
    var currentMovie: MovieDetailModel? = null
    override fun loadData() {
        // A request already in flight ends the call; canLoadMore stays false until a successful
        // page decides it.
        if (isLoading)
            return
        canLoadMore = false
        if (NetworkUtils.isConnected()) {
            addDisposable(RetrofitInstance.getListMoviesForYou(offset, limit,
                object : CallbackApiListener<ArrayList<MovieDetailModel>> {
                    override fun onLoading() {
                        isLoading = true
                        // Full-screen states are shown only while the navigator has no items, so
                        // loading later pages does not cover movies already shown.
                        if (navigator == null || navigator?.totalItems!! <= 0) {
                            navigator?.onLoadingData()
                        }
                    }

                    override fun onLoadedSuccess(response: ArrayList<MovieDetailModel>) {
                        isLoading = false
                        movies.clear()
                        if (response != null) {
                            movies.addAll(response)
                            // A full page means more may follow: with limit 10, a page of 10 gives
                            // true and a page of 7 gives false.
                            canLoadMore = response.size >= limit
                        }
                        data?.value = movies
                        ThreadUtils.runOnUiThreadDelayed({
                        }, 300)
                        // The next offset comes from the navigator's item count, not movies.size,
                        // because movies holds only one page; 20 shown items give offset 20.
                        offset = navigator?.totalItems ?: 0
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        if (navigator == null || navigator?.totalItems!! <= 0) {
                            navigator?.onLoadedFailure()
                        }
                    }

                    override fun onLoadedNoInfo() {
                        isLoading = false
                        // An empty answer clears the list only on the first page; on later pages
                        // the movies already shown are kept.
                        if (isFirstPage()) {
                            movies.clear()
                            data?.value = movies
                        }
                        if (navigator == null || navigator?.totalItems!! <= 0) {
                            navigator?.onLoadedNoData()
                        }
                    }

                    override fun onLoadedNoNetwork() {
                        isLoading = false
                        if (navigator == null || navigator?.totalItems!! <= 0) {
                            navigator?.onLoadedNoNetwork()
                        }
                    }

                }, this))
        } else {
            // Offline with nothing loaded shows the no-network state; with movies loaded the call
            // just returns quietly.
            if (CollectionUtils.isEmpty(movies)) {
                navigator?.onLoadedNoNetwork()
            }
            isLoading = false
        }
    }

    override fun autoOffRefresh() {
        navigator?.autoOffWipeRefresh()
    }

    /**
     * The chapter's share link wins when it is non-empty, then the film's link, else "".
     */
    fun getLinkShare(): String {
        var lS: String? = currentMovie?.chapterStart?.linkShare
        if (lS.isNullOrEmpty())
            lS = currentMovie?.filmInfo?.linkShare
        return lS ?: ""
    }

    override fun onLoadMoreData() {
        // Reset before loading so repeated scroll triggers do not start a second page request.
        canLoadMore = false
        navigator?.onLoadMoreData()
        Log.d("$TAG onLoadMoreData $offset")
        loadData()
    }

    override fun onRemoveMyList(items: ArrayList<MyListModel>, ownerScreenCall: String?) {
        // Events tagged with ForYouFragment's name come from userActionSave here, whose counter
        // and label are already updated, so only saves from other screens are applied.
        if (ForYouFragment::class.java.name != ownerScreenCall) {
            navigator?.updateSavedItem(items, false)
        }
    }

    override fun addToMyList(item: MyListModel, ownerScreenCall: String?) {
        if (ForYouFragment::class.java.name != ownerScreenCall) {
            navigator?.updateSavedItem(arrayListOf(item), true)
        }
    }

    fun userActionShare() {
        val action = Constants.UserAction.SHARE
        var filmId = 0L
        filmId = currentMovie?.filmInfo?.filmId ?: 0L
        var videoId = 0L
        videoId = currentMovie?.chapterStart?.videoId ?: 0L

        // Ids fall back to 0 without a current movie; no callback is given, so the result is not
        // checked.
        addDisposable(RetrofitInstance.userAction(action, filmId, videoId, null))
    }

    /**
     * The counter and label change before the request and are not reverted if the request fails.
     */
    fun userActionSave(isSave: Boolean, labelSave: AppCompatTextView?) {
        val action: Constants.UserAction
        if (isSave) {
            currentMovie?.filmInfo?.let {
                it.save()
                labelSave?.text = Utilities.formatTotalViews(it.totalSave)
            }
            action = Constants.UserAction.SAVE
        } else {
            currentMovie?.filmInfo?.let {
                it.unsave()
                labelSave?.text = Utilities.formatTotalViews(it.totalSave)
            }
            action = Constants.UserAction.UNSAVE
        }
        var filmId = 0L
        filmId = currentMovie?.filmInfo?.filmId ?: 0L
        var videoId = 0L
        videoId = currentMovie?.chapterStart?.videoId ?: 0L

        addDisposable(RetrofitInstance.userAction(action, filmId, videoId, object : CallbackApiListener<BaseResponse<String>> {
            override fun onLoading() {
            }

            override fun onLoadedSuccess(response: BaseResponse<String>) {
                // Only code 200 broadcasts; the item is built from currentMovie as it is when the
                // response arrives, and is tagged with ForYouFragment's name so this screen's own
                // listener skips it.
                if (response?.code == 200) {
                    if (isSave) {
                        App.instance.listenerUtils.notifyAddToMyList(MyListModel().apply {
                            this.filmInfo = currentMovie?.filmInfo
                            this.chapterStart = currentMovie?.chapterStart
                        }, ForYouFragment::class.java.name)
                    } else {
                        App.instance.listenerUtils.notifyOnRemoveMyList(arrayListOf(MyListModel().apply {
                            this.filmInfo = currentMovie?.filmInfo
                            this.chapterStart = currentMovie?.chapterStart
                        }), ForYouFragment::class.java.name)
                    }

                }

            }

            override fun onLoadedFailure(error: CommonException) {
            }

            override fun onLoadedNoInfo() {
            }

            override fun onLoadedNoNetwork() {
            }
        }))

    }

    /**
     * Works like userActionSave but sends nothing to other screens after the request.
     */
    fun userActionLike(isLike: Boolean, labelLike: AppCompatTextView?) {
        val action: Constants.UserAction
        if (isLike) {
            currentMovie?.filmInfo?.let {
                it.like()
                labelLike?.text = Utilities.formatTotalViews(it.totalLike)
            }
            action = Constants.UserAction.LIKE
        } else {
            currentMovie?.filmInfo?.let {
                it.unlike()
                labelLike?.text = Utilities.formatTotalViews(it.totalLike)
            }
            action = Constants.UserAction.UNLIKE
        }
        var filmId = 0L
        filmId = currentMovie?.filmInfo?.filmId ?: 0L
        var videoId = 0L
        videoId = currentMovie?.chapterStart?.videoId ?: 0L

        addDisposable(RetrofitInstance.userAction(action, filmId, videoId, object : CallbackApiListener<BaseResponse<String>> {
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

    override fun onCleared() {
        // Unregisters the listener added in init, so the App-wide registry no longer calls this
        // ViewModel after it is cleared.
        App.instance.listenerUtils.removeActionVideoListener(this)
        super.onCleared()
    }

    init {
        // Paging starts at the first item, and registration lets save or remove events from other
        // screens reach onRemoveMyList and addToMyList.
        offset = 0
        App.instance.listenerUtils.addActionVideoListener(this)
    }

    /**
     * A player action of the list screen (view start or end, next view, stall start or end) goes
     * to the debug log with its extras: position and ms watched for a view end, the stall length
     * for a signal end.
     */
    fun actionLog(action: String, extras: Array<out Any>? = null) {
        // Extras are joined with commas; without extras only the screen name and action are
        // logged.
        TrackingBusiness.saveLogDebugApp("PlayerListMovies $action ${extras?.joinToString() ?: ""}")
    }

    /**
     * A START log is filled from currentMovie; any other state instead adds totalTimePlay to the
     * day's watched time.
     */
    fun logView(logModel: LogModel?) {
        if (logModel != null) {
            if (logModel.state == "START") {
                // Missing fields become "" or "0" rather than null.
                logModel.filmLanguage = currentMovie?.filmInfo?.language ?: ""
                logModel.source = "ForYou"
                logModel.filmId = (currentMovie?.filmInfo?.filmId ?: 0).toString()
                logModel.videoId = (currentMovie?.chapterStart?.videoId ?: 0).toString()
                logModel.mediaLink = currentMovie?.chapterStart?.mediaUrl ?: ""
                logModel.pageLink = currentMovie?.chapterStart?.linkShare ?: ""
                logModel.cateId = currentMovie?.filmInfo?.cateIds ?: ""
                logModel.price = (currentMovie?.chapterStart?.coin ?: 0).toString()
            } else {
                // The daily total restarts when the last stored watch time is not today: last
                // watch yesterday and totalTimePlay 30 gives a total of 30, and a second log of 20
                // today makes 50.
                val lastTimeWatchVideo =
                    SPUtils.getInstance("user").getLong("PREF_LAST_TIME_WATCH_VIDEO")
                if (!TimeUtils.isToday(lastTimeWatchVideo)) {
                    AccountBusiness.instance.timeWatchedVideo = 0
                }
                AccountBusiness.instance.timeWatchedVideo += logModel.totalTimePlay
                SPUtils.getInstance("user").put(
                    "PREF_TOTAL_TIME_WATCH_VIDEO",
                    AccountBusiness.instance.timeWatchedVideo
                )
                // Stamping now marks today, so the next log adds to this total instead of
                // restarting it.
                SPUtils.getInstance("user").put(
                    "PREF_LAST_TIME_WATCH_VIDEO",
                    System.currentTimeMillis()
                )
            }
        }
        // The log is posted for every state, and the callback ignores every outcome.
        addDisposable(RetrofitInstance.logView(
            logModel,
            object : CallbackApiListener<BaseResponse<String>> {
                override fun onLoadedSuccess(response: BaseResponse<String>) {

                }

                override fun onLoadedFailure(error: CommonException) {
                }

                override fun onLoadedNoInfo() {
                }

                override fun onLoadedNoNetwork() {
                }

                override fun onLoading() {
                }

            }))
    }
}
