/*
 * Runs the search screen: with an empty query it shows recent searches, explore entries and
 * trending titles, and once text is typed it shows pages of results. Each text change posts
 * message 1 to SearchHandler on the main looper. The handler reads the trimmed text and either
 * submits it as a redeem code or asks the view model to search. Results come back through the
 * LiveData observers set in initView and through the SearchNavigator callbacks, which switch
 * multiStatusView between loading, content, empty, error and no-network. updateContentState and
 * addTrendingSection rebuild the empty-query rows in adapter.allItemsNew. A native ad loaded in
 * onResume for non-VIP users is kept on the adapter, and the first one triggers a rebuild so an ad
 * row can be placed among the trending items.
 */
package com.sollano.shortdrama.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsCommon
import com.sollano.shortdrama.ads.AdsNativeHelper
import com.sollano.shortdrama.ads.NativeAdsListener
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.response.Explore
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.FragmentSearchBinding
import com.sollano.shortdrama.databinding.LayoutEmptyCommonBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.listener.SearchNavigator
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.category.CategoryActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import unnamed.SearchResultHandler

class SearchFragment : BaseFragment<FragmentSearchBinding, SearchViewModel>(),
    TextWatcher, SearchAdapter.SearchAdapterListener, SearchNavigator {
    /**
     * Trending entries shown under the trending title row when the query is empty;
     * updateContentState, addTrendingSection and onLoadedNoNetwork read it to decide what to show.
     */
    var trendingList: ArrayList<Any>? = null

    private var lastQuery: String? = null
    /**
     * Reset to false on every text change and on clear; while true, clickItemSearch does not add
     * the tapped film's name to recent searches.
     */
    private var skipRecordSearch: Boolean = false
    /**
     * Cached from AccountBusiness in onResume, so the ad listener can drop an ad that arrives
     * after the account became VIP.
     */
    private var isVip: Boolean = false

    /**
     * isAdLoading stops onResume from starting a second load; isNativeAdShown stops reloading
     * after an ad was shown and is reset on failure or close.
     */
    private var isAdLoading: Boolean = false
    private var isNativeAdShown: Boolean = false
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and may touch binding and
     * the view model directly.
     */
    private val handler by lazy { SearchHandler(this, Looper.getMainLooper()) }

    /**
     * Single header rows for the recent (type 0) and explore (type 1) sections, reused so
     * updateContentState can reinsert the same object.
     */
    val recentSearchModel: SearchModel by lazy { SearchModel(0) }
    val exploreModel: SearchModel by lazy { SearchModel(1) }
    private val searchItems = arrayListOf<Any>()

    val adapter by lazy { SearchAdapter(this) }
    private val nativeAdHelper by lazy { AdsNativeHelper() }

    companion object {
        fun newInstance() = SearchFragment().apply {
            arguments = Bundle()
        }
    }

    override fun initViewBinding() = FragmentSearchBinding.inflate(layoutInflater)

    /**
     * A non-empty KEY_DATA argument becomes the search box hint; newInstance passes an empty
     * Bundle, so by default the layout hint stays.
     */
    override fun initData() {
        arguments?.let {
            val dataArg = it.getString(Constants.KEY_DATA)
            if (!dataArg.isNullOrEmpty()) {
                binding.edtSearch.hint = dataArg
            }
        }

        // Registered here and removed in onDestroyView; clickContentSearch detaches it briefly
        // while it sets text itself.
        binding.edtSearch.addTextChangedListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // The empty view is centered in multiStatusView with a search icon and message, then
        // loading is shown until the first data arrives.
        val emptyBinding =
            LayoutEmptyCommonBinding.inflate(layoutInflater, binding.multiStatusView, false)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        emptyBinding.icEmpty.setImageResource(R.drawable.ic_empty_search)
        emptyBinding.tvEmpty.setText(R.string.seem_can_not_any_film)
        binding.multiStatusView.showEmpty(emptyBinding.root, lp, false)
        binding.multiStatusView.showLoading()

        // Set before loadData runs so the navigator callbacks below can reach this fragment.
        viewModel.setNavigator(this)

        binding.apply {
            rvContent.layoutManager = LinearLayoutManager(requireContext())
            rvContent.isNestedScrollingEnabled = true
            rvContent.setHasFixedSize(true)
            rvContent.adapter = adapter
            rvContent.addItemDecoration(LinearItemDecoration(SizeUtils.dp2px(16f)))
            rvContent.addOnScrollListener(viewModel.onScrollListener)
            // The sections and result pages are placed by SearchResultHandler: mode 0 recent, 1
            // explore, 2 trending, 3 a page of results.
            viewModel.recentSearchData.observe(viewLifecycleOwner) {
                SearchResultHandler(this@SearchFragment, 0)(it)
            }
            viewModel.exploreLiveData.observe(viewLifecycleOwner) {
                SearchResultHandler(this@SearchFragment, 1)(it)
            }
            viewModel.trendingLiveData.observe(viewLifecycleOwner) {
                SearchResultHandler(this@SearchFragment, 2)(it)
            }
            // If the box was cleared before a result page arrived, the page is discarded and the
            // empty-query sections are restored instead.
            viewModel.searchData.observe(viewLifecycleOwner) { list ->
                if (!isHasContentSearch()) {
                    updateContentState()
                    return@observe
                }
                SearchResultHandler(this@SearchFragment, 3)(list)
            }

            edtSearch.requestFocus()

            // The keyboard is opened 500 ms after focus is requested rather than at once.
            edtSearch.postDelayed({ KeyboardUtils.showSoftInput(edtSearch) }, 500)

            // Hides the keyboard on touch-down only; returning false leaves the event to the
            // RecyclerView, so scrolling still works.
            rvContent.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(edtSearch)
                }
                return@setOnTouchListener false
            }

            // The IME search key records a non-empty query in recents and searches with true,
            // unlike typing, which passes false; the action is consumed even when the query is
            // empty.
            edtSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val queryArg = getContentSearch()
                    KeyboardUtils.hideSoftInput(v)
                    if (queryArg.isNotEmpty()) {
                        viewModel.addRecentSearch(queryArg)
                        viewModel.search(queryArg, true)
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            multiStatusView.showLoading()
            viewModel.loadData()

            // setText("") already runs onTextChanged's empty branch; message 1 is then sent at
            // once, so the handler sees empty text and shows content.
            icClear.setOnClickListener {
                skipRecordSearch = false
                edtSearch.setText("")
                handler.removeMessages(1)
                handler.sendEmptyMessage(1)
            }

            icBack.setOnClickListener { activity?.onBackPressed() }
        }
    }

    override fun retryLoadData() {

    }

    /**
     * A VIP account drops any stored ad and skips loading. Otherwise a load starts only if no ad
     * is shown or loading, ads are forced, the app is not in review, no-ads is off and a native
     * unit id is configured.
     */
    override fun onResume() {
        super.onResume()

        isVip = AccountBusiness.instance.isVip
        if (isVip) {
            isNativeAdShown = false
            adapter.nativeAdView = null
            return
        }

        if (!isNativeAdShown && !isAdLoading && !isVip && AdsCommon.isForceShowAd()
            && !App.instance.isAppReview && !AccountBusiness.instance.isNoAds
            && ConfigBusiness.instance.nativeAdUnitId.isNotEmpty()
        ) {
            nativeAdHelper.loadNativeAd(LoadNativeAdListener(this))
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    /**
     * For non-empty text any pending message is removed before posting a new one, so several
     * changes that arrive before the queue runs end in a single search. Empty text clears the
     * list, cancels the search, hides load-more and restores the sections.
     */
    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        skipRecordSearch = false
        // With no results yet, the section rows are cleared so they are not mixed with the result
        // page that follows.
        if (viewModel.searchData.value.isNullOrEmpty()) {
            clearAdapter()
        }
        if (!p0.isNullOrEmpty()) {
            visible(binding.icClear)
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 0)
        } else {
            gone(binding.icClear)
            clearAdapter()
            viewModel.cancelSearch()
            gone(binding.layoutLoadMore)
            handler.removeMessages(1)
            updateContentState()
        }
    }

    /**
     * Builds a fresh MovieInfo from the listed fields only; other fields keep their defaults. If
     * copying throws, null is passed on to analytics and the player.
     */
    override fun clickItemSearch(data: Any?) {
        if (data is SearchModel && data.data is MovieInfo) {
            val movie = try {
                (data.data as? MovieInfo)?.let { tmp ->
                    MovieInfo().apply {
                        filmId = tmp.filmId
                        filmName = tmp.filmName
                        filmDesc = tmp.filmDesc
                        filmImage = tmp.filmImage
                        totalChapter = tmp.totalChapter
                        totalView = tmp.totalView
                        totalSave = tmp.totalSave
                        listCate = tmp.listCate
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Only a tap made while a query is typed is recorded, so taps on the empty-query
            // sections do not add recents.
            if (isHasContentSearch() && skipRecordSearch.not()) {
                val name = movie?.filmName ?: ""
                if (name.isNotEmpty()) {
                    viewModel.addRecentSearch(name)
                }
            }
            FirebaseAnalyticsUtil.clickMedia("click_item_search", movie, "search")
            openPlayerMovie(activity, movie, Constants.LogView.Source.Search)
        }
    }

    /**
     * An Explore entry opens CategoryActivity with type 2 and the search bar hidden, and returns.
     * A String fills the box and starts a search.
     */
    override fun clickContentSearch(data: Any?) {
        if (data is Explore) {
            val bundle = Bundle().apply {
                putLong(Constants.KEY_ID, data.id)
                putInt(Constants.KEY_TYPE, 2)
                putString(Constants.KEY_TITLE, data.name)
                putBoolean("hide_search", true)
            }

            ActivityUtils.startActivity(bundle, CategoryActivity::class.java)
            return
        }

        clearAdapter()

        val content = if (data is String) {
            data
        } else (data as Explore).name

        // The listener is detached while the text is set, so onTextChanged does not post a second
        // search over the one started below.
        binding.edtSearch.removeTextChangedListener(this)
        binding.edtSearch.setText(content)
        binding.edtSearch.setSelection(content.length)
        viewModel.search(content, true)
        binding.edtSearch.addTextChangedListener(this)
        visible(binding.icClear)
    }

    /**
     * Expects the recent row at position 0, where updateContentState always inserts it.
     */
    override fun clearRecentSearch() {
        recentSearchModel.data = null
        adapter.allItemsNew.removeAt(0)
        adapter.notifyItemRemoved(0)
        viewModel.clearRecentSearch()
    }

    /**
     * Does nothing while a query is typed. Example with an empty adapter, recent data, three
     * explore entries and five trending items: recent goes to 0, explore to 1, then the trending
     * title and items are appended.
     */
    private fun updateContentState() {
        if (isHasContentSearch()) {
            return
        }

        // Nothing to show in any section: empty if the device is connected, otherwise no-network.
        if (trendingList.isNullOrEmpty() && exploreModel.data.run {
                this == null || (this as? ArrayList<*>).isNullOrEmpty()
            } && recentSearchModel.data == null) {
            if (NetworkUtils.isConnected()) {
                binding.multiStatusView.showEmpty()
            } else {
                binding.multiStatusView.showNoNetwork()
            }
            return
        } else {
            binding.multiStatusView.showContent()
        }

        // Inserts the recent row only if row 0 is not already type 0, so repeated calls do not
        // duplicate it; row 0 must be a SearchModel.
        if (recentSearchModel.data != null && !isHasContentSearch() &&
            (adapter.allItemsNew.size == 0 || (adapter.allItemsNew[0] as SearchModel).type != 0)
        ) {
            adapter.allItemsNew.add(0, recentSearchModel)
            adapter.notifyItemInserted(0)
        }

        if (exploreModel.data != null && (exploreModel.data as ArrayList<*>).isNotEmpty()) {
            if (recentSearchModel.data != null) {
                // Explore goes at 1 after the recent row, or at 0 when there are no recents,
                // unless a type 1 row already sits at that index in adapter.allItems.
                if (!isHasContentSearch() && (adapter.allItemsNew.size == 1 || !adapter.allItems.isEmpty() && (adapter.allItems[1] as SearchModel).type != 1)) {
                    adapter.allItemsNew.add(1, exploreModel)
                    adapter.notifyItemInserted(1)
                }
            } else if (!isHasContentSearch()
                && (adapter.allItemsNew.size == 0 || !adapter.allItems.isEmpty() && (adapter.allItems[0] as SearchModel).type != 1)
            ) {
                adapter.allItemsNew.add(0, exploreModel)
                adapter.notifyItemInserted(0)
            }
        }

        addTrendingSection()
    }

    /**
     * Appends at the end and notifies the inserted range from the previous item count. Example:
     * five trending items plus an ad give title, two items, ad, then three items; with a single
     * item the list size is 2, so the ad row is appended last. Only SearchModel entries reach the
     * adapter.
     */
    fun addTrendingSection() {
        if (!trendingList.isNullOrEmpty() && !isHasContentSearch()) {
            val oldSize = adapter.itemCount
            val trendingContentList = arrayListOf<Any>()
            val titleClear = SearchModel(2).apply { this.data = getString(R.string.trending_now) }
            trendingContentList.add(titleClear)
            trendingContentList.addAll(trendingList!!)
            if (adapter.nativeAdView != null) {
                if (trendingContentList.size > 3) {
                    trendingContentList.add(3, SearchModel(5))
                } else {
                    trendingContentList.add(SearchModel(5))
                }
            }
            adapter.allItemsNew.addAll(trendingContentList.filterIsInstance<SearchModel>())
            adapter.notifyItemRangeInserted(oldSize, adapter.itemCount - oldSize)
        }
    }

    /**
     * Trimmed query text, or "" when the box has no text.
     */
    fun getContentSearch() = binding.edtSearch.text?.trim()?.toString() ?: ""

    /**
     * True when the box holds any non-whitespace character; "  " counts as empty.
     */
    fun isHasContentSearch() = !binding.edtSearch.text?.trim().isNullOrEmpty()


    private fun clearAdapter() {
        adapter.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows empty only when no query is typed and the list has no rows.
     */
    override fun noTrendingData() {
        if (!isHasContentSearch() && adapter.itemCount == 0 && adapter.itemCount == 0) {
            binding.multiStatusView.showEmpty()
        }
    }

    /**
     * Loading covers the screen only when no rows are shown yet; later pages rely on
     * layoutLoadMore.
     */
    override fun onLoadingData() {
        if (adapter.itemCount == 0) {
            binding.multiStatusView.showLoading()
        }
    }

    override fun onLoadedSuccess() {
        binding.multiStatusView.showContent()
        gone(binding.layoutLoadMore)
    }

    override fun onLoadedNoData() {
        if (adapter.itemCount == 0) {
            binding.multiStatusView.showEmpty()
        }
        gone(binding.layoutLoadMore)
    }

    /**
     * With a typed query, no-network is always shown; with an empty query only when neither
     * trending nor explore data exists.
     */
    override fun onLoadedNoNetwork() {
        if (isHasContentSearch()) {
            binding.multiStatusView.showNoNetwork()
        } else {
            if (trendingList.isNullOrEmpty() && exploreModel.data.run {
                    this == null || (this as ArrayList<*>).isEmpty()
                }) {
                binding.multiStatusView.showNoNetwork()
            }
        }
    }

    /**
     * An error covers the screen only when no rows are shown, so a failed later page keeps the
     * list visible.
     */
    override fun onLoadedFailure() {
        if (adapter.itemCount == 0) {
            binding.multiStatusView.showError()
        }
    }

    override fun onLoadedTrendFailure() {
        if (!isHasContentSearch() && adapter.itemCount == 0 && adapter.itemCount == 0) {
            binding.multiStatusView.showError()
        }
    }

    override fun onLoadMoreData() {
        visible(binding.layoutLoadMore)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.edtSearch.removeTextChangedListener(this)
    }

    /**
     * Handles every message the same way: text of exactly lengthInviteCode characters starting
     * with prefixInviteCode goes to submitRedeem instead of a search.
     */
    class SearchHandler(
        private val context: SearchFragment,
        looper: Looper,
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            val txtSearch = context.getContentSearch()

            if (txtSearch.isNotEmpty()) {
                if (txtSearch.length == ConfigBusiness.instance.lengthInviteCode
                    && txtSearch.startsWith(ConfigBusiness.instance.prefixInviteCode)
                ) {
                    context.viewModel.submitRedeem(txtSearch)
                    return
                }
                context.viewModel.search(context.getContentSearch(), false)
            } else {
                // Text cleared before the message ran, so the loading state is replaced by
                // content.
                context.binding.multiStatusView.showContent()
            }
        }
    }

    /**
     * Tracks ad state in the fragment's flags and stores a shown ad on the adapter.
     */
    class LoadNativeAdListener(private val context: SearchFragment) : NativeAdsListener {
        override fun onAdLoading() {
            context.isAdLoading = true
        }

        override fun onAdLoaded() {
            context.isAdLoading = false
        }

        override fun onAdLoadFailed() {
            context.isAdLoading = false
            context.isNativeAdShown = false

            // The ad row is removed from the adapter only when isCanShowDialog allows.
            if (context.isCanShowDialog()) {
                context.adapter.nativeAdView = null
                context.adapter.notifyDataSetChanged()
            }
        }

        override fun onAdShow(nativeAdView: MaxNativeAdView?, maxAd: MaxAd?) {

        }

        /**
         * Takes only the first ad while not VIP. If it is the first stored ad and the query is
         * empty, the rows are rebuilt so addTrendingSection can place the ad row; otherwise only
         * the stored ad changes.
         */
        override fun onAdShow(nativeAd: NativeAd?) {
            if (!context.isNativeAdShown && !context.isVip) {
                context.isNativeAdShown = true
                if (context.isCanShowDialog()) {
                    val isFirst = context.adapter.nativeAdView == null
                    context.adapter.nativeAdView = nativeAd
                    if (isFirst && !context.isHasContentSearch()) {
                        context.clearAdapter()
                        context.updateContentState()
                    }
                }
            }
        }

        override fun onAdShowFailed() {
            context.isNativeAdShown = false
        }

        override fun onAdClosed() {
            context.isNativeAdShown = false
        }

        override fun getPlacement(): String {
            return "Search"
        }
    }
}
