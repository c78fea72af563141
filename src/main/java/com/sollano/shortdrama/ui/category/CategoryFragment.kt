/*
 * Shows one category's films in a two-column staggered grid, paged by CategoryViewModel. Arguments
 * from the bundle configure both the adapter and the view model. The fragment then observes the
 * view model's data and starts the first load. The view model reports progress through the
 * RecyclerNavigator callbacks, which switch the multi-status view, the pull-to-refresh spinner and
 * the load-more footer. On resume, an eligible user gets a native ad request. The first ad shown
 * is stored in the adapter, and a placeholder item is inserted into the list to hold it.
 */
package com.sollano.shortdrama.ui.category

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsCommon
import com.sollano.shortdrama.ads.AdsNativeHelper
import com.sollano.shortdrama.ads.NativeAdsListener
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.BaseModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.FragmentCategoryBinding
import com.sollano.shortdrama.interfaces.listener.CategoryAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnTabHomeListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.StaggeredSpacingItemDecoration

import com.google.android.gms.ads.nativead.NativeAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import unnamed.CallbackDispatcher3

class CategoryFragment :
    BaseFragment<FragmentCategoryBinding, CategoryViewModel>(), RecyclerNavigator,
    CategoryAdapterListener {
    /**
     * Created on first use with this fragment as the click listener, so onClickItem receives every
     * card click.
     */
    val adapter by lazy {
        CategoryAdapter(this)
    }

    /**
     * True when KEY_SOURCE is 0; it selects the home card layout in the adapter.
     */
    private var isHome = false

    /**
     * Keeps -1 when the fragment has no arguments.
     */
    private var type = -1
    private var categoryId: Long = -1

    private var tabHomeListener: OnTabHomeListener? = null

    /**
     * Together with showingNativeAd, this stops onResume from requesting another ad while a
     * request is in flight or an ad is already on screen.
     */
    private var loadingNativeAd = false
    var showingNativeAd = false

    /**
     * Built only when onResume first decides to request an ad; the same helper is reused on later
     * resumes.
     */
    private val nativeAdHelper = lazy {
        AdsNativeHelper(BuildConfig.DEBUG, 0.001f, 0.2f)
    }

    // Placeholder item that marks the native ad slot in the list
    val adsModel = lazy {
        // A single instance is reused each time the ad slot is inserted.
        MovieInfo().apply {
            isNativeAds = true
        }
    }

    override fun initData() {
        // With null arguments, the defaults above remain in effect.
        arguments?.apply {
            type = getInt(Constants.KEY_TYPE)
            categoryId = getLong(Constants.KEY_ID)
            isHome = getInt(Constants.KEY_SOURCE) == 0
        }

        // Must happen before the data arrives, because the adapter reads isHome when it creates
        // its first holder.
        adapter.isHome = isHome
        adapter.categoryId = categoryId
        viewModel.type = type
        viewModel.id = categoryId
        viewModel.setNavigator(this)
        // The page goes into the list (with the native ad slot) through CallbackDispatcher3 kind 6.
        viewModel.data.observe(viewLifecycleOwner, {
            CallbackDispatcher3(this, 6)(it)
        })
        viewModel.autoOffRefresh()
        viewModel.onRefreshData()
    }

    override fun initViewBinding(): FragmentCategoryBinding {
        return FragmentCategoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.run {
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
            swipeRefresh.setOnRefreshListener(viewModel.onRefreshListener)
            multiStatusView.setOnRetryClickListener(View.OnClickListener {
                retryLoadData()
            })
            binding.recyclerView.run {
                // These guards keep a repeated call on the same RecyclerView from replacing its
                // layout manager or stacking another 8dp spacing decoration.
                if (layoutManager == null) {
                    layoutManager = StaggeredGridLayoutManager(
                        2,
                        StaggeredGridLayoutManager.VERTICAL
                    )
                }
                setHasFixedSize(true)
                if (itemDecorationCount <= 0) {
                    addItemDecoration(
                        StaggeredSpacingItemDecoration(
                            SizeUtils.dp2px(8f)
                        )
                    )
                }
                adapter = this@CategoryFragment.adapter
                addOnScrollListener(viewModel.onScrollListener)
            }
        }
    }

    /**
     * The full-screen loader appears only for a first-page load that was not started by
     * pull-to-refresh; later pages keep the list visible.
     */
    override fun loadBegin() {
        val isRefreshing = binding.swipeRefresh.isRefreshing
        if (!isRefreshing && viewModel.isFirstPage) {
            binding.multiStatusView.showLoading()
        }
    }

    /**
     * An empty later page only hides the footer and leaves the loaded items on screen.
     */
    override fun loadEmpty() {
        gone(binding.layoutLoadMore)
        if (viewModel.isFirstPage) {
            binding.multiStatusView.showEmpty()
        }
    }

    override fun loadError() {
        gone(binding.layoutLoadMore)
        if (viewModel.isFirstPage) {
            binding.multiStatusView.showErrorOrNoNetwork()
        }
    }

    /**
     * Shows the content state on every successful page, including the first one.
     */
    override fun loadFinished() {
        gone(binding.layoutLoadMore)
        binding.multiStatusView.showContent()
    }

    override fun autoOffWipeRefresh() {
        // Clears a spinner that is still running 800 ms after the call.
        ThreadUtils.runOnUiThreadDelayed({
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
        }, 800L)
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    override fun showLoadMore() {
        visible(binding.layoutLoadMore)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The tab listener is set only when the parent fragment implements OnTabHomeListener;
        // otherwise it stays null.
        if (parentFragment is OnTabHomeListener) {
            tabHomeListener = parentFragment as OnTabHomeListener
        }
    }

    override fun onClickItem(
        v: View,
        model: BaseModel
    ) {
        activity.openPlayerMovie(model, Constants.LogView.Source.Category)
    }

    override fun onResume() {
        super.onResume()
        // The request is made only when the user is not VIP and is not marked no-ads, forced ads
        // are enabled, the app is not in review mode, and a native ad unit id is configured.
        if (!showingNativeAd && !loadingNativeAd) {
            if (!AccountBusiness.instance.isCurrentVip
                && AdsCommon.isForceShowAd()
                && !App.instance.isAppReview
                && !AccountBusiness.instance.isNoAds
                && ConfigBusiness.instance.nativeAdUnitId.isNotEmpty()) {
                nativeAdHelper.value.apply {
                    val nativeAdsListener = object : NativeAdsListener {
                        override fun getPlacement(): String {
                            return "Category"
                        }

                        override fun onAdLoading() {
                            loadingNativeAd = true
                        }

                        override fun onAdLoaded() {
                            loadingNativeAd = false
                        }

                        override fun onAdLoadFailed() {
                            // Ad rows bound after a failed load keep the template's default look.
                            adapter.nativeAdView = null
                            loadingNativeAd = false
                            showingNativeAd = false
                        }

                        override fun onAdShow(
                            nativeAd: NativeAd?
                        ) {
                            // Only the first show is handled. With 10 items, the placeholder goes
                            // in at index 3 and becomes the fourth row. With 2 items, it is
                            // appended at the end. With 0 items, nothing is inserted, but
                            // showingNativeAd stays true, so later resumes do not request another
                            // ad.
                            if (!showingNativeAd && !AccountBusiness.instance.isCurrentVip) {
                                showingNativeAd = true
                                adapter.nativeAdView = nativeAd
                                val itemCount = adapter.itemCount
                                if (itemCount > 3) {
                                    adapter.addItem(3, adsModel.value)
                                } else if (itemCount > 0) {
                                    adapter.addItem(adsModel.value)
                                }
                            }
                        }

                        override fun onAdShowFailed() {
                            showingNativeAd = false
                        }

                        override fun onAdShow(nativeAdView: MaxNativeAdView?, maxAd: MaxAd?) {

                        }

                        // Resetting the flag lets the next onResume request a new ad.
                        override fun onAdClosed() {
                            showingNativeAd = false
                        }
                    }
                    loadNativeAd(nativeAdsListener)
                }
            }
        }
    }
}
