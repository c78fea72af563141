/*
 * Loads the home sections for tabId, reshapes them, and pages a separate "recommend" section into
 * its own LiveData. loadData fetches the sections and cuts types 1 and 22 down to six movies each.
 * A type 25 section is either split into two-movie rows appended at the end of the list, or, when
 * it arrives empty, kept in tabModel so loadRecommend can page it by offset and limit. isEmptyData
 * looks at both LiveData values to choose the navigator state. The ViewModel registers as an auth
 * listener in init and unregisters in onCleared, and a login triggers a refresh.
 */
package com.sollano.shortdrama.ui.home_new

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.interfaces.listener.AuthListener
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel
import com.sollano.shortdrama.utils.Log

class HomeNewViewModel : BaseViewModel<RecyclerNavigator>(), AuthListener {
    var tabId = 0
    private val dataLazy = lazy { MutableLiveData<ArrayList<TabHomeModel>>() }
    val data: MutableLiveData<ArrayList<TabHomeModel>> by dataLazy

    /**
     * The same list instance is cleared, refilled and assigned to data on each successful load.
     */
    private val tabList = arrayListOf<TabHomeModel>()

    private val dataRecommendLazy = lazy { MutableLiveData<ArrayList<TabHomeModel>>() }
    val dataRecommend: MutableLiveData<ArrayList<TabHomeModel>> by dataRecommendLazy

    /**
     * Non-null only when the last load returned a type 25 section without content; loadRecommend
     * does nothing while it is null.
     */
    private var tabModel: TabHomeModel? = null
    /**
     * Gathers every recommend page loaded since the first page, and its size becomes the next
     * offset.
     */
    private val recommendList = arrayListOf<MovieInfo>()

    init {
        App.getInstance().listenerUtils.addAuthThenLogin(this)
    }

    override fun loadData() {
        // isLoading is set in onLoading and cleared in every outcome callback, so overlapping
        // requests are dropped.
        if (isLoading) return

        canLoadMore = false
        onScrollListener.resetOnLoadMore()

        addDisposable(RetrofitInstance.getHomeNew(tabId, object : CallbackApiListener<ArrayList<TabHomeModel>> {
            override fun onLoading() {
                isLoading = true
                // The full-screen loading state is shown only when nothing is displayed yet, so a
                // refresh keeps the current list on screen.
                if (isEmptyData()) {
                    navigator?.loadBegin()
                }
            }

            override fun onLoadedSuccess(response: ArrayList<TabHomeModel>) {
                isLoading = false

                tabList.clear()
                tabModel = null

                var recommendTabItem: TabHomeModel? = null
                var tabRecommend: ArrayList<TabHomeModel>? = null
                for (item in response) {
                    // Trimming example: ten movies take subList(0, 6) and four keep all four; the
                    // result is copied into a new list because subList is only a view of the
                    // original.
                    if (CollectionUtils.isNotEmpty(item.listContent) && (1 == item.type || 22 == item.type)) {
                        val list = arrayListOf<MovieInfo>()
                        val size = item.listContent?.size ?: 0
                        val length = size.coerceAtMost(6)
                        val temp = (item.listContent?.subList(0, length))
                        list.addAll(temp ?: arrayListOf())
                        item.listContent = list
                    } else if (25 == item.type) {
                        recommendTabItem = item

                        if (item.listContent.isNullOrEmpty()) {
                            // Recommend items are loaded later page by page
                            tabModel = item
                            canLoadMore = true
                        } else {
                            // Five movies chunk into rows of 2, 2 and 1, and only the first row
                            // carries the section title.
                            val splits = item.listContent!!.chunked(2)
                            var tabItem: TabHomeModel

                            val list = arrayListOf<TabHomeModel>()
                            splits.forEachIndexed { index, items ->
                                tabItem = TabHomeModel()
                                if (index == 0) {
                                    tabItem.title = item.title
                                }
                                tabItem.type = 25
                                tabItem.listContent = ArrayList(items)

                                list.add(tabItem)
                            }

                            tabRecommend = list
                        }
                    }
                }

                // The original type 25 entry is removed and its rows are appended, so the rows
                // always end the list wherever the section appeared in the response.
                if (recommendTabItem != null) {
                    response.remove(recommendTabItem)
                }

                tabRecommend?.let {
                    response.addAll(it)
                }

                tabList.addAll(response)
                data.value = tabList
                dataRecommend.value = null
                // When the response leaves nothing to show, recommend paging restarts from offset
                // 0; otherwise extra pages come only through load-more, which canLoadMore allows
                // only when tabModel was set.
                if (isEmptyData()) {
                    offset = 0
                    loadRecommend()
                } else {
                    ThreadUtils.runOnUiThreadDelayed({ navigator?.loadFinished() }, 300)
                }
            }

            override fun onLoadedFailure(error: CommonException) {
                isLoading = false
                if (isEmptyData()) {
                    navigator?.loadError()
                }
            }

            override fun onLoadedNoNetwork() {
                isLoading = false
                if (isEmptyData()) {
                    navigator?.loadError()
                }
            }

            override fun onLoadedNoInfo() {
                // tabModel is not reset here, so loadRecommend uses whatever the last successful
                // load left in it.
                isLoading = false

                tabList.clear()
                data.value = null
                dataRecommend.value = null
                offset = 0
                loadRecommend()
            }
        }, this))
    }

