/*
 * Loads one page of MovieInfo items for a category screen and publishes it through a LiveData that
 * the screen observes. loadData checks the paging state from BaseViewModel, then picks one of
 * three RetrofitInstance endpoints by type and passes id, offset and limit. Each endpoint's
 * callback clears the loading flag, stops the refresh indicator and moves the RecyclerNavigator to
 * begin, empty, finished or error. Which state it picks depends on whether data already holds
 * items. movies is the single list that data exposes, and a successful response replaces its
 * contents.
 */
package com.sollano.shortdrama.ui.category

import androidx.lifecycle.MutableLiveData

import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseViewModel

class CategoryViewModel : BaseViewModel<RecyclerNavigator>() {

    /**
     * Selects the endpoint in loadData: -2 for recommended, 2 for category, and anything else,
     * including the default -1, for the condition query.
     */
    var type : Int = -1
    /**
     * Sent to the category and condition endpoints only. The recommended branch never reads it.
     */
    var id : Long = -1
    /**
     * Every successful load assigns the same movies instance, so observers keep receiving one
     * shared ArrayList.
     */
    val data by lazy { MutableLiveData<ArrayList<MovieInfo>>() }
    /**
     * Cleared on the first page and on every success. Because data points at this list, clearing
     * it also makes isEmptyData true.
     */
    val movies : ArrayList<MovieInfo> = arrayListOf()

    init {
        // Every request in loadData passes this page size of 30 as its limit.
        setLimit(30)
    }
    /**
     * True when data was never set or the shared list is currently empty. The callbacks use it to
     * choose between full-screen states and leaving the shown list alone.
     */
    fun isEmptyData(): Boolean {
        return data.value.isNullOrEmpty()
    }

    override fun loadData() {
        // Prevents overlapping requests. The flag is raised in onLoading and lowered in every
        // terminal callback.
        if (isLoading()) return
        getOnScrollListener().resetOnLoadMore()
        // Load-more stays disabled until a success decides, from the response size, whether
        // another page may be requested.
        setCanLoadMore(false)
        if (isFirstPage()) {
            // Clearing the list that data already references blanks the current content, so later
            // callbacks treat the screen as empty.
            movies.clear()
            getNavigator()?.loadBegin()
        }
        // -2: recommended list, 2: list by category, any other type: list by condition
        when(type){
            -2 -> {
                // The recommended endpoint is called without id.
                addDisposable(RetrofitInstance.getListMoviesRecommend(getOffset(), getLimit(), object : CallbackApiListener<ArrayList<MovieInfo>> {
                    override fun onLoading() {
                        setLoading(true)
                        // The full loading state is shown only when nothing is displayed.
                        // Otherwise the existing list stays visible.
                        if(isEmptyData()){
                            getNavigator()?.loadBegin()
                        }
                    }

                    override fun onLoadedSuccess(response: ArrayList<MovieInfo>) {
                        setLoading(false)
                        autoOffRefresh()
                        movies.clear()
                        movies.addAll(response)
                        // A page of 30 items enables load-more, while an empty page of 0 turns
                        // paging off.
                        setCanLoadMore(response.size > 0)
                        data.value = (movies)
                        if(isEmptyData()){
                            getNavigator()?.loadEmpty()
                        }else{
                            getNavigator()?.loadFinished()
                        }
                    }

                    // In this branch, a no-info result with items already shown sends no navigator
                    // call, whereas the other two branches call loadFinished.
                    override fun onLoadedNoInfo() {
                        setLoading(false)
                        autoOffRefresh()
                        if(isEmptyData()){
                            getNavigator()?.loadEmpty()
                        }
                    }

                    // A network failure shows the error state only when the list is empty.
                    override fun onLoadedNoNetwork() {
                        setLoading(false)
                        autoOffRefresh()
                        if(isEmptyData()){
                            getNavigator()?.loadError()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        setLoading(false)
                        autoOffRefresh()
                        if(isEmptyData()){
                            getNavigator()?.loadError()
                        }
                    }
                }))
            }
            // Lists titles for category id. The callbacks match the recommended branch, except
            // that every non-success result with data present ends in loadFinished.
            2 -> {
                addDisposable(RetrofitInstance.getListMoviesByCate(id, getOffset(), getLimit(), object : CallbackApiListener<ArrayList<MovieInfo>> {
                    override fun onLoading() {
                        setLoading(true)
                        if(isEmptyData()){
                            getNavigator()?.loadBegin()
                        }
                    }

                    override fun onLoadedSuccess(response: ArrayList<MovieInfo>) {
                        setLoading(false)
                        autoOffRefresh()
                        movies.clear()
                        movies.addAll(response)
                        setCanLoadMore(response.size > 0)
                        data.value = (movies)
                        if(isEmptyData()){
                            getNavigator()?.loadEmpty()
                        }else{
                            getNavigator()?.loadFinished()
                        }
                    }

                    override fun onLoadedNoInfo() {
                        setLoading(false)
                        autoOffRefresh()
                        if(isEmptyData()){
                            getNavigator()?.loadEmpty()
                        }else{
                            getNavigator()?.loadFinished()
                        }
                    }

                    override fun onLoadedNoNetwork() {
                        setLoading(false)
                        autoOffRefresh()
                        if(isEmptyData()){
                            getNavigator()?.loadError()
                        }else{
                            getNavigator()?.loadFinished()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        setLoading(false)
                        autoOffRefresh()
                        if(isEmptyData()){
                            getNavigator()?.loadError()
                        }else{
                            getNavigator()?.loadFinished()
                        }
                    }
                }))
            }
            else -> {
                // Handles every type other than -2 and 2 by querying with id as the condition.
                addDisposable(RetrofitInstance.getListMoviesByCond(id, getOffset(), getLimit(), object : CallbackApiListener<ArrayList<MovieInfo>> {
                    override fun onLoading() {
                        setLoading(true)
                        if(isEmptyData()){
                            getNavigator()?.loadBegin()
                        }
                    }

                    override fun onLoadedSuccess(response: ArrayList<MovieInfo>) {
                        setLoading(false)
                        autoOffRefresh()
                        movies.clear()
                        movies.addAll(response)
                        setCanLoadMore(response.size > 0)
                        data.value = (movies)
                        if(isEmptyData()){
                            getNavigator()?.loadEmpty()
                        }else{
                            getNavigator()?.loadFinished()
                        }
                    }

                    override fun onLoadedNoInfo() {
                        setLoading(false)
                        autoOffRefresh()
                        if(isEmptyData()){
                            getNavigator()?.loadEmpty()
                        }else{
                            getNavigator()?.loadFinished()
                        }
                    }

                    override fun onLoadedNoNetwork() {
                        setLoading(false)
                        autoOffRefresh()
                        if(isEmptyData()){
                            getNavigator()?.loadError()
                        }else{
                            getNavigator()?.loadFinished()
                        }
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        setLoading(false)
                        autoOffRefresh()
                        if(isEmptyData()){
                            getNavigator()?.loadError()
                        }else{
                            getNavigator()?.loadFinished()
                        }
                    }
                }))
            }
        }

    }

    /**
     * Shows the load-more footer before handing control to BaseViewModel's own load-more handling.
     */
    override fun onLoadMoreData() {
        getNavigator()?.showLoadMore()
        super.onLoadMoreData()
    }
}
