/*
 * Shows a vertically paged feed of short films in a ViewPager2 and moves the one player instance
 * held by PlayerManager onto whichever page is selected. Data from the view model fills movieList,
 * which is handed to the adapter. Page selection, retries and resumes all go through playVideo,
 * which only records pendingPosition and posts a deferred bind to the pager. Lifecycle callbacks
 * pause, resume or release that player. EventBus events coming back from the detail player either
 * replace the current film's entry or restore its playback position.
 */
package com.sollano.shortdrama.ui.player.foryou

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MediaProfileModel
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.databinding.FragmentForYouBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.interfaces.eventBus.MovieDetailEvent
import com.sollano.shortdrama.interfaces.listener.ForYouNavigator
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.player.widget.component.TikTokView
import com.sollano.shortdrama.player.widget.controller.TikTokController
import com.sollano.shortdrama.player.widget.videoview.ExoVideoView
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.dialog.SettingMediaProfilePlayerDialog
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.visible
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ForYouLogActionListener
import unnamed.TimedPlayOp
import unnamed.CallbackDispatcher3

class ForYouFragment : BaseFragment<FragmentForYouBinding, ForYouViewModel>(), ForYouNavigator {

    /**
     * Stays null until initData fetches the ForYou player from PlayerManager; most uses here guard
     * it with safe calls.
     */
    var videoView: ExoVideoView? = null

    var controller: TikTokController? = null
    var adapter: ForYouAdapter? = null
    var recyclerView: RecyclerView? = null
    private var mediaProfile: MediaProfileModel? = null
    /**
     * Null means no page has the player bound yet; autoPlayAtHome and onResume use this to choose
     * between a fresh bind and resuming the existing one.
     */
    var currentTikTokView: TikTokView? = null

    /**
     * Set to true by onEvent when a film's entry is swapped in place.
     */
    var movieReplaced: Boolean = false
    /**
     * Flipped once by ForYouPlayStateListener, so only the first visible play is logged.
     */
    var hasTrackedPlay: Boolean = false
    /**
     * Page the player is bound to, -1 before any bind; autoPlayAtHome jumps to page 0 while it is
     * -1.
     */
    public var currentPosition = -1
    /**
     * Page requested by the latest playVideo call, -1 until the first call; retry, resume and
     * onEvent fall back to it.
     */
    var pendingPosition: Int = -1
    /**
     * Handed to the adapter in initView, so edits to this list are what the pager pages through.
     */
    val movieList = java.util.ArrayList<MovieDetailModel>()

    /**
     * Wait in milliseconds before the task scheduled by registerViewPagerCallback runs.
     */
    private val delayMillis = 500L

    /**
     * ViewPager2 keeps this many pages laid out on each side of the visible one.
     */
    private val offscreenPageLimit: Int = 2

    // Binds the player to the page at pendingPosition once the pager has laid it out
    // (TimedPlayOp kind 2).
    private val playRunnable by lazy {
        TimedPlayOp(this, 2)
    }

    override fun initViewBinding(): FragmentForYouBinding {
        return FragmentForYouBinding.inflate(layoutInflater)
    }

