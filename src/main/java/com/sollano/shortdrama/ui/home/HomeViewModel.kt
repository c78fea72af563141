/*
 * Builds the home screen's section list, its trending row, a paged "you might like" feed and the
 * continue-watching section, and hands each to the UI through its own LiveData. loadData first
 * shows any cached sections, then asks either the tab feed or the general home feed. On success it
 * trims the sections, decides what happens to the watching section, saves the cache and publishes
 * the data. It may then fetch continue-watching items, fall back to recommendations when nothing
 * is left, and schedule a single app-wide auto reload. The shared flags isLoading, offset and
 * canLoadMore tie loadData, loadRecommend and onLoadMoreData together, and login or logout resets
 * the watching state.
 */
package com.sollano.shortdrama.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.sollano.shortdrama.App
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.ContinueData
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log

/**
 * Because the view model is also an AuthListener, the same instance is registered in init and must
 * be removed in onCleared, or the listener utility keeps it alive after the screen is gone.
 */
class HomeViewModel : BaseViewModel<RecyclerNavigator>(), AuthListener {

    /**
     * A value above 0 sends loadData to the tab feed for this id; 0 or a negative value uses the
     * general home feed.
     */
    var tabId: Int = 0
    /**
     * Each LiveData holder is created lazily, on the first read of the delegated property declared
     * below.
     */
    private val dataLazy = lazy {
        MutableLiveData<ArrayList<TabHomeModel>>()
    }
    private val dataTrendingLazy = lazy {
        MutableLiveData<ArrayList<MovieInfo>>()
    }
    /**
     * Starts as ContinueData(0, null), so its value is never null, and the checks below depend on
     * the data part instead.
     */
    private val watchingMutableLazy = lazy {
        MutableLiveData<ContinueData>(ContinueData(0, null))
    }

    /**
     * Exposes the same mutable watching object as read-only LiveData, so observers cannot write to
     * it while the view model still can.
     */
    private val watchingLazy =
        lazy<LiveData<ContinueData>> { watchingMutableLiveData }
    private val dataRecommendLazy =
        lazy {
            MutableLiveData<ArrayList<TabHomeModel>>()
        }
    /**
     * This one list object is cleared and refilled on every successful feed load and then assigned
     * to data, so data.value keeps pointing at it.
     */
    val homeList: ArrayList<TabHomeModel> = ArrayList()
    /**
     * Holds every recommendation page loaded so far; its size becomes the offset of the next page
     * request.
     */
    val recommendList: ArrayList<MovieInfo> = ArrayList()
    private val watchingMutableLiveData: MutableLiveData<ContinueData> by watchingMutableLazy
    val watchingLiveData: LiveData<ContinueData> by watchingLazy
    val data: MutableLiveData<ArrayList<TabHomeModel>> by dataLazy
    val dataRecommend: MutableLiveData<ArrayList<TabHomeModel>> by dataRecommendLazy
    val dataTrending: MutableLiveData<ArrayList<MovieInfo>> by dataTrendingLazy
    /**
     * Kept as a single field so that onCleared can remove exactly this callback from the main
     * handler.
     */
    private val autoReloadRunnable = Runnable { onRefreshData() }

    /**
     * Registers for auth events, and these then drive onLogin and onLogout.
     */
    init {
        App.instance.listenerUtils.addAuthThenLogin(this)
    }

    /**
     * Saves a film to the user's list, starting from the film's start chapter when there is one;
     * without a start chapter the video id sent is 0. A null model or a null filmInfo means no
     * request is made.
     */
    fun autoAddMyList(model: MovieDetailModel?) {
        val filmInfo: MovieInfo? = model?.filmInfo
        val model1: ChapterModel? = model?.chapterStart
        filmInfo?.let { filmInfoObject ->
            val userAction =
                RetrofitInstance.userAction(
                    Constants.UserAction.SAVE,
                    filmInfoObject.filmId,
                    model1?.videoId ?: 0L,
                    object : CallbackApiListener<BaseResponse<String>> {
                        override fun onLoading() {

                        }

                        // Only a successful response informs the other listeners, with
                        // HomeFragment's class name given as the source; a response where
                        // isSuccess is false is ignored.
                        override fun onLoadedSuccess(response: BaseResponse<String>) {
                            if (response.isSuccess) {
                                App.instance.listenerUtils.notifyAddToMyList(
                                    MyListModel().apply {
                                        this.filmInfo = filmInfoObject
                                        this.chapterStart = model1
                                    }, HomeFragment::class.java.name
                                )
                            }
                        }

                        // Failures, empty answers and network errors are left silent, because this
                        // save runs in the background without the user asking for it.
                        override fun onLoadedFailure(error: CommonException) {

                        }

                        override fun onLoadedNoInfo() {

                        }

                        override fun onLoadedNoNetwork() {

                        }
                    })
            addDisposable(userAction)
        }
    }

