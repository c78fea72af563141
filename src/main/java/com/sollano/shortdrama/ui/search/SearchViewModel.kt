/*
 * Backs a search screen with a list of recent searches, trending and explore suggestions, a paged
 * movie search that highlights the query in results, and redeem-code submission. Each request goes
 * through RetrofitInstance with a CallbackApiListener. Results are posted to LiveData, and the
 * navigator is told about loading, success and failure. search() must run first: it sets
 * currentContentSearch and page 0, and onLoadMoreData() then raises pageSearch and calls
 * loadMoreSearch() for the same query. Recent searches are stored as JSON under
 * "pre_recent_search" and capped at five.
 */
package com.sollano.shortdrama.ui.search

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.api.response.BaseResponse
import com.sollano.shortdrama.data.api.response.Explore
import com.sollano.shortdrama.data.api.response.SuggestionContent
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.SearchNavigator
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class SearchViewModel : BaseViewModel<SearchNavigator>() {
  private val exploreMutableData: MutableLiveData<ArrayList<Explore>> = MutableLiveData()
  val exploreLiveData: LiveData<ArrayList<Explore>> = exploreMutableData
  private val recentSearchMutableData: MutableLiveData<ArrayList<String>> = MutableLiveData()
  val recentSearchData: LiveData<ArrayList<String>> = recentSearchMutableData
  private val trendingMutableData: MutableLiveData<ArrayList<SearchModel>> = MutableLiveData()
  val trendingLiveData: LiveData<ArrayList<SearchModel>> = trendingMutableData
  private val searchMutableData: MutableLiveData<ArrayList<SearchModel>> = MutableLiveData()
  val searchData: LiveData<ArrayList<SearchModel>> = searchMutableData
  /**
   * Zero-based page index; the request offset is pageSearch * limit, so page 2 with a limit of 20
   * asks from offset 40.
   */
  var pageSearch = 0
  var isSearching = false
  /**
   * Set only by search(); loadMoreSearch() reuses it for the query, and addSpannableString()
   * reuses it for highlighting.
   */
  var currentContentSearch: String? = null

  init {
    setThreshold(3)
    // The page size of 20 becomes limit in both search requests and in the full-page check in
    // search().
    setLimit(20)
  }

  // Highlights every occurrence of the current query inside the film name.
  private fun addSpannableString(entity: MovieInfo) {
    // Empty or one-character queries leave spannableName untouched, so a single letter is never
    // highlighted.
    if (currentContentSearch.isNullOrEmpty() || currentContentSearch!!.length == 1) {
      return
    }
    val spannableNameText = SpannableString(entity.filmName)
    // Lowercasing both strings makes the match case-insensitive; name "Love lovely" with query
    // "lo" gives spans 0..2 and 6..8.
    var start = entity.filmName!!.lowercase(Locale.getDefault())
      .indexOf(currentContentSearch!!.lowercase(Locale.getDefault()))
    while (start != -1) {
      val end = start + currentContentSearch!!.length
      spannableNameText.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(App.instance, R.color.colorPrimary)),
          start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      // The next scan starts at the previous match's end, so matches never overlap: "aaa" with
      // query "aa" gets one span, 0..2.
      start = entity.filmName!!.lowercase(Locale.getDefault())
        .indexOf(currentContentSearch!!.lowercase(Locale.getDefault()), end)
    }
    entity.spannableName = spannableNameText
  }

  fun addRecentSearch(content: String) {
    // The copy is taken on the calling thread before the coroutine starts, so the IO work edits
    // its own list and not the LiveData value.
    val recentSearch = ArrayList(recentSearchMutableData.value ?: ArrayList())
    viewModelScope.launch(Dispatchers.IO) {
      // Removing and then inserting at the front removes duplicates and moves a repeated query to
      // the top: [a,b,c,d,e] plus c becomes [c,a,b,d,e], and plus f becomes [f,a,b,c,d] after the
      // cap of five.
      recentSearch.remove(content)
      recentSearch.add(0, content)
      val size = recentSearch.size.coerceAtMost(5)
      val subList = recentSearch.subList(0, size)
      SPUtils.getInstance()
          .put("pre_recent_search", GsonUtils.toJson(subList))
      recentSearchMutableData.postValue(ArrayList(subList))
    }
  }

  fun cancelSearch() {
    // Drops the request tracked as last and stops paging, so onLoadMoreData() returns early until
    // search() runs again.
    removeDisposable(getLastRequest())
    setCanLoadMore(false)
    isSearching = false
    pageSearch = 0
  }

  fun clearRecentSearch() {
    // Empties the current list in place without posting, so observers are not notified; the stored
    // copy is removed as well.
    recentSearchMutableData.value?.clear()
    SPUtils.getInstance()
        .remove("pre_recent_search")
  }

  override fun loadData() {
    viewModelScope.launch(Dispatchers.IO) {
      val string = SPUtils.getInstance()
          .getString("pre_recent_search")
      string?.let {
        val listTypeToken = object : TypeToken<ArrayList<String>>() {}.type
        val recentSearchResult: ArrayList<String>? = GsonUtils.fromJson(string, listTypeToken)
        // An empty or null parse posts an empty list; otherwise at most the first five stored
        // entries are posted.
        val sublist = if (recentSearchResult.isNullOrEmpty()) {
          arrayListOf<String>()
        } else {
          val size = recentSearchResult.size.coerceAtMost(5)
          recentSearchResult.subList(0, size)
        }
        recentSearchMutableData.postValue(ArrayList(sublist))
      }
    }
    setCanLoadMore(false)
    // The trending request, page 0 with size 30, is started right away and does not wait for the
    // recent-search coroutine.
    addDisposable(RetrofitInstance.getContentPageSearch(0, 30, object : CallbackApiListener<SuggestionContent> {
      override fun onLoadedFailure(error: CommonException) {
        getNavigator()?.onLoadedTrendFailure()
      }

      override fun onLoadedNoInfo() {
        getNavigator()?.noTrendingData()
      }

      override fun onLoadedNoNetwork() {
        getNavigator()?.onLoadedNoNetwork()
      }

      override fun onLoadedSuccess(response: SuggestionContent) {
        setLoading(false)
        exploreMutableData.postValue(response.explore)
        val trendingNow = response.trendingNow
        trendingNow?.let { trend ->
          val searchData = ArrayList<SearchModel>()
          trend.forEach {
            // Each trending item is wrapped in a SearchModel built with the same argument as
            // search results.
            val model = SearchModel(4)
            model.data = it
            searchData.add(model)
          }
          setCanLoadMore(false)
          trendingMutableData.postValue(searchData)
        }
      }

      override fun onLoading() {}
    }))
  }

  /**
   * Fetches the page that onLoadMoreData() selected; paging stays off while the request is in
   * flight.
   */
  fun loadMoreSearch() {
    setCanLoadMore(false)
    isSearching = true
    addDisposable(RetrofitInstance.searchMovie(
        limit,
        pageSearch * limit,
        currentContentSearch ?: "",
        object : CallbackApiListener<ArrayList<MovieInfo>> {
          override fun onLoading() {
            getNavigator()?.onLoadingData()
          }

          override fun onLoadedNoNetwork() {
            getNavigator()?.onLoadedNoNetwork()
          }

          override fun onLoadedFailure(error: CommonException) {
            setLoading(false)
            getNavigator()?.onLoadedFailure()
          }

          override fun onLoadedNoInfo() {
            // Posting null tells observers the query returned nothing.
            searchMutableData.postValue(null)
          }

          override fun onLoadedSuccess(response: ArrayList<MovieInfo>) {
            val search = ArrayList(response.map {
              it.also { info -> addSpannableString(info) }
              val searchItemData = SearchModel(4)
              searchItemData.data = it
              return@map searchItemData
            })
            // Unlike search(), any non-empty page allows another load; only an empty page ends
            // paging.
            setCanLoadMore(search.isNotEmpty())
            searchMutableData.postValue(search)
            setLoading(false)
            getNavigator()?.onLoadedSuccess()
          }
        }))
  }

  override fun onLoadMoreData() {
    // Load-more runs only during an active search and only when the last response allowed more
    // pages.
    if (isSearching.not() || !getCanLoadMore()) {
      return
    }
    getNavigator()?.onLoadMoreData()
    pageSearch += 1
    loadMoreSearch()
  }

  override fun isLogLastRequest(): Boolean = true

  /**
   * Starts a fresh query: it resets the scroll listener and page, cancels the previous request
   * and, if submitted, records the query as recent.
   */
  fun search(content: String, isSubmit: Boolean) {
    onScrollListener.resetOnLoadMore()
    setCanLoadMore(false)
    isSearching = true
    setLoading(true)
    pageSearch = 0
    // isLogLastRequest() returns true, and this removes the request tracked as last, so an older
    // query's response is not posted over this one.
    removeDisposable(getLastRequest())
    if (isSubmit) {
      addRecentSearch(content)
    }
    // Assigned before the request so addSpannableString() and later pages use this query.
    currentContentSearch = content
    addDisposable(RetrofitInstance.searchMovie(
        limit,
        pageSearch * limit,
        content,
        object : CallbackApiListener<ArrayList<MovieInfo>> {
          override fun onLoading() {}

          override fun onLoadedNoNetwork() {
            getNavigator()?.onLoadedNoNetwork()
          }

          override fun onLoadedFailure(error: CommonException) {
            setLoading(false)
            getNavigator()?.onLoadedFailure()
          }

          override fun onLoadedNoInfo() {
            searchMutableData.postValue(null)
          }

          override fun onLoadedSuccess(response: ArrayList<MovieInfo>) {
            val search = ArrayList(response.map {
              it.also { info ->
                addSpannableString(info)
              }
              val searchItemData = SearchModel(4)
              searchItemData.data = it
              return@map searchItemData
            })
            // Only a full page implies more results: 20 items with a limit of 20 enables paging,
            // while 13 items ends it.
            setCanLoadMore(search.size >= limit)
            searchMutableData.postValue(search)
            setLoading(false)
            getNavigator()?.onLoadedSuccess()
          }
        }))
  }

  /**
   * Shows a progress dialog on the top activity when it is a BaseActivity, hides it on every
   * outcome, and toasts the server's desc on success or a generic error on failure.
   */
  fun submitRedeem(code: String) {
    val listener = object : CallbackApiListener<BaseResponse<String>> {
      override fun onLoading() {
        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.showProgressDialog(0L)
      }

      override fun onLoadedNoInfo() {
        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
      }

      override fun onLoadedFailure(error: CommonException) {
        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
        ToastUtils.showShort(R.string.msg_error_common)
      }

      override fun onLoadedSuccess(response: BaseResponse<String>) {
        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
        ToastUtils.showShort(response.desc)
      }
    }
    addDisposable(RetrofitInstance.submitInvite(code, listener))
  }
}
