/*
 * Shows a two-pane ranking screen: a menu of ranking tabs on the left and the films of the
 * selected tab on the right, both fed by RankingViewModel's LiveData. initView builds the adapters
 * and lists, and initData binds the observers, asks the view model to load and registers for
 * EventBus. The view model calls back through the RecyclerNavigator methods to switch the status
 * view between loading, empty, error and content. A tab tap goes to viewModel.selectTab, and a
 * film tap opens the player.
 */
package com.sollano.shortdrama.ui.ranking

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.FragmentRankingBinding
import com.sollano.shortdrama.interfaces.eventBus.SelectSubTabRankingEvent
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.interfaces.listener.VideoHomeAdapterListener
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.ranking.adapter.FilmsAdapter
import com.sollano.shortdrama.ui.ranking.adapter.RankingMenuAdapter
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankingFragment : BaseFragment<FragmentRankingBinding, RankingViewModel>(),
    RecyclerNavigator, VideoHomeAdapterListener {

    private lateinit var menuAdapter: RankingMenuAdapter
    private lateinit var filmsAdapter: FilmsAdapter

    /**
     * After 800 ms on the UI thread, stops the pull-to-refresh spinner and clears the view model's
     * refresh flag.
     */
    override fun autoOffWipeRefresh() {
        ThreadUtils.runOnUiThreadDelayed({
            binding.swipeRefresh.isRefreshing = false
            viewModel.isRefresh = false
        }, 800)
    }

    override fun initViewBinding(): FragmentRankingBinding {
        return FragmentRankingBinding.inflate(layoutInflater)
    }

    /**
     * The observers below call menuAdapter and filmsAdapter, which are lateinit and set in
     * initView, so initView must have run before any observer delivers a value.
     */
    override fun initData() {
        arguments?.let {
            viewModel.tabId = it.getInt(Constants.KEY_ID)
        }
        viewModel.navigator = this
        viewModel.rankingTabs.observe(viewLifecycleOwner) { tabs ->
            menuAdapter.submitList(tabs)
        }

        viewModel.currentFilms.observe(viewLifecycleOwner) { films ->
            filmsAdapter.submitList(films)
        }

        viewModel.selectedTabPosition.observe(viewLifecycleOwner) { position ->
            menuAdapter.selectedPosition = position
        }

        viewModel.autoOffRefresh()
        viewModel.onRefreshData()
        // EventBus throws if the same subscriber registers twice, so a repeated initData call must
        // not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener(viewModel.onRefreshListener)
        }
        binding.multiStatusView.setOnRetryClickListener { retryLoadData() }
        // Fixes the menu list to a quarter of the screen width, for example 270 px on a 1080 px
        // wide screen.
        binding.recyclerMenu.layoutParams.width = (ScreenUtils.getScreenWidth() * 0.25).toInt()
        menuAdapter = RankingMenuAdapter { tab ->
            viewModel.selectTab(tab)
        }
        binding.recyclerMenu.apply {
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(context)
            }
            adapter = menuAdapter
        }

        filmsAdapter = FilmsAdapter().also {
            it.listener = this
        }
        binding.recyclerFilm.apply {
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(context)
            }
            adapter = filmsAdapter
        }
    }

    override fun loadBegin() {
        // During a pull-to-refresh the swipe spinner already shows progress, so the full-screen
        // loading view is used only for a first-page load.
        if (!binding.swipeRefresh.isRefreshing && viewModel.isFirstPage()) {
            binding.multiStatusView.showLoading()
        }
    }

    override fun loadEmpty() {
        // Empty and error states replace the whole view only for the first page, so films already
        // on screen stay visible.
        if (viewModel.isFirstPage()) {
            binding.multiStatusView.showEmpty()
        }
    }

    override fun showLoadMore() {

    }

    override fun loadError() {
        if (viewModel.isFirstPage()) {
            binding.multiStatusView.showErrorOrNoNetwork()
        }
    }

    override fun loadFinished() {
        binding.multiStatusView.showContent()
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    override fun onClickItem(view: View, model: MovieInfo?) {
        // The tapped MovieInfo is passed on as is, including when it is null.
        activity.openPlayerMovie(model, Constants.LogView.Source.Ranking)
    }

    override fun onDetach() {
        // Balances the guarded registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectSubTabRankingEvent) {
        // Jumps back to the first tab only while isCanShowDialog() returns true.
        if (isCanShowDialog()) {
            viewModel.selectFirstTab()
        }
    }

}