    override fun onLoadMoreData() {
        if (isLoading) return

        navigator?.showLoadMore()

        Log.d(TAG + " onLoadMoreData $offset")

        loadRecommend()
    }

    override fun onNoMoreData() {
        super.onNoMoreData()
        navigator?.showNoLoadMore()
    }

    override fun onCleared() {
        App.getInstance().listenerUtils.removeAuthListener(this)
        super.onCleared()
    }

    private fun loadRecommend() {
        // With no pending recommend section there is nothing to page, and the load-more state
        // stays disabled.
        val cTabModel = tabModel ?: return
        if (isLoading) return

        canLoadMore = false

        // On the first page the accumulator is cleared, so the offset computed after success
        // starts again from the fresh results.
        if (isFirstPage) {
            recommendList.clear()
        }

        addDisposable(
            RetrofitInstance.getListMoviesByCond(
                cTabModel.id,
                offset, limit,
                object : CallbackApiListener<ArrayList<MovieInfo>> {
                    override fun onLoading() {
                        isLoading = true
                        if (isEmptyData()) {
                            navigator?.loadBegin()
                        }
                    }

                    override fun onLoadedSuccess(response: ArrayList<MovieInfo>) {
                        isLoading = false

                        recommendList.addAll(response)
                        // A full page suggests more data: with limit 20, a reply of 20 enables
                        // load-more, and a reply of 13 stops it.
                        canLoadMore = response.size >= limit

                        val splits = response.chunked(2)
                        var tabItem: TabHomeModel

                        val tabRecommend = arrayListOf<TabHomeModel>()
                        splits.forEachIndexed { index, items ->
                            tabItem = TabHomeModel()
                            // offset is still the request offset at this point, so only the first
                            // row of the first page gets the section title.
                            if (index == 0 && offset == 0) {
                                tabItem.title = tabModel?.title
                            }
                            tabItem.type = 25
                            tabItem.listContent = ArrayList(items)

                            tabRecommend.add(tabItem)
                        }

                        // Each emission carries only the rows built from this page, not the
                        // accumulated recommend list.
                        dataRecommend.value = tabRecommend
                        // Example: pages of 20 and then 13 movies move offset to 20 and then 33.
                        offset = recommendList.size

                        if (isEmptyData()) {
                            navigator?.loadEmpty()
                        } else {
                            navigator?.loadFinished()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        if (isEmptyData()) {
                            navigator?.loadError()
                        } else {
                            navigator?.loadFinished()
                        }
                    }

                    override fun onLoadedNoNetwork() {
                        isLoading = false
                        if (isEmptyData()) {
                            navigator?.loadError()
                        } else {
                            navigator?.loadFinished()
                        }
                    }

                    override fun onLoadedNoInfo() {
                        isLoading = false
                        if (isEmptyData()) {
                            navigator?.loadEmpty()
                        } else {
                            navigator?.loadFinished()
                        }
                    }
                }, this
            )
        )
    }

    private fun isEmptyData(): Boolean {
        // Content counts as empty only when both the section list and the recommend rows are null
        // or empty.
        return data.value.isNullOrEmpty() && dataRecommend.value.isNullOrEmpty()
    }

    override fun onLogin() {
        // A login reloads the feed through the base refresh path.
        onRefreshData()
    }

    override fun onLogout() {

    }
}
