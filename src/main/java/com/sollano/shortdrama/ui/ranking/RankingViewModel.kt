/*
 * Loads the ranking tabs for tabId and turns each returned TabHomeModel into a RankingTab,
 * numbering its films from 1. It exposes the tabs, the selected tab's films and the selected index
 * as read-only LiveData for RankingFragment. Load progress and failures are reported through the
 * RecyclerNavigator. The view model registers as an AuthListener so that logging in reloads the
 * data, and it unregisters in onCleared.
 */
package com.sollano.shortdrama.ui.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.RankingTab
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel

class RankingViewModel : BaseViewModel<RecyclerNavigator>(), AuthListener {
    /**
     * Set by the fragment from its arguments before the first load and sent with every request.
     */
    var tabId = 0

    /**
     * Index of the selected tab, kept so that a reload reselects the same tab; loadData resets it
     * to 0 when it is not a valid index of tabs.
     */
    var currentPosition = 0

    private val rankingTabsData = MutableLiveData<List<RankingTab>>()
    private val rankingTabsLiveData: LiveData<List<RankingTab>>
        get() = rankingTabsData

    private val currentFilmsData = MutableLiveData<List<MovieInfo>>()
    private val currentFilmsLiveData: LiveData<List<MovieInfo>>
        get() = currentFilmsData

    private val selectedTabPositionData = MutableLiveData<Int>()
    private val selectedTabPositionLiveData: LiveData<Int>
        get() = selectedTabPositionData

    val currentFilms: LiveData<List<MovieInfo>>
        get() = currentFilmsLiveData

    val rankingTabs: LiveData<List<RankingTab>>
        get() = rankingTabsLiveData

    val selectedTabPosition: LiveData<Int>
        get() = selectedTabPositionLiveData

    /**
     * Latest converted tab list; selectTab uses it to find indices and selectFirstTab uses it to
     * pick the first tab.
     */
    private var tabs: List<RankingTab> = listOf()

    init {
        // Starts at 0 so the menu highlights its first row before any data arrives.
        selectedTabPositionData.value = 0
        App.instance.listenerUtils.addAuthThenLogin(this)
    }

    /**
     * The callbacks below use this check so that loading, error and empty states change the screen
     * only when no films are shown yet.
     */
    fun isEmptyData(): Boolean {
        val value = currentFilmsLiveData.value
        return value.isNullOrEmpty()
    }

    override fun loadData() {
        // isLoading becomes true only in the onLoading callback, so a second call is blocked only
        // after the request reports it has started.
        if (isLoading) return
        onScrollListener.resetOnLoadMore()
        addDisposable(RetrofitInstance.getHomeNew(
            tabId,
            object : CallbackApiListener<ArrayList<TabHomeModel>> {

                override fun onLoadedFailure(error: CommonException) {
                    isLoading = false
                    autoOffRefresh()
                    if (isEmptyData()) {
                        navigator?.loadError()
                    }
                }

                override fun onLoadedNoInfo() {
                    isLoading = false
                    autoOffRefresh()
                    if (isEmptyData()) {
                        navigator?.loadEmpty()
                    }
                }

                override fun onLoadedNoNetwork() {
                    isLoading = false
                    autoOffRefresh()
                    if (isEmptyData()) {
                        navigator?.loadError()
                    }
                }

                override fun onLoading() {
                    isLoading = true
                    if (isEmptyData()) {
                        navigator?.loadBegin()
                    }
                }

                override fun onLoadedSuccess(response: ArrayList<TabHomeModel>) {
                    isLoading = false
                    autoOffRefresh()
                    // Numbering restarts in each tab and is written into the MovieInfo objects
                    // themselves; a tab with three films gets rankings 1, 2 and 3. A null
                    // listContent is skipped and becomes null items.
                    tabs = response.mapIndexed { index, item ->
                        item.listContent?.forEachIndexed { indexSub, movieInfo ->
                            movieInfo.ranking = indexSub + 1
                        }
                        RankingTab(
                            id = item.id,
                            title = item.title,
                            items = item.listContent,
                            position = index
                        )
                    }

                    rankingTabsData.value = tabs
                    // For example, if tab 3 was selected and the new response has only two tabs,
                    // the selection falls back to tab 0.
                    if (currentPosition !in tabs.indices) {
                        currentPosition = 0
                    }
                    // An empty response leaves the current film list unchanged.
                    if (tabs.isNotEmpty()) {
                        selectTab(tabs[currentPosition])
                    }
                    ThreadUtils.runOnUiThreadDelayed({
                        navigator?.loadFinished()
                    }, 300)
                }
            }, this))
    }

    override fun onCleared() {
        App.instance.listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    override fun onLogin() {
        onRefreshData()
    }

    fun selectFirstTab() {
        if (tabs.isNotEmpty()) {
            selectTab(tabs[0])
        }
    }

    override fun onLogout() {}

    /**
     * Uses LiveData.setValue, so it must run on the main thread. A tab that is missing from tabs
     * gets an empty film list when its items are null, leaves the highlight as it was and sets
     * currentPosition to -1.
     */
    fun selectTab(tab: RankingTab) {
        currentFilmsData.value = tab.items ?: arrayListOf()
        // Matching by id instead of by reference finds the tab even when the caller holds an
        // object from an earlier list.
        val position = tabs.indexOfFirst { it.id == tab.id }
        if (position != -1) {
            selectedTabPositionData.value = position
        }
        currentPosition = position
    }
}
