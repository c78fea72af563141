/*
 * Holds the four filter values and loads matching movies page by page, 30 per request, collecting
 * them in movieList and publishing that list through data. filterLibrary clears the list on the
 * first page and sends the request. Each callback clears isLoading, turns off the refresh spinner
 * and tells the navigator whether to show content, empty or error. countActiveFilters posts how
 * many filter values are active, for the screen's filter label. canLoadMore stays false after an
 * empty page or a failed request, which stops further paging.
 */
package com.sollano.shortdrama.ui.search.filter

import androidx.lifecycle.MutableLiveData
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel

class FilterViewModel : BaseViewModel<RecyclerNavigator>() {

    var filmType: String? = null
    var cateId: String? = null
    var yearRelease: String? = null
    var language: String? = null
    /**
     * This same instance is assigned to data on each success, so once any page loads, data.value
     * and movieList are one list.
     */
    val movieList = arrayListOf<MovieInfo>()
    val data: MutableLiveData<ArrayList<MovieInfo>> by lazy { MutableLiveData() }
    val filterCountLiveData = MutableLiveData<Int>()

    /**
     * Language counts at most once. Year and category count each non-blank comma-separated entry,
     * and language and year count only when enabled in ConfigBusiness. For example, a cateId of
     * "5,,7" splits into three parts, two of them non-blank, so it adds 2.
     */
    fun countActiveFilters() {
        var count = 0

        // Check language
        if (ConfigBusiness.getInstance().isEnableFilterLanguage() && !language.isNullOrBlank()) {
            count = 1
        }

        // Check year
        if (ConfigBusiness.getInstance().isEnableFilterYear()) {
            count += yearRelease?.takeIf { it.isNotBlank() }
                ?.split(",")
                ?.count { it.isNotBlank() }
                ?: 0
        }

        // Check category
        count += cateId?.takeIf { it.isNotBlank() }
            ?.split(",")
            ?.count { it.isNotBlank() }
            ?: 0

        // postValue may be called from any thread. Observers receive only the latest value.
        filterCountLiveData.postValue(count)
    }

    init {
        limit = 30
    }

    fun filterLibrary() {
        // Blocks further load-more triggers while this request is in flight. Only a successful
        // response turns it back on.
        canLoadMore = false
        if (isFirstPage()) {
            // Data already holds movieList after any earlier success, so this clear also makes
            // isEmptyData true. The callbacks below then treat the new first page as empty.
            movieList.clear()
            navigator?.loadBegin()
        }

        addDisposable(
            RetrofitInstance.filterLibrary(
                filmType,
                cateId,
                language,
                yearRelease,
                offset,
                limit,
                object : CallbackApiListener<ArrayList<MovieInfo>> {
                    override fun onLoadedNoInfo() {
                        isLoading = false
                        autoOffRefresh()
                        if (isEmptyData()) {
                            navigator?.loadEmpty()
                        } else {
                            navigator?.loadFinished()
                        }
                    }

                    override fun onLoading() {
                        isLoading = true
                        if (isEmptyData()) {
                            navigator?.loadBegin()
                        }
                    }

                    override fun onLoadedSuccess(response: ArrayList<MovieInfo>) {
                        isLoading = false
                        autoOffRefresh()
                        // This response is appended to movieList's contents, and data receives
                        // the same object each time.
                        if (isFirstPage()) {
                            movieList.clear()
                        }
                        movieList.addAll(response)
                        // An empty page ends paging, and a non-empty page allows one more request.
                        canLoadMore = response.isNotEmpty()
                        data.value = movieList
                        if (isEmptyData()) {
                            navigator?.loadEmpty()
                        } else {
                            navigator?.loadFinished()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        isLoading = false
                        autoOffRefresh()
                        // When items are already on screen, a failed later page only hides the
                        // footer, through loadFinished.
                        if (isEmptyData()) {
                            navigator?.loadError()
                        } else {
                            navigator?.loadFinished()
                        }
                    }

                    override fun onLoadedNoNetwork() {
                        // Apart from the listener's default handling, only the refresh spinner is
                        // turned off here.
                        super.onLoadedNoNetwork()
                        autoOffRefresh()
                    }

                },
                this
            )
        )
    }

    fun isEmptyData(): Boolean {
        // This reads data rather than movieList, so it is true before the first success, while the
        // value is still null.
        return data.value.isNullOrEmpty()
    }

    override fun loadData() {
        if (isLoading) {
            return
        }
        // The scroll listener's load-more state is reset before a fresh load.
        onScrollListener.resetOnLoadMore()
        filterLibrary()
    }

    override fun onLoadMoreData() {
        // The footer appears before the base class requests the next page.
        navigator?.showLoadMore()
        super.onLoadMoreData()
    }
}
