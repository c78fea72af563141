/*
 * Shows a two-column staggered grid of titles for one category, chosen by the type, id and title
 * in the launching intent. initData hands those values to CategoryViewModel, registers the
 * activity as its navigator and starts the first page. Each page published through data is added
 * to the list and clears isLoading, so scrolling can fetch the next page. The load callbacks
 * switch the status view between loading, empty, error and content, but only for the first page.
 * onResume decides whether a banner ad shows and whether a native ad row is inserted, based on VIP
 * and no-ads status and the remote ad configuration.
 */
package com.sollano.shortdrama.ui.category

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsCommon
import com.sollano.shortdrama.ads.AdsNativeHelper
import com.sollano.shortdrama.ads.BannerAdsListener
import com.sollano.shortdrama.ads.MaxBannerHelper
import com.sollano.shortdrama.ads.NativeAdsListener
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.BaseModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ActivityCategoryBinding
import com.sollano.shortdrama.interfaces.listener.CategoryAdapterListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.StaggeredSpacingItemDecoration
import unnamed.ClickListenerFactory
import unnamed.CallbackDispatcher3

class CategoryActivity : BaseActivity<ActivityCategoryBinding, CategoryViewModel>(),
    RecyclerNavigator, CategoryAdapterListener {
    /**
     * Set once the banner has actually displayed; onResume uses it to choose between resuming the
     * banner and trying to load it again.
     */
    var adShown: Boolean = false
    /**
     * VIP status at the last initAdView call, compared in onResume to catch a change made while
     * the screen was away.
     */
    private var adVipState: Boolean = false
    val adapter: CategoryAdapter by lazy {
        CategoryAdapter(this)
    }

    /**
     * Stays -1 only when the intent has no extras; Bundle.getLong returns 0 for a missing key.
     */
    var categoryId: Long = -1L
    var categoryTitle: String = ""
    var categoryType = -1
    private val bannerHelper by lazy { MaxBannerHelper() }
    private val adsNativeHelperLazy by lazy {
        AdsNativeHelper()
    }
    /**
     * Model for the list row that hosts the native ad, taken from AdsNativeHelper only when the ad
     * is first inserted.
     */
    val adsModelLazy: Lazy<MovieInfo> = lazy {
        AdsNativeHelper.nativeAdsHomeModel
    }
    private var nativeAdLoading: Boolean = false
    var nativeAdShowing: Boolean = false

    override fun autoOffWipeRefresh() {
        // Turns the pull-to-refresh spinner off 800 ms later on the UI thread, without checking
        // whether the load has finished.
        ThreadUtils.runOnUiThreadDelayed(
            {
                binding?.swipeRefresh?.isRefreshing = false
            },
            800
        )
    }

    private fun initAdView(isVip: Boolean) {
        adVipState = isVip
        Log.d("initAdView: $isVip")
        // The banner is set up only for non-VIP users when ads are forced, a Max banner unit id is
        // configured and no-ads is off. Every other case tears down any existing banner and hides
        // its container.
        if (!isVip && AdsCommon.isForceShowAd()) {
            if (ConfigBusiness.instance.bannerAdUnitIdMax.isNotEmpty() && !AccountBusiness.instance.isNoAds) {
                bannerHelper.init(
                    this,
                    ConfigBusiness.instance.bannerAdUnitIdMax,
                    object : BannerAdsListener {
                        override fun onAdLoading() {
                        }

                        // Both ad networks' show callbacks place the banner into layoutAd the same
                        // way.
                        override fun onAdShow(adView: AdView?) {
                            bannerHelper.showAd(binding?.layoutAd)
                            adShown = true
                        }

                        override fun onAdShow(adView: MaxAdView?, maxAd: MaxAd?) {
                            bannerHelper.showAd(binding?.layoutAd)
                            adShown = true
                        }

                        override fun onAdLoadFailed() {
                        }

                        override fun getPlacement(): String {
                            return "Category"
                        }
                    }
                )
                return
            }
            bannerHelper.onDestroy()
            binding?.layoutAd?.gone()
            adShown = false
            return
        }
        bannerHelper.onDestroy()
        binding?.layoutAd?.gone()
        adShown = false
        return
    }

    override fun initData(
        intent: Intent?,
        isNewIntent: Boolean
    ) {
        super.initData(intent, isNewIntent)
        if (intent != null && intent.extras != null) {
            // getInt returns 0 when the key is absent, which matches DEFAULT_TYPE.
            categoryType = intent.extras!!.getInt(Constants.KEY_TYPE)
            categoryId = intent.extras!!.getLong(Constants.KEY_ID)
            categoryTitle = intent.extras!!.getString(Constants.KEY_TITLE, "")
            if (intent.extras?.getBoolean("hide_search") == true) {
                binding?.ivSearch?.visibility = View.INVISIBLE
            }
        }
        binding?.txtTitle?.text = categoryTitle
        adapter.categoryId = categoryId
        viewModel?.type = categoryType
        viewModel?.id = categoryId
        // The navigator is set before autoOffRefresh, so that its cast to RecyclerNavigator
        // reaches this activity's autoOffWipeRefresh.
        viewModel?.navigator = this@CategoryActivity
        viewModel?.data?.observe(this) { t ->
            // The page goes into the list (with the native ad slot) through CallbackDispatcher3
            // kind 5.
            CallbackDispatcher3(this@CategoryActivity, 5)(t)
            this@CategoryActivity.viewModel.isLoading = false
        }
        viewModel?.autoOffRefresh()
        // Resets the offset to 0 and requests the first page.
        viewModel?.onRefreshData()
    }

    override fun initView() {
        binding?.ivBack?.setOnClickListener(ClickListenerFactory(this, 1))
        binding?.ivSearch?.setOnClickListener(ClickListenerFactory(this, 2))
        adapter.isHome = true
        binding?.swipeRefresh?.setColorSchemeResources(R.color.colorPrimary)
        binding?.swipeRefresh?.setOnRefreshListener(viewModel.onRefreshListener)
        binding?.multiStatusView?.setOnRetryClickListener(ClickListenerFactory(this, 0))
        binding?.recyclerView?.run {
            // Both guards keep a repeated initView from replacing the layout manager or stacking
            // another 8 dp spacing decoration.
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
                        SizeUtils.dp2px(8f),
                        false
                    )
                )
            }
            adapter = this@CategoryActivity.adapter
            addOnScrollListener(viewModel.onScrollListener)
        }
    }

    override fun loadBegin() {
        // The full-screen loading state appears only for the first page and not during a
        // pull-to-refresh, whose spinner already shows progress.
        if (binding?.swipeRefresh?.isRefreshing != true && viewModel.isFirstPage()) {
            binding?.multiStatusView?.showLoading()
        }
    }

    override fun loadEmpty() {
        binding.layoutLoadMore.gone()
        // For later pages the grid already holds items, so only the load-more footer is hidden.
        if (viewModel?.isFirstPage() == true) {
            binding?.multiStatusView?.showEmpty()
        }
    }

    override fun loadError() {
        binding.layoutLoadMore.gone()
        if (viewModel?.isFirstPage() == true) {
            binding?.multiStatusView?.showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        binding.layoutLoadMore.gone()
        binding?.multiStatusView?.showContent()
    }

    override fun onClickItem(
        view: View,
        model: BaseModel
    ) {
        openPlayerMovie(
            model,
            Constants.LogView.Source.Category
        )
    }

    override fun onDestroy() {
        // Releases the native ad held by the adapter and the banner before the activity goes away.
        adapter.nativeAdView?.destroy()
        adapter.nativeAdView = null
        adShown = false
        bannerHelper.onDestroy()
        adsNativeHelperLazy.resetAd()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        bannerHelper.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A changed VIP status rebuilds the banner. With no change, a VIP user or a shown banner
        // only resumes the banner if it is shown. A non-VIP user without a shown banner gets
        // another initAdView attempt.
        if (adVipState != AccountBusiness.instance.isVip) {
            initAdView(AccountBusiness.instance.isVip)
        } else if (adVipState || adShown) {
            if (adShown) {
                bannerHelper.onResume()
            }
        } else {
            initAdView(AccountBusiness.instance.isVip)
        }
        // nativeAdLoading and nativeAdShowing keep repeated resumes from starting a second native
        // load or inserting a second ad row.
        if (!adVipState && !nativeAdShowing && !nativeAdLoading && !adVipState && AdsCommon.isForceShowAd() &&
            !App.instance.isAppReview && !AccountBusiness.instance.isNoAds &&
            ConfigBusiness.instance.nativeAdUnitId.isNotEmpty()
        ) {
            val nativeHelper = adsNativeHelperLazy
            val listener = object : NativeAdsListener {
                override fun getPlacement(): String {
                    return "Category"
                }

                override fun onAdLoading() {
                    nativeAdLoading = true
                }

                override fun onAdLoaded() {
                    nativeAdLoading = false
                }

                override fun onAdShowFailed() {
                    nativeAdShowing = false
                }

                // Resetting both flags lets the next onResume try again.
                override fun onAdLoadFailed() {
                    adapter.nativeAdView = null
                    nativeAdLoading = false
                    nativeAdShowing = false
                }

                override fun onAdShow(nativeAdView: MaxNativeAdView?, maxAd: MaxAd?) {
                }

                override fun onAdShow(nativeAd: NativeAd?) {
                    // The guard stops a second ad row, and skips insertion for a user found to be
                    // VIP at a later resume.
                    if (!nativeAdShowing && !adVipState) {
                        nativeAdShowing = true
                        adapter.nativeAdView = nativeAd
                        adapter.run {
                            var pos = itemCount
                            // With 10 items the ad row goes in at position 3, the fourth slot;
                            // with 2 items it is appended at position 2; with an empty list it is
                            // not inserted at all.
                            if (pos > 3) {
                                pos = 3
                                addItem(pos, adsModelLazy.value)
                            } else if (pos > 0) {
                                addItem(adsModelLazy.value)
                            }
                        }
                    }
                }

                override fun onAdClosed() {
                    nativeAdShowing = false
                }
            }
            nativeHelper.loadNativeAd(listener)
        }
    }

    override fun retryLoadData() {
        viewModel?.loadData()
    }

    override fun setTheme() {
        setTransparentStatusBar()
    }

    override fun showLoadMore() {
        binding.layoutLoadMore.visible()
    }

    override fun initViewBinding(): ActivityCategoryBinding {
        return ActivityCategoryBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
