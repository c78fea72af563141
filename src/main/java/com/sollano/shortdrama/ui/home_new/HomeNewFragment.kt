/*
 * Shows one home tab as a pull-to-refresh list. initData reads the tab id, registers this fragment
 * as the view model's navigator, observes the section and recommend data, and then starts a
 * refresh; initView wires the refresh, retry and scroll listeners to the same view model. The view
 * model reports load state back through the RecyclerNavigator callbacks, and HomeAdapter reports
 * banner changes and taps through HomeAdapterListener. Banner images and the no-banner state go up
 * to the parent fragment only when it implements OnTabHomeListener. Pausing the fragment pauses
 * both home players.
 */
package com.sollano.shortdrama.ui.home_new

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.FragmentHomeBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnTabHomeListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.category.CategoryActivity
import com.sollano.shortdrama.ui.home.adapter.HomeAdapter
import com.sollano.shortdrama.utils.Constants.KEY_ID
import com.sollano.shortdrama.utils.Constants.KEY_TITLE
import com.sollano.shortdrama.utils.Constants.KEY_TYPE
import com.sollano.shortdrama.utils.Constants.LogView
import com.sollano.shortdrama.utils.Constants.PlayerType
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.openWatchHistory
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager

/**
 * Home tab of type 2: the sections of one tab (HomeNewViewModel) followed by its recommend rows,
 * which are loaded page by page while the list scrolls.
 */
class HomeNewFragment : BaseFragment<FragmentHomeBinding, HomeNewViewModel>(), RecyclerNavigator,
    HomeAdapterListener {

    /**
     * Lazy, so the adapter, which holds this fragment as its listener, is built on first use.
     */
    private val adapter by lazy { HomeAdapter(this) }
    /**
     * Set in onAttach only when the parent fragment implements OnTabHomeListener; otherwise it
     * stays null and every call made through it is skipped.
     */
    private var tabHomeListener: OnTabHomeListener? = null
    /**
     * Image of the banner item the adapter last reported; null when that item or its image is
     * missing.
     */
    var currentBannerUrl: String? = null
    var lastScrollPercentage = 0f

    override fun initViewBinding(): FragmentHomeBinding =
        FragmentHomeBinding.inflate(layoutInflater)

    override fun initData() {
        arguments?.also {
            // The tab id has to be in place before onRefreshData below, so the first load is for
            // this tab. Without arguments the view model keeps the tabId it already has.
            viewModel.tabId = it.getInt(KEY_ID)
        }
        // Set before the first load so the view model can report its load state through the
        // RecyclerNavigator methods of this fragment.
        viewModel.navigator = this
        // A new section list replaces the rows; each recommend page is appended after them. The
        // view model posts null recommend rows when a new section list starts.
        viewModel.data.observe(viewLifecycleOwner, Observer {
            adapter.updateItems(it)
            // A banner section is a type 0 section with films or watching entries.
            tabHomeListener?.showViewNoBanner(it?.any { item ->
                item.type == 0 && (!item.listContent.isNullOrEmpty() || !item.listWatching.isNullOrEmpty())
            } == true)
        })
        viewModel.dataRecommend.observe(viewLifecycleOwner, Observer {
            // Null and empty pages add nothing. Each non-empty page goes after the rows already
            // shown.
            if (!it.isNullOrEmpty()) adapter.addItems(it)
        })
        viewModel.autoOffRefresh()
        viewModel.onRefreshData()
    }

    override fun initView() {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefresh.setOnRefreshListener(viewModel.onRefreshListener)
        // The refresh spinner starts 48dp from the top and comes to rest at 85dp.
        binding.swipeRefresh.setProgressViewOffset(
            false,
            SizeUtils.dp2px(48f),
            SizeUtils.dp2px(85f)
        )
        // Retry reloads through the view model, as retryLoadData does.
        binding.multiStatusView.setOnRetryClickListener {
            viewModel.loadData()
        }

        val recyclerView = binding.recyclerView
        // A layout manager is set only when none is set yet, so an existing one is not replaced.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager =
                CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
        recyclerView.setHasFixedSize(true)
        // Up to 15 off-screen rows stay bound, so scrolling back to them does not rebind them.
        recyclerView.setItemViewCacheSize(15)
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.adapter = adapter
        // Paging is driven from the view model through this listener.
        recyclerView.addOnScrollListener(viewModel.onScrollListener)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? OnTabHomeListener)?.also {
            tabHomeListener = it
        }
    }

    override fun loadBegin() {
        // During a pull-to-refresh the swipe spinner already shows that loading is under way, so
        // the full-screen loading view is used only for other loads.
        if (!binding.swipeRefresh.isRefreshing)
            binding.multiStatusView.showLoading()
    }

    override fun loadEmpty() {
        binding.layoutLoadMore.gone()
        // The empty layout appears only when no rows are shown. An empty result after sections are
        // loaded only hides the load-more footer.
        if (adapter.itemCount == 0)
            binding.multiStatusView.showEmpty(R.layout.layout_empty_home)
    }

    override fun loadError() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showErrorOrNoNetwork()
    }

    override fun loadFinished() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showContent()
    }

    override fun autoOffWipeRefresh() {
        // Posts to the UI thread and stops the spinner 800 ms later.
        ThreadUtils.runOnUiThreadDelayed({
            binding.swipeRefresh.isRefreshing = false
        }, 800)
    }

    override fun showLoadMore() {
        binding.layoutLoadMore.visible()
    }

    override fun showNoLoadMore() {
        binding.layoutLoadMore.gone()
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    override fun onBannerChange(position: Int, model: MovieDetailModel?) {
        // Both overloads keep the shown banner's image and pass it to the parent together with
        // this fragment; a null model passes null.
        currentBannerUrl = model?.filmInfo?.imageHome
        tabHomeListener?.onBannerChange(this, currentBannerUrl)
    }

    override fun onBannerChange(position: Int, model: MovieInfo?) {
        currentBannerUrl = model?.imageHome
        tabHomeListener?.onBannerChange(this, currentBannerUrl)
    }

    override fun onClickItem(view: View, model: MovieDetailModel?) {
        // A missing film id counts as -1, so only items with an id of zero or more open the
        // player.
        if ((model?.filmInfo?.filmId ?: -1L) >= 0)
            activity.openPlayerMovie(model, LogView.Source.Home)
    }

    override fun onClickItem(view: View, movie: MovieInfo?) {
        if (movie != null && movie.filmId >= 0)
            activity.openPlayerMovie(movie, LogView.Source.Home)
    }

    /**
     * Type 3 (watching) opens the watch history; any other section opens its full list.
     */
    override fun onClickTitle(view: View, model: TabHomeModel?) {
        if (model == null) return
        if (3 == model.type) {
            activity.openWatchHistory()
        } else {
            // The category screen receives the section's type, id and title as extras.
            ActivityUtils.startActivity(Bundle().also {
                it.putInt(KEY_TYPE, model.type)
                it.putLong(KEY_ID, model.id)
                it.putString(KEY_TITLE, model.title)
            }, CategoryActivity::class.java)
        }
    }

    override fun onPause() {
        super.onPause()
        // Both home player kinds kept by PlayerManager are paused together whenever this fragment
        // pauses.
        PlayerManager.getInstance().onPausePlayer(PlayerType.HomeFlashHot)
        PlayerManager.getInstance().onPausePlayer(PlayerType.HomeAutoPlay)
    }
}