    /**
     * Fetches the next recommendation page from the current offset and publishes it as rows of two
     * films. It is used for paging and also as the fallback when the home feed has nothing to
     * show.
     */
    fun loadRecommend() {
        isLoading = true
        // Paging stays blocked until a success sets canLoadMore from the size of the page that
        // came back.
        canLoadMore = false
        // On a first page the list that was kept is dropped, so the offset taken from its size
        // starts again.
        if (isFirstPage) {
            recommendList.clear()
        }
        val subscribe = RetrofitInstance.getListMoviesRecommend(
            offset,
            limit,
            object : CallbackApiListener<ArrayList<MovieInfo>> {
                override fun onLoading() {
                    isLoading = true
                    // The full-screen loading state is shown only when nothing is on screen yet;
                    // otherwise the content that is already there stays visible.
                    if (isEmptyData) {
                        navigator?.loadBegin()
                    }
                }

                override fun onLoadedSuccess(responseRecommend: ArrayList<MovieInfo>) {
                    isLoading = false
                    autoOffRefresh()
                    recommendList.addAll(responseRecommend)
                    // A full page implies there may be more. With a limit of 10, receiving 10
                    // items allows another page, and receiving 7 ends the paging.
                    canLoadMore = responseRecommend.size >= limit
                    val result: ArrayList<TabHomeModel> = ArrayList()
                    // Splits the page into pairs, one row model per pair. For example, 5 films
                    // become rows of 2, 2 and 1.
                    responseRecommend.chunked(2).forEachIndexed { index, list ->
                        val tabHome = TabHomeModel()
                        // Only the first row of the first page gets the title; offset still holds
                        // the request's start here, because it is updated only after the rows are
                        // built.
                        if (index == 0 && offset == 0) {
                            tabHome.title =
                                App.instance.getString(R.string.you_might_like)
                        }
                        tabHome.type = -2
                        tabHome.listContent =
                            ArrayList(list)
                        result.add(tabHome)
                    }
                    // Holds just this page's rows, not the earlier ones, so observers must append
                    // rather than replace.
                    dataRecommend.value = result
                    // The next request starts after every item received so far. For example, pages
                    // of 10 and then 7 give offsets of 10 and then 17.
                    offset = recommendList.size
                    // Also decides whether the home sections from data count as content, because
                    // isEmptyData checks both LiveData values.
                    if (isEmptyData) {
                        navigator?.loadEmpty()
                    } else {
                        navigator?.loadFinished()
                    }
                }

                // An empty answer does not change canLoadMore, which stays false from the start of
                // the call, so paging stops.
                override fun onLoadedNoInfo() {
                    isLoading = false
                    autoOffRefresh()
                    if (isEmptyData) {
                        navigator?.loadEmpty()
                    } else {
                        navigator?.loadFinished()
                    }
                }

                // The error screen appears only when nothing at all is shown; otherwise the
                // content already loaded stays and only the loading state ends.
                override fun onLoadedFailure(error: CommonException) {
                    isLoading = false
                    autoOffRefresh()
                    if (isEmptyData) {
                        navigator?.loadError()
                    } else {
                        navigator?.loadFinished()
                    }
                }

                override fun onLoadedNoNetwork() {
                    isLoading = false
                    autoOffRefresh()
                    if (isEmptyData) {
                        navigator?.loadError()
                    } else {
                        navigator?.loadFinished()
                    }
                }
            }, this)
        addDisposable(subscribe)
    }

