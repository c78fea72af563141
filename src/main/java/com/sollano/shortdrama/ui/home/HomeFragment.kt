/*
 * Shows one home tab as a vertical list built from four view-model LiveData streams, and plays
 * video inline in the auto-play box that is fully on screen. initData reads the tab id, makes this
 * fragment the view model's navigator, subscribes to the streams and starts a refresh. initView
 * wires up the refresh gesture, the retry button, the list and the scroll listeners. The view
 * model reports loading, empty, error and load-more states through the RecyclerNavigator
 * callbacks, and the adapter reports banner changes and clicks through HomeAdapterListener.
 * currentAutoPlayHolder carries the playing box across scroll stops, pauses and resumes, and
 * onDestroyView removes the scroll listener, unregisters from EventBus and releases the auto-play
 * player.
 */
package com.sollano.shortdrama.ui.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.BuildConfig
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.FragmentHomeBinding
import com.sollano.shortdrama.interfaces.eventBus.UpdateVipInfoEvent
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnTabHomeListener
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.category.CategoryActivity
import com.sollano.shortdrama.ui.home.adapter.HomeAdapter
import com.sollano.shortdrama.ui.home.adapter.holder.BoxAutoPlayHolder
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import com.sollano.shortdrama.utils.Constants.KEY_ID
import com.sollano.shortdrama.utils.Constants.KEY_TITLE
import com.sollano.shortdrama.utils.Constants.KEY_TYPE
import com.sollano.shortdrama.utils.Constants.LogView
import com.sollano.shortdrama.utils.Constants.PlayerType
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.isFullyVisible
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.openWatchHistory
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HomeDataCallback
import unnamed.ScrollChangedListener

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(), RecyclerNavigator,
    HomeAdapterListener {

    /**
     * Lazy, so the adapter is built on first access and the same instance is kept as long as this
     * fragment object lives.
     */
    private val adapterLazy = lazy { HomeAdapter(this) }
    val adapter: HomeAdapter get() = adapterLazy.value

    /**
     * 50 dp converted to pixels once, when the fragment is constructed.
     */
    val listOffsetPx = SizeUtils.dp2px(50f)

    /**
     * One footer row that is reused: showLoadMore sets its type to 0, and showNoLoadMore sets it
     * to -3 and appends it.
     */
    private val loadMoreItem = TabHomeModel()
    var tabHomeListener: OnTabHomeListener? = null
    /**
     * The box playing inline, or null if none is. checkAndAutoPlay replaces it, and onResume
     * resumes it only while its view is still attached.
     */
    var currentAutoPlayHolder: BoxAutoPlayHolder? = null
    /**
     * The last banner image passed to the parent listener, which may be null.
     */
    var currentBannerUrl: String? = null
    var hasBanner = false
    var lastScrollPercentage = 0f

    override fun initViewBinding(): FragmentHomeBinding =
        FragmentHomeBinding.inflate(layoutInflater)

    override fun initData() {
        arguments?.also {
            // If arguments is null, tabId keeps its current value; if the bundle lacks KEY_ID,
            // getInt gives 0.
            viewModel.tabId = it.getInt(KEY_ID)
        }
        // Assigned before the refresh call below.
        viewModel.navigator = this
        // Each source has its HomeDataCallback kind, so rows are added in whatever order their
        // data arrives.
        viewModel.data.observe(viewLifecycleOwner, Observer { HomeDataCallback(this, 0)(it) })
        viewModel.dataRecommend.observe(viewLifecycleOwner, Observer { HomeDataCallback(this, 1)(it) })
        viewModel.watchingLiveData.observe(viewLifecycleOwner, Observer { HomeDataCallback(this, 2)(it) })
        viewModel.dataTrending.observe(viewLifecycleOwner, Observer { HomeDataCallback(this, 3)(it) })
        viewModel.autoOffRefresh()
        viewModel.onRefreshData()
        // EventBus throws if the same subscriber registers twice, so the check protects against
        // initData running again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun initView() {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefresh.setOnRefreshListener(viewModel.onRefreshListener)
        // No scaling. The spinner moves from 48 dp to 85 dp from the top.
        binding.swipeRefresh.setProgressViewOffset(
            false,
            SizeUtils.dp2px(48f),
            SizeUtils.dp2px(85f)
        )
        binding.multiStatusView.setOnRetryClickListener {
            viewModel.loadData()
        }

        val recyclerView = binding.recyclerView
        // A layout manager already set, for example from the layout XML, is kept. The custom
        // vertical one is created only when none exists.
        var layoutManager = recyclerView.layoutManager
        if (layoutManager == null) {
            layoutManager = CustomLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
        }
        // Fixed size lets RecyclerView skip measuring itself again on adapter changes. Up to 15
        // off-screen rows stay bound, so rows scrolled just out of view are not bound again.
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(15)
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(viewModel.onScrollListener)
        // Auto-play is decided only when scrolling comes to rest, so flinging past a box does not
        // start it.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var currentState = RecyclerView.SCROLL_STATE_IDLE
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkAndAutoPlay(recyclerView)
                }
                currentState = newState
            }
        })
        // This listener is on the whole view tree, so it fires on scroll changes anywhere in the
        // window, not only in this RecyclerView.
        binding.recyclerView.viewTreeObserver
            .addOnScrollChangedListener(scrollChangedListener)
        addListener()

        // Only a MainActivity host is told that the home list is set up.
        val mActivity = activity
        if (mActivity is MainActivity) {
            mActivity.isInitializedHome = true
        }
    }

    override fun loadBegin() {
        // During pull-to-refresh the swipe spinner already shows progress, so the full-screen
        // loading view appears only for other loads.
        if (!binding.swipeRefresh.isRefreshing)
            binding.multiStatusView.showLoading()
    }

    override fun loadEmpty() {
        binding.layoutLoadMore.gone()
        // An empty result when rows already exist leaves the current list in place instead of
        // showing the empty layout.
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
        // The spinner is cleared on the main thread 800 ms later, so it stays visible briefly even
        // when data returns at once.
        ThreadUtils.runOnUiThreadDelayed({
            binding.swipeRefresh.isRefreshing = false
        }, 800)
    }

    override fun showLoadMore() {
        // With fewer than 3 rows the footer stays hidden. Setting the type back to 0 lets a later
        // showNoLoadMore append the end row again.
        if (adapter.itemCount >= 3) {
            loadMoreItem.type = 0
            binding.layoutLoadMore.visible()
        }
    }

    override fun showNoLoadMore() {
        binding.layoutLoadMore.gone()
        // Example: after one call the type is -3, so a second call with 10 rows only hides the
        // footer and adds nothing.
        if (-3 != loadMoreItem.type && adapter.itemCount >= 3) {
            loadMoreItem.type = -3
            adapter.addItem(loadMoreItem)
        }
    }

    /**
     * Both overloads store the image, which may be null, and forward it with this fragment as the
     * source.
     */
    override fun onBannerChange(position: Int, model: MovieDetailModel?) {
        val imageHome = model?.filmInfo?.imageHome
        currentBannerUrl = imageHome
        tabHomeListener?.onBannerChange(this, imageHome)
    }

    override fun onBannerChange(position: Int, model: MovieInfo?) {
        val imageHome = model?.imageHome
        currentBannerUrl = imageHome
        tabHomeListener?.onBannerChange(this, imageHome)
    }

    override fun onClickItem(view: View, model: MovieDetailModel?) {
        if (model?.filmInfo != null) {
            // A missing filmId becomes -1, so the player opens only for ids of 0 or more.
            val videoId = model.filmInfo?.filmId ?: -1
            if (videoId >= 0)
                openPlayerMovie(
                    activity,
                    model,
                    LogView.Source.Home
                )
        }
    }

    override fun onClickItem(view: View, model: MovieInfo?) {
        if (model != null && model.filmId >= 0) {
            openPlayerMovie(activity, model, LogView.Source.Home)
        }
    }

    override fun onClickTitle(view: View, model: TabHomeModel?) {
        // A null model is ignored. Type 3 opens the watch history, type 4 inside a TabHomeFragment
        // first tries the parent's ranking sub-tab, and every other case opens CategoryActivity
        // with the row's type, id and title.
        if (model == null) return
        if (3 == model.type) { //Series đang xem
            activity?.also { open ->
                openWatchHistory(open)
            }

        } else {
            val parent = parentFragment
            if (4 == model.type && parent is TabHomeFragment) { //Xếp hạng
                // Returns only when the parent has a ranking tab and selecting it succeeds;
                // otherwise it falls through to CategoryActivity.
                if (parent.hasTabRank && parent.selectSubTabRanking()) return
            }
            ActivityUtils.startActivity(Bundle().also {
                it.putInt(KEY_TYPE, model.type)
                it.putLong(KEY_ID, model.id)
                it.putString(KEY_TITLE, model.title)
            }, CategoryActivity::class.java)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? OnTabHomeListener)?.also {
            tabHomeListener = it
        }
    }

    override fun onDestroyView() {
        // Removing a listener from a ViewTreeObserver that is no longer alive throws, so the
        // removal runs only while it is alive.
        if (binding.recyclerView.viewTreeObserver.isAlive) {
            binding.recyclerView.viewTreeObserver
                .removeOnScrollChangedListener(scrollChangedListener)
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        // Only the auto-play player is released here; the flash-hot player is only paused, in
        // onPause.
        PlayerManager.getInstance().onReleasePlayer(PlayerType.HomeAutoPlay)
        viewModel.clearHistory()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateVipInfoEvent) {
        // A VIP status change reloads the tab only when isCanShowDialog holds.
        if (isCanShowDialog()) {
            viewModel.onRefreshData()
        }
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        super.onNetworkStateChanged(isConnected)
        // Reconnecting reloads only when the view model has no data, so a list that is already
        // loaded is not replaced.
        if (isConnected && isCanShowDialog() && viewModel.isEmptyData) {
            viewModel.onRefreshData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Both home player types are paused whenever the fragment pauses.
        PlayerManager.getInstance().onPausePlayer(PlayerType.HomeFlashHot)
        PlayerManager.getInstance().onPausePlayer(PlayerType.HomeAutoPlay)
    }

    override fun onResume() {
        super.onResume()
        // Resumes only while the home tab is showing and the saved holder's view is still attached
        // to the window.
        if (App.getInstance().isShowTabHome) {
            if (currentAutoPlayHolder != null
                && currentAutoPlayHolder?.itemView?.isAttachedToWindow == true
            ) {
                currentAutoPlayHolder?.resumePlayVideo()
            }
        }
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    /**
     * The current box keeps playing if its position lies inside the completely visible range.
     * Otherwise it is paused and the range is scanned: each fully visible box is started and
     * becomes current, and each partly visible one is stopped. If two boxes are fully visible,
     * both are started and the later one is kept as current.
     */
    private fun checkAndAutoPlay(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        (layoutManager as? LinearLayoutManager)?.also { lm ->
            val firstVisible = lm.findFirstCompletelyVisibleItemPosition()
            val lastVisible = lm.findLastCompletelyVisibleItemPosition()

            if (currentAutoPlayHolder != null) {
                val currentPosition = currentAutoPlayHolder!!.currentPosition
                if (firstVisible <= currentPosition && currentPosition <= lastVisible) {
                    currentAutoPlayHolder?.resumePlayVideo()
                    return
                } else if (firstVisible < 0 && lastVisible < 0) {
                    if (currentAutoPlayHolder!!.itemView.isFullyVisible(recyclerView, true)) {
                        return
                    }
                }
            }
            currentAutoPlayHolder?.pauseOrStopAutoPlayVideo(true)
            currentAutoPlayHolder = null
            // For the range -1..-1 the loop runs once at -1, finds no holder there, and ends.
            for (i in firstVisible..lastVisible) {
                val holder = recyclerView.findViewHolderForAdapterPosition(i)
                val child = holder as? BoxAutoPlayHolder
                if (child != null) {
                    if (child.itemView.isFullyVisible(recyclerView, true)) {
                        child.autoPlayVideo()
                        currentAutoPlayHolder = child
                    } else {
                        child.pauseOrStopAutoPlayVideo(false)
                    }
                }
                if (i == lastVisible) break
            }
        }
    }

    /**
     * This runs on every scroll change of the view tree, so it must stay cheap. It is removed in
     * onDestroyView. The banner fade and the last-watched bar follow the scroll
     * (ScrollChangedListener kind 1).
     */
    val scrollChangedListener = ScrollChangedListener(this, 1)

}
