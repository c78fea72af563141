/*
 * Plays a vertical feed of movies through one shared player view, which is moved into whichever
 * pager page is selected. Loaded pages from the view model's LiveData are appended to movieList,
 * and the pager adapter renders them. Selecting a page calls playAt, which releases the previous
 * playback, sets the new media, attaches the page's overlay and starts playback only while the
 * for-you tab is showing. Preloading is paused while the pager moves and resumed when it settles,
 * around currentIndex and the last drag direction. currentIndex stays -1 until the first
 * successful playAt, and reaching the last page asks the view model for more data.
 */
package com.sollano.shortdrama.ui.player.listMovies

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MediaProfileModel
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.databinding.FragmentPlayerListMoviesBinding
import com.sollano.shortdrama.interfaces.listener.ForYouNavigator
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.player.util.Utils
import com.sollano.shortdrama.player.util.cache.PreloadManager
import com.sollano.shortdrama.player.util.cache.ProxyVideoCacheManager
import com.sollano.shortdrama.player.widget.component.TikTokView
import com.sollano.shortdrama.player.widget.controller.TikTokController
import com.sollano.shortdrama.player.widget.videoview.ExoVideoView
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.dialog.SettingMediaProfilePlayerDialog
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videoplayer.player.BaseVideoView

class PlayerListMoviesFragment : BaseFragment<FragmentPlayerListMoviesBinding, PlayerListMoviesViewModel>(),
    ForYouNavigator {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Used by onPageSelected to detect the last page; it always reflects the live size of
     * movieList.
     */
    override val totalItems: Int
        get() = movieList.size

    /**
     * The same list instance is handed to the adapter in initView, and each mutation here is
     * followed by notifyDataSetChanged.
     */
    private val movieList = ArrayList<MovieDetailModel>()
    /**
     * Obtained from the PlayerManager singleton in initData; one player instance is detached and
     * re-attached to each page that plays.
     */
    private var playerView: ExoVideoView? = null
    private var adapter: PlayerListMoviesAdapter? = null
    private var preloadManager: PreloadManager? = null
    private var tikTokController: TikTokController? = null
    /**
     * Overlay of the page that currently holds the player; non-null means playAt has set a page
     * up, which gates release in playAt, onResume and autoPlayAtHome.
     */
    private var tikTokView: TikTokView? = null
    private var mediaProfile: MediaProfileModel? = null
    /**
     * Index of the page set up by the last playAt; -1 means nothing has played yet.
     */
    private var currentIndex = -1

    override fun initViewBinding(): FragmentPlayerListMoviesBinding {
        return FragmentPlayerListMoviesBinding.inflate(layoutInflater)
    }

    /**
     * The player must be wired to the controller and listeners before any data arrives, because
     * the observer below can post a playAt.
     */
    override fun initData() {
        playerView = PlayerManager.getInstance().playerForYou
        tikTokController = TikTokController(requireActivity())
        playerView!!.setVideoController(tikTokController)
        playerView!!.setOnStateChangeListener(PlayerStateListener(this))
        playerView!!.setLogActionListener(ActionLogListener(this))
        preloadManager = PreloadManager.getInstance(activity)
        // Runs only when movieList already holds items; posting defers playAt until the pager has
        // laid out its children, which playAt searches.
        if (CollectionUtils.isNotEmpty(movieList)) {
            binding.viewPager.setCurrentItem(INITIAL_INDEX)
            binding.viewPager.post(DelayedPlayTask(this, INITIAL_INDEX))
        }
        viewModel.setNavigator(this)
        viewModel.data.observe(viewLifecycleOwner) { data ->
            val replacesPlaying = viewModel.isFirstPage && currentIndex >= 0
            if (viewModel.isFirstPage) {
                movieList.clear()
            }
            movieList.addAll(data)

            adapter?.notifyDataSetChanged()
            if (replacesPlaying && movieList.isNotEmpty()) {
                binding.viewPager.post(DelayedPlayTask(this, INITIAL_INDEX))
            }
        }
        // Called after the observer is registered so the first result is not missed.
        viewModel.onRefreshData()
    }

    override fun initView() {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefresh.setOnRefreshListener(viewModel.onRefreshListener)
        binding.multiStatusView.setOnRetryClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                retryLoadData()
            }
        })
        // Keeps up to four pages on each side attached; playAt and updateSavedItem only see
        // attached children.
        binding.viewPager.offscreenPageLimit = 4
        adapter = PlayerListMoviesAdapter(movieList)
        binding.viewPager.adapter = adapter
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager.setOnPageChangeListener(ViewPagerPageListener(this))
        adapter?.notifyDataSetChanged()
    }

    /**
     * Finds the attached page for position, moves the shared player into it and points the player
     * at that movie's start media.
     */
    private fun playAt(position: Int) {
        // Releases the previous playback before the player is reused for another page.
        if (tikTokView != null) {
            tikTokView?.setShortControlListener(null)
            tikTokView = null
            playerView?.release()
        }
        // If no attached page has this position, nothing plays and currentIndex keeps its old
        // value.
        val count = binding.viewPager.childCount
        for (i in 0 until count) {
            val itemView: View = binding.viewPager.getChildAt(i)
            // Each page view's tag must hold a ViewHolder, or the cast throws.
            val viewHolder = itemView.tag as PlayerListMoviesAdapter.ViewHolder
            if (viewHolder.mPosition == position) {
                // A view can have only one parent, so the player is detached from the previous
                // page before addView below.
                Utils.removeViewFormParent(playerView)
                val detailModel = movieList[position]
                viewModel.currentMovie = detailModel
                val mediaUrl = preloadManager!!.getPlayUrl(detailModel.startMediaUrl)

                Log.e("startPlay position: $position mediaUrl: $mediaUrl")

                playerView!!.setMediaItem(detailModel.convert2MediaItem())
                playerView!!.setUrl(mediaUrl)
                tikTokView = viewHolder.mTikTokView
                if (tikTokView != null) {
                    tikTokView?.setShortControlListener(shortControlListener)
                    // Missing film or chapter info falls back to a count of 0 and an unset state.
                    if (viewModel.currentMovie?.filmInfo == null) {
                        tikTokView?.setLabelSave(0, false)
                    } else {
                        tikTokView?.setLabelSave(viewModel.currentMovie!!.filmInfo!!.totalSave, viewModel.currentMovie!!.filmInfo!!.isSaved)
                    }
                    if (viewModel.currentMovie?.chapterStart == null) {
                        tikTokView?.setLabelLike(0, false)
                    } else {
                        tikTokView?.setLabelLike(viewModel.currentMovie?.chapterStart!!.totalLike, viewModel.currentMovie?.chapterStart!!.isLiked)
                    }
                }
                tikTokController?.addControlComponent(tikTokView, true)
                viewHolder.mPlayerContainer.addView(playerView, 0)

                // Off the for-you tab the player is prepared but not started; autoPlayAtHome or
                // onResume starts it later.
                if (App.getInstance().isShowTabForYou) {
                    playerView!!.start()
                    playerView!!.logViewStart()
                }

                currentIndex = position
                break
            }
        }
    }

    /**
     * Tracks drag direction so the preload manager knows which neighbours to favour.
     */
    internal class ViewPagerPageListener(private val fragment: PlayerListMoviesFragment) :
        ViewPager.SimpleOnPageChangeListener() {
        private var dragStartIndex: Int = 0
        private var scrollingBackward: Boolean = false

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                // Remembers the page a drag began on; onPageScrolled compares against it.
                dragStartIndex = fragment.binding.viewPager.currentItem
            }
            // Any non-idle state (dragging or settling) pauses preloading; idle resumes it around
            // the current page.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // not scrolling
                fragment.preloadManager!!.resumePreload(
                    fragment.currentIndex,
                    scrollingBackward
                )
            } else {
                // scrolling
                fragment.preloadManager!!.pausePreload(fragment.currentIndex, scrollingBackward)
            }
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Before anything has played, the first scroll callback with attached children starts
            // index 0.
            if (fragment.currentIndex < 0) {
                val count: Int = fragment.binding.viewPager.childCount
                if (count > 0) {
                    fragment.playAt(INITIAL_INDEX)
                }
                return
            }
            // position is the page at the left/top edge. Example: dragging from 2 to 3 keeps
            // position at 2, so this returns; dragging from 2 to 1 gives position 1, so
            // scrollingBackward becomes true and stays so until the next change.
            if (position == dragStartIndex) {
                return
            }
            scrollingBackward = position < dragStartIndex
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Pull to refresh is only enabled on the first page.
            fragment.binding.swipeRefresh.isEnabled = position == 0
            if (position == fragment.currentIndex) {
                return
            }
            fragment.playAt(position)
            // Selecting the last page asks for more. Example: 10 items, selecting position 9 calls
            // onLoadMoreData; each later selection of the last page asks again.
            if (fragment.totalItems > 0 && position >= fragment.totalItems - 1) {
                fragment.viewModel.onLoadMoreData()
            }
        }
    }

    /**
     * Unregisters from EventBus, releases the shared player, drops preload tasks and clears the
     * proxy video cache.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        playerView?.release()
        preloadManager!!.removeAllPreloadTask()
        ProxyVideoCacheManager.clearAllCache(App.getInstance())
    }

    override fun onPause() {
        super.onPause()
        playerView?.pause()
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times; the isRegistered check prevents a second registration, and
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (App.getInstance().isShowTabForYou) {
            if (tikTokView != null) {
                playerView?.resume()
            }
        }
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    /**
     * These navigator callbacks come from the view model; each final state hides the load-more
     * footer before switching the status view.
     */
    override fun onLoadMoreData() {
        binding.layoutLoadMore.visible()
    }

    override fun onLoadedFailure() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showError()
    }

    override fun onLoadedNoData() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showEmpty()
    }

    override fun onLoadedNoNetwork() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showNoNetwork()
    }

    override fun onLoadedSuccess() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showContent()
    }

    override fun onLoadingData() {
        binding.multiStatusView.showLoading()
    }

    /**
     * Pauses the player as soon as it reports playing while the fragment is not visible to the
     * user.
     */
    internal class PlayerStateListener(private val fragment: PlayerListMoviesFragment) :
        BaseVideoView.OnStateChangeListener {
        override fun onPlayStateChanged(playState: Int) {
            // 3: playing
            if (playState == 3) {
                if (!fragment.isVisibleToUser) {
                    fragment.playerView?.pause()
                }
            }
        }

        override fun onPlayerStateChanged(playerState: Int) {
        }
    }

    /**
     * Runnable posted to the pager so playAt runs after the pending layout pass.
     */
    internal class DelayedPlayTask(private val fragment: PlayerListMoviesFragment, private val pos: Int) :
        Runnable {
        override fun run() {
            fragment.playAt(pos)
        }
    }

    /**
     * Forwards five player log actions to the view model; extras go along only for view end, next
     * view start and signal end, and any other action is ignored.
     */
    internal class ActionLogListener(private val fragment: PlayerListMoviesFragment) :
        ExoVideoView.OnLogActionListener {
        override fun onActionLog(action: String, vararg extras: Any) {
            when (action) {
                Constants.ActionLog.ACTION_LOG_VIEW_START -> {
                    fragment.viewModel.actionLog(Constants.ActionLog.ACTION_LOG_VIEW_START)
                }
                Constants.ActionLog.ACTION_LOG_VIEW_END -> {
                    fragment.viewModel.actionLog(Constants.ActionLog.ACTION_LOG_VIEW_END, extras)
                }
                Constants.ActionLog.ACTION_NEXT_VIEW_START -> {
                    fragment.viewModel.actionLog(Constants.ActionLog.ACTION_NEXT_VIEW_START, extras)
                }
                Constants.ActionLog.ACTION_LOG_SIGNAL_START -> {
                    fragment.viewModel.actionLog(Constants.ActionLog.ACTION_LOG_SIGNAL_START)
                }
                Constants.ActionLog.ACTION_LOG_SIGNAL_END -> {
                    fragment.viewModel.actionLog(Constants.ActionLog.ACTION_LOG_SIGNAL_END, extras)
                }
            }
        }

    }

    /**
     * Receives clicks from the overlay of the page now playing; the empty handlers do nothing in
     * this feed.
     */
    private val shortControlListener = object : TikTokView.ShortControlListener {
        override fun getCurrentChapter(): ChapterModel? {
            return viewModel.currentMovie?.chapterStart
        }

        override fun onClickBack() {
        }

        override fun onClickChapterLocked() {
        }

        override fun onClickLike(isLike: Boolean, labelLike: AppCompatTextView?) {
            viewModel.userActionLike(isLike, labelLike)
        }

        override fun onClickOpenDetail() {
        }

        override fun onClickSave(isSave: Boolean, labelSave: AppCompatTextView?) {
            viewModel.userActionSave(isSave, labelSave)
        }

        override fun onClickShare() {
            startActivity(IntentUtils.getShareTextIntent(viewModel.getLinkShare()))
            viewModel.userActionShare()
        }

        override fun onClickSetting() {
            // Passes the latest profile received through onEvent, which is null until an event has
            // arrived.
            val bottomDialogFragment = SettingMediaProfilePlayerDialog.newInstance(null, mediaProfile)
            childFragmentManager.let {
                bottomDialogFragment.show(it, this::class.java.canonicalName)
            }
        }

        override fun onClickList(isShowList: Boolean) {
            // Pauses here before opening the full player with the current movie.
            playerView?.pause()
            activity.openPlayerMovie(viewModel.currentMovie, Constants.LogView.Source.ForYou)
        }

        override fun onClickRetryPlay() {
            // Re-runs playAt for the current page, which releases and re-prepares the player.
            if (currentIndex >= 0) {
                playAt(currentIndex)
            }
        }

        override fun onClickUnlockNow() {
        }

        override fun onClickUnlockAds() {
        }

        // Smooth-scrolling to the next page fires onPageSelected, which calls playAt. Example: 5
        // items, currentItem 4 gives nextIndex 5, which is not less than 5, so only the view end
        // is logged.
        override fun onPlaybackCompleted() {
            val currentItem: Int = binding.viewPager.currentItem
            val nextIndex = currentItem + 1
            if (nextIndex < movieList.size) {
                binding.viewPager.setCurrentItem(nextIndex, true)
            }else{
                playerView?.logViewEnd()
            }
        }

        override fun onPlaybackError() {
            playerView?.logViewEnd()
        }

    }

    /**
     * For each changed item, updates the save state of every movie with the same film id and
     * refreshes the save label on any attached page showing it.
     */
    override fun updateSavedItem(items: ArrayList<MyListModel>, isSave: Boolean) {
        for(obj in items) {
            for((i, item) in movieList.withIndex()) {
                if (obj.filmInfo?.filmId == item.filmInfo?.filmId) {
                    if (isSave) {
                        item.filmInfo?.save()
                    } else {
                        item.filmInfo?.unsave()
                    }
                    for (c in 0 until binding.viewPager.childCount) {
                        val itemView: View? =
                            binding.viewPager.getChildAt(c)
                        if (itemView != null) {
                            val viewHolder = itemView.tag as PlayerListMoviesAdapter.ViewHolder
                            if (viewHolder.mPosition == i) {
                                viewHolder.mTikTokView.setLabelSave(item.filmInfo!!.totalSave, item.filmInfo!!.isSaved)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread; the stored profile is read when the settings dialog opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MediaProfileModel){
        mediaProfile = event
    }

    override fun autoOffWipeRefresh() {
        // Clears the refresh indicator on the UI thread after an 800 ms delay.
        ThreadUtils.runOnUiThreadDelayed({ binding.swipeRefresh.isRefreshing = false }, 800)
    }

    /**
     * Starts playback only if playAt has already set up a page; otherwise it does nothing.
     */
    fun autoPlayAtHome() {
        if (tikTokView != null) {
            playerView?.start()
            playerView?.logViewStart()
        }
    }

    override fun onOpenDetailPlayer() {

    }
}