    /**
     * Resets the watching state to index 0 with no section, the same value the LiveData starts
     * with.
     */
    fun clearHistory() {
        watchingMutableLiveData.value = ContinueData(0, null)
    }

    /**
     * True only when both the home sections and the recommendation rows are null or empty; this
     * decides between the loading, empty or error screens and the normal finish.
     */
    val isEmptyData: Boolean
        get() = data.value.isNullOrEmpty() && dataRecommend.value.isNullOrEmpty()

    /**
     * A call made while a request is still running is dropped, so two feed loads never overlap.
     */
    override fun loadData() {
        if (isLoading) {
            return
        }
        // Resets the scroll listener's load-more state before the list is filled again.
        onScrollListener.resetOnLoadMore()
        // The last saved sections are read from preferences and shown at once while the network
        // request runs; this is skipped when isAppReview is true.
        val dataCache = AccountBusiness.getSPUtils().getString("PREF_DATA_HOME", "")
        if (
            dataCache.isNotEmpty() &&
            !App.instance.isAppReview
        ) {
            try {
                val list: ArrayList<TabHomeModel>? =
                    GsonUtils.fromJson(dataCache, object : TypeToken<ArrayList<TabHomeModel>>() {}.type)
                // A cached list that is empty or that fails to parse is ignored, and then only the
                // network result fills the screen.
                if (CollectionUtils.isNotEmpty(list)) {
                    canLoadMore = true
                    data.value = list
                    navigator?.loadFinished()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The tab feed and the general feed are handled almost the same way; the tab path also
        // trims sections of type 22 and clears isRefresh.
        if (tabId > 0) {
            val subscription =
                RetrofitInstance.getHomeNew(tabId, object : CallbackApiListener<ArrayList<TabHomeModel>> {
                    override fun onLoading() {
                        isLoading = true
                        if (isEmptyData) {
                            navigator?.loadBegin()
                        }
                    }

                    override fun onLoadedSuccess(result: ArrayList<TabHomeModel>) {
                        isLoading = false
                        // The feed's answer stops a pull-to-refresh spinner.
                        autoOffRefresh()
                        // The same homeList object is reused, so it is cleared before this result
                        // is added, otherwise sections from the previous load would be kept.
                        homeList.clear()

                        // Stays -1 unless a section of type 3 is found; when several exist, the
                        // last one wins, and its title is kept for the rebuilt section.
                        var lastIndexWatching = -1
                        var title: String? = ""
                        canLoadMore = true

                        // Both branches change the sections in the same way; the refresh branch
                        // also clears the isRefresh flag so the next load is treated as a normal
                        // one.
                        if (isRefresh) {
                            isRefresh = false
                            for ((index, tabHomeModel) in result.withIndex()) {
                                if (tabHomeModel.listContent.isNullOrEmpty().not() &&
                                    (tabHomeModel.type == 1 ||
                                     tabHomeModel.type == 22)
                                ) {
                                    // Keep at most the first 6 items of a list section
                                    val listRecommend: ArrayList<MovieInfo> = ArrayList()
                                    listRecommend.addAll(
                                        tabHomeModel.listContent!!.subList(
                                            0,
                                            tabHomeModel.listContent!!.size.coerceAtMost(6)
                                        )
                                    )
                                    // The copy matters because subList only gives a view of the
                                    // original list, not a new list.
                                    tabHomeModel.listContent = listRecommend
                                } else if (tabHomeModel.type == 3) {
                                    // Watching history section
                                    title = tabHomeModel.title
                                    lastIndexWatching = index
                                }
                            }
                        } else {
                            // Example of the trim: a type 1 or type 22 section with 10 films keeps
                            // films 0 to 5, and one with 4 films keeps all 4.
                            for ((index, tabHomeModel) in result.withIndex()) {
                                if (tabHomeModel.listContent.isNullOrEmpty().not() &&
                                    (tabHomeModel.type == 1 ||
                                     tabHomeModel.type == 22)
                                ) {
                                    val listRecommend: ArrayList<MovieInfo> = ArrayList()
                                    listRecommend.addAll(tabHomeModel.listContent!!.subList(0, tabHomeModel.listContent!!.size.coerceAtMost(6)))
                                    tabHomeModel.listContent = listRecommend
                                } else if (tabHomeModel.type == 3) {
                                    title = tabHomeModel.title
                                    lastIndexWatching = index
                                }
                            }
                        }

                        // The watching section is kept only when earlier watching data exists,
                        // which it then reuses; otherwise it is removed until the
                        // continue-watching request below rebuilds it.
                        if (lastIndexWatching >= 0) {
                            if (watchingMutableLiveData.value != null &&
                                watchingMutableLiveData.value?.data != null
                            ) {
                                // Read through the read-only view, which is the same object
                                // checked on the lines above.
                                result[lastIndexWatching].listWatching =
                                    watchingLiveData.value?.data?.listWatching
                            } else {
                                // After this removal, lastIndexWatching still points to where the
                                // section was, and it is passed on in ContinueData so the rebuilt
                                // section can go back there.
                                result.removeAt(lastIndexWatching)
                            }
                        }

                        homeList.addAll(result)
                        // Once a watching section was found, a result that leaves exactly one
                        // section counts as empty. For example, [type 3, type 1] with no watching
                        // data becomes [type 1] and is then cleared.
                        if (lastIndexWatching >= 0 && homeList.size == 1) {
                            homeList.clear()
                        }
                        // The first section of type 0 provides the items for the one-time save to
                        // the list and the fallback for trending.
                        val model = homeList.find {
                            it.type == 0
                        }

                        // The key includes the user id, so the automatic save to the list happens
                        // once for each user rather than once for each device.
                        val keyUserAutoAdd = "PREF_AUTO_ADD_MY_LIST" +
                                AccountBusiness.instance.userId
                        // The first three watching items are saved; if there are none, the first
                        // three content items are saved instead. The flag is set only when one of
                        // the two lists had items, so the next load tries again otherwise.
                        if (!SPUtils.getInstance().getBoolean(keyUserAutoAdd)) {
                            if (CollectionUtils.isNotEmpty(model?.listWatching)) {
                                model?.listWatching?.forEachIndexed { index, item ->
                                    if (index < 3) {
                                        autoAddMyList(item)
                                    }
                                }
                                SPUtils.getInstance().put(keyUserAutoAdd, true)
                            } else if (CollectionUtils.isNotEmpty(model?.listContent)) {
                                model?.listContent?.forEachIndexed { index, item ->
                                    if (index < 3) {
                                        autoAddMyList(item)
                                    }
                                }
                                SPUtils.getInstance().put(keyUserAutoAdd, true)
                            }
                        }
                        // Trending comes from the type 4 section's content. apply also runs when
                        // no type 4 section exists, because this is then null and counts as empty,
                        // and the type 0 content is used instead.
                        val listTrending: ArrayList<MovieInfo> = ArrayList()
                        homeList.find {
                            it.type == 4
                        }?.listContent.apply {
                            if (CollectionUtils.isNotEmpty(this)) {
                                listTrending.addAll(this ?: listOf())
                            } else {
                                if (CollectionUtils.isNotEmpty(model?.listContent)) {
                                    listTrending.addAll(model?.listContent ?: listOf())
                                }
                            }
                        }
                        // An empty result deletes the cache so a later start shows nothing stale.
                        // Kotlin's != uses equals, and ArrayList compares elements in order, so
                        // once data holds homeList itself the two are the same object and the
                        // cache is written only while data holds a different list, such as the
                        // cached copy or null.
                        if (homeList.isEmpty()) {
                            AccountBusiness.getSPUtils().remove("PREF_DATA_HOME")
                        } else if (data.value != homeList) {
                            AccountBusiness.getSPUtils().put("PREF_DATA_HOME", GsonUtils.toJson(homeList))
                        }
                        // This is published before the watching value, so observers already have
                        // the sections when the continue-watching index arrives.
                        data.value = homeList
                        dataTrending.value = listTrending
                        // Continue-watching items are fetched only when the feed had a watching
                        // section, the build does not show history on the profile, and some
                        // sections remain.
                        if (lastIndexWatching >= 0 &&
                            !BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE &&
                            homeList.size > 0
                        ) {
                            addDisposable(
                                RetrofitInstance.getContinueWatching(object :
                                    CallbackApiListener<ArrayList<MovieDetailModel>> {
                                    override fun onLoading() {

                                    }

                                    override fun onLoadedSuccess(response: ArrayList<MovieDetailModel>) {
                                        // Rebuilds the watching section as type 3 with the title
                                        // from the feed, tagged with its former index. The next
                                        // loadData finds this data and keeps the section instead
                                        // of removing it.
                                        watchingMutableLiveData.value =
                                            ContinueData(lastIndexWatching, TabHomeModel().apply {
                                                type = 3
                                                listWatching = response
                                                this.title = title
                                            })
                                    }

                                    // On failure or an empty answer, the data part is null, so the
                                    // next load removes the watching section again.
                                    override fun onLoadedFailure(error: CommonException) {
                                        watchingMutableLiveData.value =
                                            ContinueData(lastIndexWatching, null)
                                    }

                                    override fun onLoadedNoInfo() {
                                        watchingMutableLiveData.value =
                                            ContinueData(lastIndexWatching, null)
                                    }
                                })
                            )
                        } else {
                            // The index is still published with a null section, so observers learn
                            // that nothing is to be shown there.
                            watchingMutableLiveData.value = ContinueData(lastIndexWatching, null)
                        }
                        // The old recommendation rows are dropped, so isEmptyData now depends only
                        // on the fresh sections.
                        dataRecommend.value = null
                        // When the feed left no sections, recommendations fill the screen,
                        // starting again from offset 0.
                        if (isEmptyData) {
                            offset = 0
                            loadRecommend()
                        } else {
                            // The finish signal comes 300 ms later, after the LiveData updates
                            // above have been sent out.
                            ThreadUtils.runOnUiThreadDelayed({
                                navigator?.loadFinished()
                            }, 300)
                        }

                        // The flag lives on App.instance, so the auto reload is scheduled at most
                        // once for all HomeViewModel instances, and only when the configured delay
                        // is above 0.
                        if (!App.instance.isAutoReloadHome) {
                            val autoDelayTime: Long =
                                ConfigBusiness.instance.timeAutoReloadHome
                            if (autoDelayTime > 0) {
                                App.instance.isAutoReloadHome = true
                                ThreadUtils.runOnUiThreadDelayed(autoReloadRunnable, autoDelayTime)
                            }
                        }
                    }

                    // After an error, data that is already shown, including the cached sections,
                    // stays on screen; the error state appears only when both lists are empty.
                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        autoOffRefresh()
                        if (isEmptyData) {
                            navigator?.loadError()
                        }
                    }

                    // An empty feed clears the sections, the recommendations and the cache, then
                    // falls back to recommendations from offset 0.
                    override fun onLoadedNoInfo() {
                        isLoading = false
                        homeList.clear()

                        data.value = null
                        dataRecommend.value = null
                        offset = 0
                        AccountBusiness.getSPUtils().remove("PREF_DATA_HOME")
                        loadRecommend()
                    }

                    override fun onLoadedNoNetwork() {
                        isLoading = false
                        autoOffRefresh()
                        if (isEmptyData) {
                            navigator?.loadError()
                        }
                    }
                }, this)
            addDisposable(subscription)
        } else {
            // General home feed: the same steps as the tab feed, except that only type 1 sections
            // are trimmed to 6 items and no refresh flag is cleared.
            val subscription = RetrofitInstance.getHome(object : CallbackApiListener<ArrayList<TabHomeModel>> {
                override fun onLoading() {
                    isLoading = true
                    if (isEmptyData) {
                        navigator?.loadBegin()
                    }
                }

                override fun onLoadedSuccess(result: ArrayList<TabHomeModel>) {
                    isLoading = false
                    autoOffRefresh()
                    homeList.clear()

                    var lastIndexWatching = -1
                    var title: String? = ""
                    canLoadMore = true

                    for ((index, tabHomeModel) in result.withIndex()) {
                        if (tabHomeModel.listContent.isNullOrEmpty().not() && tabHomeModel.type == 1) {
                            val listRecommend: ArrayList<MovieInfo> = ArrayList()
                            listRecommend.addAll(tabHomeModel.listContent!!.subList(0, tabHomeModel.listContent!!.size.coerceAtMost(6)))
                            tabHomeModel.listContent = listRecommend
                        } else if (tabHomeModel.type == 3) {
                            title = tabHomeModel.title
                            lastIndexWatching = index
                        }
                    }

                    // As in the tab path, the watching section is either filled from existing
                    // watching data or removed and later rebuilt at its saved index.
                    if (lastIndexWatching >= 0) {
                        if (watchingMutableLiveData.value != null && watchingMutableLiveData.value?.data != null) {
                            result[lastIndexWatching].listWatching = watchingLiveData.value?.data?.listWatching
                        } else {
                            result.removeAt(lastIndexWatching)
                        }
                    }

                    homeList.addAll(result)
                    if (lastIndexWatching >= 0 && homeList.size == 1) {
                        homeList.clear()
                    }
                    val model = homeList.find {
                        it.type == 0
                    }

                    val keyUserAutoAdd = "PREF_AUTO_ADD_MY_LIST" + AccountBusiness.instance.userId
                    if (!SPUtils.getInstance().getBoolean(keyUserAutoAdd)) {
                        if (CollectionUtils.isNotEmpty(model?.listWatching)) {
                            model?.listWatching?.forEachIndexed { index, item ->
                                if (index < 3) {
                                    autoAddMyList(item)
                                }
                            }
                            SPUtils.getInstance().put(keyUserAutoAdd, true)
                        } else if (CollectionUtils.isNotEmpty(model?.listContent)) {
                            model?.listContent?.forEachIndexed { index, item ->
                                if (index < 3) {
                                    autoAddMyList(item)
                                }
                            }
                            SPUtils.getInstance().put(keyUserAutoAdd, true)
                        }
                    }
                    val listTrending: ArrayList<MovieInfo> = ArrayList()
                    homeList.find {
                        it.type == 4
                    }?.listContent.apply {
                        if (CollectionUtils.isNotEmpty(this)) {
                            listTrending.addAll(this ?: listOf())
                        } else {
                            if (CollectionUtils.isNotEmpty(model?.listContent)) {
                                listTrending.addAll(model?.listContent ?: listOf())
                            }
                        }
                    }
                    if (homeList.isEmpty()) {
                        AccountBusiness.getSPUtils().remove("PREF_DATA_HOME")
                    } else if (data.value != homeList) {
                        AccountBusiness.getSPUtils().put("PREF_DATA_HOME", GsonUtils.toJson(homeList))
                    }
                    data.value = homeList
                    dataTrending.value = listTrending
                    // As in the tab path, continue-watching items are fetched only when a watching
                    // section existed, the build flag is off and some sections remain.
                    if (lastIndexWatching >= 0 &&
                        BuildConfig.SHOW_WATCH_HISTORY_ON_PROFILE.not() &&
                        homeList.size > 0) {
                        addDisposable(
                            RetrofitInstance.getContinueWatching(object :
                                CallbackApiListener<ArrayList<MovieDetailModel>> {
                                override fun onLoading() {

                                }

                                override fun onLoadedSuccess(response: ArrayList<MovieDetailModel>) {
                                    watchingMutableLiveData.value = ContinueData(lastIndexWatching,
                                        TabHomeModel().apply {
                                            type = 3
                                            listWatching = response
                                            this.title = title
                                        })
                                }

                                override fun onLoadedFailure(error: CommonException) {
                                    watchingMutableLiveData.value = ContinueData(lastIndexWatching, null)
                                }

                                override fun onLoadedNoInfo() {
                                    watchingMutableLiveData.value = ContinueData(lastIndexWatching, null)
                                }
                            })
                        )
                    } else {
                        watchingMutableLiveData.value = ContinueData(lastIndexWatching, null)
                    }
                    // Drops old recommendations so that an empty home result sends the screen to
                    // the recommendation feed from offset 0.
                    dataRecommend.value = null
                    if (isEmptyData) {
                        offset = 0
                        loadRecommend()
                    } else {
                        ThreadUtils.runOnUiThreadDelayed({
                            navigator?.loadFinished()
                        }, 300)
                    }

                    // Shares the app-wide flag with the tab path, so whichever path loads first
                    // schedules the only auto reload.
                    if (!App.instance.isAutoReloadHome) {
                        val autoDelayTime: Long = ConfigBusiness.instance.timeAutoReloadHome
                        if (autoDelayTime > 0) {
                            App.instance.isAutoReloadHome = true
                            ThreadUtils.runOnUiThreadDelayed(autoReloadRunnable, autoDelayTime)
                        }
                    }
                }

                // Errors keep whatever is already on screen; only a screen with no content shows
                // the error state.
                override fun onLoadedFailure(error: CommonException) {
                    isLoading = false
                    autoOffRefresh()
                    if (isEmptyData) {
                        navigator?.loadError()
                    }
                }

                // The same fallback as in the tab path: clear everything, delete the cache and
                // load recommendations from the start.
                override fun onLoadedNoInfo() {
                    isLoading = false
                    homeList.clear()

                    data.value = null
                    dataRecommend.value = null
                    offset = 0
                    AccountBusiness.getSPUtils().remove("PREF_DATA_HOME")
                    loadRecommend()
                }

                override fun onLoadedNoNetwork() {
                    isLoading = false
                    autoOffRefresh()
                    if (isEmptyData) {
                        navigator?.loadError()
                    }
                }
            }, this)
            addDisposable(subscription)
        }
    }

    /**
     * Unregisters the auth listener and removes any pending auto reload, so neither the listener
     * utility nor the main handler keeps calling this view model after it is cleared.
     */
    override fun onCleared() {
        App.instance.listenerUtils.removeAuthListener(this)
        // runOnUiThreadDelayed posts to this same main handler, so removing the stored runnable
        // cancels the delayed reload.
        ThreadUtils.getMainHandler().removeCallbacks(autoReloadRunnable)
        super.onCleared()
    }

    /**
     * Paging loads only recommendations, from the current offset; it does nothing while any load
     * is still running.
     */
    override fun onLoadMoreData() {
        if (isLoading) {
            return
        }
        navigator?.showLoadMore()
        Log.d("$TAG onLoadMoreData $offset")
        loadRecommend()
    }

    /**
     * After login the watching state is reset and the whole home screen is reloaded for the new
     * user.
     */
    override fun onLogin() {
        // postValue can be called from any thread; the value reaches observers later on the main
        // thread.
        watchingMutableLiveData.postValue(ContinueData(0, null))
        onRefreshData()
    }

    /**
     * Logout only clears the watching state; the sections already loaded stay until the next load.
     */
    override fun onLogout() {
        watchingMutableLiveData.postValue(ContinueData(0, null))
    }

    /**
     * Shows the end-of-list footer in addition to the base class's handling.
     */
    override fun onNoMoreData() {
        super.onNoMoreData()
        navigator?.showNoLoadMore()
    }

    /**
     * Saves a film that has no chapter information, sending video id 0 and a null start chapter,
     * and uses the same success-only notice as the detail version.
     */
    fun autoAddMyList(model: MovieInfo?) {
        model?.let {
            val userAction =
                RetrofitInstance.userAction(
                    Constants.UserAction.SAVE,
                    model.filmId,
                    0L,
                    object : CallbackApiListener<BaseResponse<String>> {
                        override fun onLoading() {
                        }

                        override fun onLoadedSuccess(response: BaseResponse<String>) {
                            if (response.isSuccess) {
                                App.instance.listenerUtils.notifyAddToMyList(
                                    MyListModel().apply {
                                        this.filmInfo = model
                                        this.chapterStart = null
                                    }, HomeFragment::class.java.name
                                )
                            }
                        }

                        override fun onLoadedFailure(error: CommonException) {

                        }

                        override fun onLoadedNoInfo() {

                        }

                        override fun onLoadedNoNetwork() {

                        }
                    })
            addDisposable(userAction)
        }
    }
}