    /**
     * Attaches the controller, the state listener and the log listener to the player, then
     * observes the feed. A null or empty result only shows the empty state and leaves movieList
     * untouched. Non-empty data shows content, merges into movieList, resumes or starts playback
     * and schedules the pager task.
     */
    override fun initData() {
        addListener()
        videoView = PlayerManager.instance.playerForYou
        controller = TikTokController(requireActivity())
        videoView?.apply {
            setVideoController(controller)
            setOnStateChangeListener(ForYouPlayStateListener(this@ForYouFragment))
            setLogActionListener(ForYouLogActionListener(this@ForYouFragment, 28))
        }
        viewModel.navigator = this
        viewModel.getData().observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                onLoadedNoData()
            } else {
                onLoadedSuccess()

                // A first page replaces movieList, a later one is appended (CallbackDispatcher3
                // kind 16).
                CallbackDispatcher3(this, 16)(it)
                autoPlayAtHome()
                registerViewPagerCallback()
            }
        }
        viewModel.autoOffRefresh()
        viewModel.onRefreshData()
    }

    /*==============================================Set item callback===========================================================================*/

    val shortControlListener: TikTokView.ShortControlListener = object : TikTokView.ShortControlListener {
        override fun onClickBack() {}

        override fun onClickChapterLocked() {}

        override fun onClickUnlockAds() {}

        override fun onClickUnlockNow() {}

        override fun onClickRetryPlay() {
            // Retry only replays a pending page that still lies inside the list, so -1 or an index
            // past a shrunken list is ignored.
            if (pendingPosition in 0..<movieList.size) {
                playVideo(pendingPosition)
            }
        }

        override fun onClickOpenDetail() {
            FirebaseAnalyticsUtil.clickMedia("click_item_tab_for_you", viewModel.currentMovie, "for_you_click_detail")
            openPlayerMovie(activity, viewModel.currentMovie, Constants.LogView.Source.ForYou)
        }

        override fun onClickSetting() {
            SettingMediaProfilePlayerDialog.newInstance(null, mediaProfile).show(childFragmentManager, javaClass.canonicalName)
        }

        override fun onClickSave(isSave: Boolean, labelSave: AppCompatTextView) {
            viewModel.userActionSave(isSave, labelSave)
        }

        override fun onClickLike(isLike: Boolean, labelLike: AppCompatTextView) {
            viewModel.userActionLike(isLike, labelLike)
        }

        override fun onClickList(isShowList: Boolean) {
            videoView?.pause()
            // Stores the current offset on the movie passed to openPlayerMovie. When this player
            // next reaches STATE_PLAYING, the state listener seeks to any nonzero value and resets
            // it to 0.
            viewModel.currentMovie?.chapterStart?.timePlay = videoView?.currentPosition ?: 0
            FirebaseAnalyticsUtil.clickMedia("click_item_tab_for_you", viewModel.currentMovie, "for_you_click_list")
            openPlayerMovie(activity, viewModel.currentMovie, Constants.LogView.Source.ForYou, isShowList)
        }

        override fun onClickShare() {
            startActivity(IntentUtils.getShareTextIntent(viewModel.getLinkShare()))
            viewModel.userActionShare()
        }

        override fun getCurrentChapter(): ChapterModel? {
            return viewModel.currentMovie?.chapterStart
        }

        override fun onPlaybackCompleted() {
            // Closes the view log before handing over to the detail player with the AutoPlay
            // source.
            videoView?.logViewEnd()
            openPlayerMovie(activity, viewModel.currentMovie, Constants.LogView.Source.AutoPlay)
        }

        override fun onPlaybackError() {
            NetworkUtils.isConnected()
        }
    }

    /*==============================================Page change callback===========================================================================*/

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            Log.e("onPageSelected mCurrentPosition: $currentPosition position: $position mVideoList: ${movieList.size}")
            videoView?.pause()
            // Reselecting the page already bound does not rebind it.
            if (position == currentPosition) return
            if (movieList.size > 0) {
                playVideo(position)

                // Loads more once the user is within the last two pages, e.g. with 10 movies,
                // selecting page 8 or 9 triggers it.
                if (position >= movieList.size - 2) {
                    viewModel.onLoadMoreData()
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            Log.e(
                "onPageScrolled mCurrentPosition: $currentPosition position: $position " +
                        "positionOffset: $positionOffset positionOffsetPixels: $positionOffsetPixels"
            )
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                binding.viewPagerForYou.currentItem
            }
        }
    }

    // Play methods
    fun playVideo(position: Int) {
        Log.d("playVideo: $position")
        pendingPosition = position
        binding.viewPagerForYou.apply {
            removeCallbacks(playRunnable)
            post(playRunnable)
        }
    }

    //load
    override fun onLoadingData() {
        binding.multiStatusView.showLoading()
    }

    override fun onLoadMoreData() {
        binding.layoutLoadMore.visible()
    }

    override fun onLoadedSuccess() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showContent()
    }

    override fun onLoadedNoData() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showEmpty(R.layout.layout_empty_foryou)
    }

    override fun onLoadedFailure() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showError()
    }

    override fun onLoadedNoNetwork() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showNoNetwork()
    }

    /**
     * Clears any swipe-refresh spinner 800 ms later, on the UI thread.
     */
    override fun autoOffWipeRefresh() {
        ThreadUtils.runOnUiThreadDelayed({
            if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
        }, 800)
    }

    /**
     * With no bound page, it replays the pending page; otherwise it binds currentPosition, or
     * jumps to page 0 when that is -1. Negative values other than -1 do nothing. With a bound
     * page, it resumes that player instead.
     */
    fun autoPlayAtHome() {
        if (currentTikTokView == null) {
            if (pendingPosition >= 0) playVideo(pendingPosition)
            else {
                if (movieList.size > 0) {
                    when (currentPosition) {
                        -1 -> {
                            binding.viewPagerForYou.setCurrentItem(0, false)
                            playVideo(0)
                        }

                        in 0..Int.MAX_VALUE -> {
                            playVideo(currentPosition)
                        }
                    }
                }
            }
        } else {
            val playPosition = videoView?.currentPosition ?: 0
            if (playPosition > 0) {
                // Near the end it rewinds before resuming, e.g. duration 30000 and position 29700
                // differ by 300, which is under 500, so playback restarts at 0. A position of 0
                // means playback never advanced, so start() is used instead of resume.
                if (abs(playPosition - (videoView?.duration ?: 0)) < 500) {
                    videoView?.seekTo(0)
                }
                PlayerManager.instance.onResumePlayer(Constants.PlayerType.ForYou)
            } else {
                videoView?.start()
            }
            videoView?.logViewStart()
            PlayerManager.instance.onStartPlayer(Constants.PlayerType.ForYou)
        }
    }

    override fun onOpenDetailPlayer() {
        // The detail player takes over from Main: the feed's view ends and its player pauses.
        videoView?.logViewEnd()
        videoView?.pause()
    }

    override val totalItems: Int
        get() = movieList.size

    override fun retryLoadData() {
        viewModel.loadData()
    }

    /**
     * The page callback is registered here; registerViewPagerCallback only schedules a later task
     * once data arrives.
     */
    override fun initView() {
        binding.apply {
            swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
            swipeRefresh.setOnRefreshListener(viewModel.onRefreshListener)
            multiStatusView.setOnRetryClickListener { retryLoadData() }
            viewPagerForYou.offscreenPageLimit = offscreenPageLimit
            adapter = ForYouAdapter()
            adapter?.setItems(movieList)
            viewPagerForYou.adapter = adapter
            viewPagerForYou.overScrollMode = View.OVER_SCROLL_NEVER
            // ViewPager2's first child is its internal RecyclerView; updateSavedItem uses it to
            // reach the laid-out holders.
            val child = viewPagerForYou.getChildAt(0)
            recyclerView = (child as? RecyclerView)
            (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            viewPagerForYou.registerOnPageChangeCallback(pageChangeCallback)
        }
        (activity as? MainActivity)?.isInitializedForYou = true
    }

    /**
     * Undoes the EventBus registration made in onResume and releases the ForYou player.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        PlayerManager.instance.onReleasePlayer(Constants.PlayerType.ForYou)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MediaProfileModel) {
        this.mediaProfile = event
    }

    /**
     * Handles a movie coming back from the detail player in one of three ways. If it is the same
     * film on an unlocked, different video, the entry is replaced and replayed. If it is the same
     * film on the same video, the pager settles on its current item and seeks to the returned
     * time. Otherwise, a bound page near its end is rewound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MovieDetailEvent?) {
        if (event == null) return
        if (event.movieInfo == null || event.chapterModel == null) return
        // When the view model has no current movie, the entry at the pending page is used instead.
        val currentMovie = viewModel.currentMovie ?: movieList[pendingPosition]
        if (event.movieInfo?.filmId == currentMovie.filmInfo?.filmId && event.chapterModel?.isLocked == false && event.chapterModel?.videoId != currentMovie.startVideoId) {
            movieReplaced = true
            // The matched film is swapped in place at its own page: the bound page, or the asked-for
            // page while none is bound. The list size is unchanged.
            val replacedPosition = if (currentPosition >= 0) currentPosition else pendingPosition
            movieList.removeAt(replacedPosition) // remove item cũ khỏi vị trí hiện tại
            movieList.add(replacedPosition, MovieDetailModel().apply {
                filmInfo = event.movieInfo
                chapterStart = event.chapterModel
            })
            playVideo(replacedPosition)
        } else if (event.movieInfo?.filmId == currentMovie.filmInfo?.filmId && event.chapterModel != null && event.chapterModel?.videoId == currentMovie.startVideoId) {
            val currentItem = binding.viewPagerForYou.currentItem
            val canPlay = currentItem == currentPosition
            if (currentItem < movieList.size) binding.viewPagerForYou.setCurrentItem(currentItem, true)
            val timePlay = event.chapterModel?.timePlay ?: 0
            if (canPlay && timePlay > 0) {
                videoView?.seekTo(timePlay)
                viewModel.currentMovie?.chapterStart?.timePlay = 0
            }
        } else {
            val currentItem = binding.viewPagerForYou.currentItem
            val canPlay = currentItem == currentPosition
            if (currentItem < movieList.size) binding.viewPagerForYou.setCurrentItem(currentItem, true)
            if (canPlay) {
                val playPosition = videoView?.currentPosition ?: 0
                val totalTimeVideo = videoView?.duration ?: 0
                if (playPosition > 0 && abs(totalTimeVideo - playPosition) < 1000) {
                    videoView?.seekTo(0)
                    viewModel.currentMovie?.chapterStart?.timePlay = 0
                }
            }
        }
        // Removing the sticky copy keeps a later register call in onResume from delivering the
        // same event again.
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
        PlayerManager.instance.onPausePlayer(Constants.PlayerType.ForYou)
    }

    /**
     * Registration happens here, paired with onDestroy. Playback is touched only while the ForYou
     * tab is shown. The logic matches autoPlayAtHome without the page-0 fallback, and
     * onStartPlayer is called even if nothing is bound yet.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        if (App.instance.isShowTabForYou) {
            if (currentTikTokView == null) {
                if (pendingPosition >= 0) playVideo(pendingPosition)
            } else {
                val playPosition = videoView?.currentPosition ?: 0
                if (playPosition > 0) {
                    if (abs(playPosition - (videoView?.duration ?: 0)) < 500) {
                        videoView?.seekTo(0)
                    }
                    PlayerManager.instance.onResumePlayer(Constants.PlayerType.ForYou)
                } else {
                    videoView?.start()
                }
                videoView?.logViewStart()
            }
            PlayerManager.instance.onStartPlayer(Constants.PlayerType.ForYou)
        }
    }

    fun registerViewPagerCallback() {
        // Runs TimedPlayOp kind 1 on the UI thread after delayMillis (500 ms).
        ThreadUtils.runOnUiThreadDelayed(TimedPlayOp(this, 1), delayMillis)
    }

    fun unregisterViewPagerCallback() {
        binding.viewPagerForYou.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * For each item, every matching film in movieList gets its save flag set and its save count
     * moved by one. A film listed twice in items is therefore counted twice.
     */
    override fun updateSavedItem(items: java.util.ArrayList<MyListModel>, isSave: Boolean) {
        for (i in items) {
            for ((index, j) in movieList.withIndex()) {
                if (i.filmInfo?.filmId == j.filmInfo?.filmId) {
                    if (isSave) {
                        j.filmInfo?.isSave = 1
                        j.filmInfo?.totalSave = j.filmInfo?.totalSave!! + 1
                    } else {
                        j.filmInfo?.isSave = 0
                        j.filmInfo?.totalSave = j.filmInfo?.totalSave!! - 1
                    }
                    // The page laid out at that list position, if any, gets its label refreshed.
                    recyclerView!!.findViewHolderForAdapterPosition(index)?.itemView?.let {
                        if (it.tag != null && it.tag is ForYouAdapter.ItemHolder) {
                            val holder = it.tag as ForYouAdapter.ItemHolder
                            // A recycled holder may now show a different index, so only a holder
                            // still at this index is relabelled.
                            if (holder.currentPosition == index) {
                                holder.tikTokView.setLabelSave(j.filmInfo!!.totalSave, j.filmInfo!!.isSaved)
                            }
                        }
                    }
                }
            }
        }
    }
}
