/*
 * Provides the shared base for list screens' view models. It holds the screen's activity and
 * navigator weakly, tracks offset-based paging state and collects Rx subscriptions so they can be
 * disposed together. Each subclass implements loadData. Pull-to-refresh through onRefreshListener
 * calls onRefreshData, which resets the offset to zero, and the scroll listener calls
 * onLoadMoreData, which advances it by limit. Callers keep isLoading and canLoadMore current,
 * because the scroll listener reads both before asking for another page.
 */
package com.sollano.shortdrama.ui.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollano.shortdrama.interfaces.listener.HttpResponseApiListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.widgets.recycler.EndlessRecyclerOnScrollListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import okhttp3.Request

/**
 * Navigator is whatever callback object the screen registers; it is held only through a weak
 * reference, so the view model does not keep a finished screen alive.
 */
abstract class BaseViewModel<Navigator> :
    ViewModel(),
    HttpResponseApiListener {
    val TAG: String by lazy { javaClass.simpleName }
    open var activity: FragmentActivity?
        get() = activityRef?.get()
        set(value) {
            // Assigning null is ignored, so the previous activity stays referenced until it is
            // collected or onCleared clears it.
            value?.let {
                activityRef = WeakReference(value)
            }
        }

    private var activityRef: WeakReference<FragmentActivity>? = null

    private var navigatorRef: WeakReference<Navigator>? = null
    open fun isLogLastRequest(): Boolean = false

    open var navigator: Navigator?
        get() = navigatorRef?.get()
        set(value) {
            // As with activity, null never replaces an existing navigator.
            if (value != null)
                navigatorRef = WeakReference(value)
        }

    var isRefresh = false
    open var isLoading = false
    var canLoadMore = false
    var lastRequest: Disposable? = null
    /**
     * Paging position in items: it starts at 0, grows by limit on each load-more (0, 30, 60 with
     * the default limit) and returns to 0 on refresh.
     */
    var offset = 0
    /**
     * Read only once, when onScrollListener is first accessed, so setThreshold must be called
     * before that to take effect.
     */
    var threshold = 2
    var limit = 30

    // Subclasses and callers use both the property and the accessor forms of these members.
    @JvmName("navigatorOf") fun getNavigator(): Navigator? = navigator
    @JvmName("putNavigator") fun setNavigator(value: Navigator?) { navigator = value }
    @JvmName("loadingOf") fun isLoading(): Boolean = isLoading
    @JvmName("putLoading") fun setLoading(value: Boolean) { isLoading = value }
    var loading: Boolean
        @JvmName("loadingValue") get() = isLoading
        @JvmName("putLoadingValue") set(value) { isLoading = value }
    @JvmName("canLoadMoreOf") fun getCanLoadMore(): Boolean = canLoadMore
    @JvmName("putCanLoadMore") fun setCanLoadMore(value: Boolean) { canLoadMore = value }
    @JvmName("lastRequestOf") fun getLastRequest(): Disposable? = lastRequest
    @JvmName("offsetOf") fun getOffset(): Int = offset
    @JvmName("limitOf") fun getLimit(): Int = limit
    @JvmName("putLimit") fun setLimit(value: Int) { limit = value }
    @JvmName("putThreshold") fun setThreshold(value: Int) { threshold = value }
    private val disposables = CompositeDisposable()

    /**
     * Null is ignored; lastRequest is recorded only when isLogLastRequest returns true, so by
     * default cancelLastRequest has nothing to cancel.
     */
    fun addDisposable(disposable: Disposable?) {
        disposable?.let {
            disposables.add(disposable)
            if (isLogLastRequest()) {
                lastRequest = disposable
            }
        }
    }

    open fun autoOffRefresh() {
        (navigator as? RecyclerNavigator)?.autoOffWipeRefresh()
    }

    open fun cancelLastRequest() {
        cancelRequest(lastRequest)
    }

    open fun cancelRequest(request: Disposable?) {
        request?.let {
            removeDisposable(it)
            it.dispose()
        }
    }

    open fun isFirstPage(): Boolean {
        return (offset == 0)
    }
    val isFirstPage: Boolean @JvmName("firstPageValue") get() = isFirstPage()

    /**
     * clear disposes every tracked subscription but, unlike dispose, leaves the container usable
     * for later requests.
     */
    fun onActivityDestroyed() {
        disposables.clear()
    }

    override fun onCleared() {
        super.onCleared()
        Log.i("$TAG onCleared")
        navigatorRef?.clear()
        activityRef?.clear()
        disposables.clear()
    }

    override fun onHttpResponse(
        request: Request?,
        httpCode: Int,
        httpMessage: String?,
        response: String?,
    ) {
    }

    open fun onLoadMoreData() {
        offset += limit
        Log.d("$TAG onLoadMoreData $offset")
        loadData()
    }

    open fun onNoMoreData() {
        Log.d("$TAG onNoMoreData $offset")
    }

    private val refreshListener by lazy {
        SwipeRefreshLayout.OnRefreshListener {
            onRefreshData()
        }
    }

    val onRefreshListener: SwipeRefreshLayout.OnRefreshListener
        get() = refreshListener

    open fun onRefreshData() {
        isLoading = false
        offset = 0
        Log.d("$TAG onRefreshData")
        loadData()
    }

    private val scrollListener by lazy {
        BaseViewModelScrollListener(this@BaseViewModel, threshold)
    }
    val onScrollListener: EndlessRecyclerOnScrollListener
        get() = scrollListener
    @JvmName("onScrollListenerOf") fun getOnScrollListener(): EndlessRecyclerOnScrollListener = scrollListener

    fun removeDisposable(disposable: Disposable?) {
        disposable?.let {
            it.dispose()
            disposables.remove(disposable)
        }
    }

    abstract fun loadData()
}
