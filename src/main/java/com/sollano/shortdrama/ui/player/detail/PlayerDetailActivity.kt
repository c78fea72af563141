/*
 * Plays one movie's chapters as vertical pages of a ViewPager2, using a single shared ExoVideoView
 * that is moved into whichever page holder is current. initData reads the movie and start chapter
 * from the intent and asks the view model to load. The loaded chapters reach videoList through the
 * observer set in initView. Page callbacks then call playVideo, which posts startPlay. startPlay
 * either attaches and starts the player or, for a locked chapter, runs the unlock flow through
 * coins, top-up, limited-offer or rewarded-ad dialogs. currentPosition, playIndex, the
 * isCallbackExist gate and isUnlockingChapter are shared by the page callbacks, the programmatic
 * jumps and the dialogs. Banner, interstitial and reward ads and the back-press prompts hang off
 * the same state.
 */
package com.sollano.shortdrama.ui.player.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsCommon
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.ads.MaxBannerHelper
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MediaProfileModel
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.databinding.ActivityPlayerDetailBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.eventBus.BalanceEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateCanShowAdEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateLastWatchedEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateVipInfoEvent
import com.sollano.shortdrama.interfaces.listener.DialogRecommendMovieListener
import com.sollano.shortdrama.interfaces.listener.DialogUnlockChapterListener
import com.sollano.shortdrama.interfaces.listener.ListChaptersDialogAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnAdsFullScreenShow
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.PlayerDetailNavigator
import com.sollano.shortdrama.interfaces.listener.UnlockChapterListener
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.player.util.Utils
import com.sollano.shortdrama.player.widget.component.TikTokView
import com.sollano.shortdrama.player.widget.controller.TikTokController
import com.sollano.shortdrama.player.widget.videoview.ExoVideoView
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.dialog.AddToMyListDialog
import com.sollano.shortdrama.ui.dialog.ConfirmUnlockChapterDialog
import com.sollano.shortdrama.ui.dialog.ListChaptersMovieDialog
import com.sollano.shortdrama.ui.dialog.RecommendMovieDetailDialog
import com.sollano.shortdrama.ui.dialog.ReportMovieDialog
import com.sollano.shortdrama.ui.dialog.TopupUnlockChapterDialog
import com.sollano.shortdrama.ui.dialog.WatchForceAdDialog
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.isActivityAlive
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.showDialogLimitedOffer
import com.sollano.shortdrama.utils.visible
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DispatchFunction1
import xyz.doikki.videoplayer.model.LogModel
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * Also acts as the view model's PlayerDetailNavigator, so the view model drives the
 * multiStatusView loading states through the on* callbacks below.
 */
class PlayerDetailActivity : BaseActivity<ActivityPlayerDetailBinding, PlayerDetailViewModel>(), PlayerDetailNavigator {

    /**
     * Taken from PlayerManager.instance.playerDetail in initView. It is released whenever a new
     * page is bound and re-added to that page's playerContainer in startPlay.
     */
    @JvmField
    var videoView: ExoVideoView? = null
    /**
     * Created in initView. startPlay adds each newly bound page's TikTokView to it as a control
     * component.
     */
    private var controller: TikTokController? = null
    /**
     * The same list object is handed to the adapter by setItems and to the chapter list dialog, so
     * a pager position and a list index always name the same chapter.
     */
    @JvmField
    val videoList = ArrayList<ChapterModel>()

    /**
     * Page the activity treats as current, or NO_POSITION (-1) before the first play. Jumps set it
     * before calling setCurrentItem, so that a later onPageSelected for that position sees a match
     * and does not restart playback.
     */
    @JvmField
    var currentPosition = RecyclerView.NO_POSITION
    /**
     * Position last requested by playVideo, which the posted runnable reads when it runs. It stays
     * -1 until something is requested; onPageSelected checks for that to start a first play.
     */
    private var playIndex = RecyclerView.NO_POSITION
    /**
     * Counts chapters that actually started playing since the last initData. It drives the
     * interstitial interval, the add-to-list prompt and the auto save.
     */
    private var playCount = 0
    /**
     * Set after an interstitial closes or a top-up unlock succeeds, so the next unlocked start
     * shows no interstitial. startPlay clears it after every unlocked start.
     */
    var skipInterstitialAd = false
    /**
     * When true, onBackPress finishes straight away, skipping the pause and every back-press
     * dialog.
     */
    var finishOnBackPress = false
    /**
     * Guard that keeps watchAdsUnlockSuccess from running twice for one reward. It is cleared
     * before each reward ad is shown and on failure.
     */
    var rewardAdsUnlocked = false
    /**
     * True while an unlock request is in flight. Both page callbacks refuse the forced jump to
     * currentChapter while it is set.
     */
    var isUnlockingChapter = false
    /**
     * onResume reads this to choose between re-initialising the banner and resuming it. It is
     * cleared wherever the banner is destroyed.
     */
    var isBannerAdShown = false
    /**
     * Set when a new intent empties the pager, marking that the list must be loaded again.
     */
    @JvmField
    var needReloadData = false
    /**
     * Keeps the automatic save and the add-to-list prompt to at most once per initData.
     */
    var autoAddToMyListShown = false
    /**
     * Last VIP state applied by updateAdsForVip. onResume compares it with the account to notice a
     * change.
     */
    private var isVip = false
    /**
     * Follows the player's PLAYING and PAUSED states, and is reset to false just before a new URL
     * is set.
     */
    private var isPlaying = false
    /**
     * Set when the recommend dialog opens on back. While it is true, neither the PLAYING state nor
     * the ad callbacks hand playback back to PlayerManager.
     */
    var requestShowDialogRecommend = false
    var isPlaybackStarted = false

    /**
     * Weak references, so the activity does not keep a dismissed dialog fragment alive. Each show
     * method first dismisses whatever get() still returns.
     */
    private var listDialog: WeakReference<ListChaptersMovieDialog>? = null
    private var unlockChapterDialog: WeakReference<TopupUnlockChapterDialog>? = null
    private var confirmUnlockChapterDialog: WeakReference<ConfirmUnlockChapterDialog>? = null
    private var watchAdsDialog: WeakReference<WatchForceAdDialog>? = null

    /**
     * ViewPager2's internal RecyclerView. startPlay scans its attached children for the ItemHolder
     * stored in each child's tag.
     */
    private var viewPagerPlayer: RecyclerView? = null
    /**
     * Gate for both page callbacks: true once initView registers the callback, false during
     * programmatic jumps, and true again 800 ms after registerViewPagerCallback.
     */
    private var isCallbackExist = false
    @JvmField
    var tikTokView: TikTokView? = null

    val vpAdapter: PlayerDetailAdapter by lazy { PlayerDetailAdapter() }
    val bannerHelper: MaxBannerHelper by lazy { MaxBannerHelper() }
    /**
     * Delay in milliseconds before page events are handled again after a jump, so that events
     * caused by the jump itself arrive while the gate is still closed.
     */
    private val mRegisterCallbackRunnableDuration: Long = 800

    /**
     * Used as offscreenPageLimit. Two pages on each side stay bound, so neighbouring holders are
     * usually attached children when startPlay looks for a position.
     */
    private val offsetPage: Int = 2

    override fun initViewBinding(): ActivityPlayerDetailBinding {
        return ActivityPlayerDetailBinding.inflate(this.layoutInflater)
    }

    /**
     * Makes the status bar transparent and sets FLAG_SECURE, which keeps the window out of
     * screenshots and screen recordings; onDestroy clears the flag.
     */
    override fun setTheme() {
        //Translucent status bar
        val window = this.window
        val decorView = window.decorView
        // Replaces the decor view's own inset handling with a listener that returns the insets
        // untouched, so no system padding is applied and content can draw under the status bar.
        decorView.setOnApplyWindowInsetsListener { _, insets -> insets }
        ViewCompat.requestApplyInsets(decorView)

        val color = ContextCompat.getColor(this, R.color.transparent)
        window.statusBarColor = color
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun finish() {
        val app = App.instance
        // Counts on the App singleton how many times this screen has been left.
        app.countBackPlayerDetail = app.countBackPlayerDetail + 1
        // BalanceEvent is posted only when the view model reports that the coin total changed
        // during this visit.
        if (viewModel.isChangedTotalCoin()) {
            EventBus.getDefault().post(BalanceEvent())
        }
        super.finish()
    }

    /**
     * Runs on first creation and again for each new intent. autoAddToMyList comes first so the
     * previous movie can still be auto-saved with its own playCount before the per-movie counters
     * are reset below.
     */
    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)

        autoAddToMyList()
        Utilities.resetClipboardWithNeed()
        // A new intent reuses this activity: the bound page's control listener is detached, the
        // player is released, and the pager is rebound to the now empty list before the reload.
        if (isNewIntent) {
            tikTokView?.let {
                it.setShortControlListener(null)
                tikTokView = null
                videoView?.release()
            }
            videoList.clear()
            vpAdapter.setItems(videoList)
            binding!!.viewPagerPlayer.offscreenPageLimit = offsetPage
            binding!!.viewPagerPlayer.setAdapter(vpAdapter)
            binding!!.viewPagerPlayer.overScrollMode = View.OVER_SCROLL_NEVER
            vpAdapter.notifyDataSetChanged()
            needReloadData = true
        }

        // Per-movie state is cleared before the intent is read, so any extra that is missing or of
        // an unknown type leaves the screen with no movie rather than the previous one.
        viewModel.currentMovie = null
        viewModel.currentChapter = null
        playIndex = RecyclerView.NO_POSITION
        currentPosition = RecyclerView.NO_POSITION
        playCount = 0
        autoAddToMyListShown = false

        intent?.apply {
            try {
                // KEY_DATA may carry a MovieInfo (movie only) or a MovieDetailModel or MyListModel
                // (movie plus start chapter). A failure while reading extras is printed and
                // loading continues with whatever was set.
                val filmInfo = getSerializableExtra(Constants.KEY_DATA)
                val source = getStringExtra(Constants.KEY_SOURCE)
                // This flag is stored with setShowList; the first jump to the start chapter then
                // opens the chapter list once.
                val showList = getBooleanExtra(Constants.KEY_INDEX, false)

                viewModel.source = source
                viewModel.setShowList(showList)

                when (filmInfo) {
                    is MovieInfo -> {
                        viewModel.currentMovie = filmInfo
                    }
                    is MovieDetailModel -> {
                        viewModel.currentMovie = filmInfo.filmInfo
                        viewModel.currentChapter = filmInfo.chapterStart
                    }
                    is MyListModel -> {
                        viewModel.currentMovie = filmInfo.filmInfo
                        viewModel.currentChapter = filmInfo.chapterStart
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        TrackingBusiness.saveLogDebugApp("PlayerDetail initData ${viewModel.currentMovie?.filmId}_${viewModel.currentMovie?.filmName}")
        binding!!.ivCover.alpha = 0.8f
        binding!!.ivCover.visible()
        binding!!.multiStatusView.showLoading()

        // The cover uses the start chapter's image if there is one, otherwise the film image,
        // otherwise an empty path.
        if (viewModel.currentChapter != null) {
            ImageLoader.loadCoverMoviePlayer(binding!!.ivCover, viewModel.currentChapter!!.videoImage)
        } else if (viewModel.currentMovie != null) {
            ImageLoader.loadCoverMoviePlayer(binding!!.ivCover, viewModel.currentMovie!!.filmImage)
        } else {
            ImageLoader.loadCoverMoviePlayer(binding!!.ivCover, "")
        }

        // The load result comes back through viewModel.data, which initView observes, and through
        // the navigator's loading callbacks.
        viewModel.onRefreshData()

        // Related films are requested after 500 ms. Unlock-by-ads info is requested 500 ms later,
        // and only for non-VIP accounts.
        AppCoroutine.coroutineScopeHandlerException.launch {
            delay(500)
            viewModel.getRelateFilm()
            if (!AccountBusiness.instance.isVip) {
                delay(500)
                viewModel.getUnlockAdsInfo()
            }
        }

        // This runs before the interstitial check below because it sets isVip, which that check
        // reads.
        updateAdsForVip(AccountBusiness.instance.isVip)

        //Init ads
        if ((!isVip || !AccountBusiness.instance.isNoAds) && // không phải vip hoặc không phải vip gói sp có ads
            (("Notification" == viewModel.source) || // từ push thì vẫn hiển thị
                    ConfigBusiness.instance.isCountryShowIntersAd) &&
            !isNewIntent
        ) {
            // Preloading happens only on first creation, for non-VIP or ad-supported VIP accounts,
            // and only when the launch came from a notification or the country allows
            // interstitials.
            AdsManager.instance.preloadInterstitialAds()
        }
    }

    /**
     * Wires the back handling, the pager, the shared player and its listeners, then starts
     * observing the chapter list. The page callback is registered here and is never removed; only
     * the isCallbackExist gate turns it off.
     */
    override fun initView() {
        TrackingBusiness.instance.trackPlayerScreen()

        binding!!.btnBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })

        // Back first closes the chapter list dialog. onBackPress returning true means a dialog has
        // taken over and the activity stays open.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismissDialog(listDialog?.get())
                if (onBackPress()) {
                    return
                }
                finish()
            }
        })

        binding!!.viewPagerPlayer.offscreenPageLimit = offsetPage
        vpAdapter.setItems(videoList)
        binding!!.viewPagerPlayer.setAdapter(vpAdapter)
        binding!!.viewPagerPlayer.overScrollMode = View.OVER_SCROLL_NEVER
        // Change animations are turned off on the internal RecyclerView, so rebinding a page
        // replaces it without a cross-fade.
        viewPagerPlayer = binding!!.viewPagerPlayer.getChildAt(0) as? RecyclerView
        (viewPagerPlayer?.getItemAnimator() as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        binding!!.viewPagerPlayer.registerOnPageChangeCallback(pageChangeCallback)
        isCallbackExist = true
        videoView = PlayerManager.instance.playerDetail
        controller = TikTokController(this)
        videoView!!.setVideoController(controller)

        // state listener
        videoView?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(state: Int) {
                when (state) {
                    BaseVideoView.STATE_IDLE -> {
                    }

                    BaseVideoView.STATE_PREPARING -> {
                        binding!!.ivCover.visible()
                    }

                    BaseVideoView.STATE_PREPARED -> {
                    }

                    BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                        TrackingBusiness.instance.trackChapterViewComplete(viewModel.currentMovie, viewModel.currentChapter)
                    }
                    BaseVideoView.STATE_PLAYING -> {
                        isPlaying = true
                        hideCover()
                        if (!requestShowDialogRecommend) {
                            PlayerManager.instance.onResumePlayer(Constants.PlayerType.PlayerDetail)
                        }
                        TrackingBusiness.instance.trackChapterView(viewModel.currentMovie, viewModel.currentChapter)
                    }

                    BaseVideoView.STATE_BUFFERING -> {
                    }

                    BaseVideoView.STATE_BUFFERED -> {

                    }

                    BaseVideoView.STATE_PAUSED -> {
                        isPlaying = false
                        TrackingBusiness.instance.trackChapterViewPaused(viewModel.currentMovie, viewModel.currentChapter)
                    }

                    BaseVideoView.STATE_ERROR -> {
                    }

                    else -> {}
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
                when (playerState) {
                    BaseVideoView.PLAYER_NORMAL -> {}
                    BaseVideoView.PLAYER_FULL_SCREEN -> {}
                }
            }
        })

        // Seeks to the saved position and reports the first play, next to the listener above.
        videoView?.addOnStateChangeListener(VideoViewStateListener(this))

        // View logs go to the view model, and the stop position and duration go to tracking.
        videoView?.setLogActionListener(object : ExoVideoView.OnLogActionListener {
            override fun logView(logModel: LogModel) {
                viewModel.logView(logModel)
            }

            override fun onStop(contentPosition: Long, contentDuration: Long) {
                TrackingBusiness.instance.trackChapterViewStop(viewModel.currentMovie, viewModel.currentChapter, contentPosition, contentDuration)
            }
        })
        vpAdapter.notifyDataSetChanged()
        viewModel.setNavigator(this)
        // The chapter list fills the pager through DispatchFunction1 kind 0.
        viewModel.data.observe(this, Observer {
            DispatchFunction1(this, 0).invoke(it)
        })
        // The first-launch flag is cleared both in memory and in preferences, so it holds only for
        // the first player opened after install.
        if (App.instance.isFirstInitApp) {
            App.instance.isFirstInitApp = false
            SPUtils.getInstance().put("PREF_FIRST_INIT_APP", false)
        }
    }

    /**
     * The banner is initialised only for non-VIP, force-ad, no-ads-off accounts with a non-empty
     * banner unit id. Otherwise it is destroyed and its layout hidden, so the VIP and no-ads
     * states turn it off.
     */
    fun updateAdsForVip(vip: Boolean) {
        isVip = vip
        if (!isVip && AdsCommon.isForceShowAd() && ConfigBusiness.instance.bannerAdUnitIdMax.isNotEmpty() && !AccountBusiness.instance.isNoAds) {
            bannerHelper.init(this, ConfigBusiness.instance.bannerAdUnitIdMax, InitAdViewBannerListener(this))
        } else {
            bannerHelper.onDestroy()
            binding!!.layoutAd.gone()
            isBannerAdShown = false
        }
    }

    /**
     * Has two paths. While the view model's must-set flag is on, the first event jumps once to
     * currentChapter's index; after that, ordinary swipes play the selected page.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                val position = binding!!.viewPagerPlayer.currentItem
            }
        }

        // Example: if currentChapter sits at index 5, currentPosition becomes 5, the gate closes,
        // the pager jumps to 5 without animation, playVideo(5) is posted, the list may open, and
        // the gate reopens 800 ms later. When the chapter is not in the list or an unlock is
        // running, only the flag is cleared.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (!isCallbackExist) return
            Log.e("onPageScrolled mCurrentPosition: $currentPosition position: $position positionOffset: $positionOffset positionOffsetPixels: $positionOffsetPixels")
            if (viewModel.isMustSetChapter()) {
                val index = if (viewModel.currentChapter != null) videoList.indexOf(viewModel.currentChapter) else RecyclerView.NO_POSITION
                if (index >= 0 && !isUnlockingChapter) {
                    Log.d("binding.viewPagerPlayer.setCurrentItem: ${currentPosition}, index: $index")
                    viewModel.setMustSetChapter(false)
                    currentPosition = index
                    unregisterViewPagerCallback()
                    binding!!.viewPagerPlayer.setCurrentItem(currentPosition, false)
                    playVideo(index)
                    if (viewModel.isShowList()) {
                        viewModel.setShowList(false)
                        showDialogListChapters()
                    }
                    registerViewPagerCallback()
                } else {
                    viewModel.setMustSetChapter(false)
                }
            }
        }

        // Same one-time jump as onPageScrolled, but setCurrentItem runs in a main-thread coroutine
        // instead of inside this dispatch. For the AutoPlay source the target moves one chapter
        // forward: index 3 of 10 becomes 4, while the last index stays put.
        override fun onPageSelected(position: Int) {
            if (!isCallbackExist) return
            Log.e("onPageSelected mCurrentPosition: $currentPosition position: $position mVideoList: ${videoList.size}")
            if (viewModel.isMustSetChapter()) {
                viewModel.setMustSetChapter(false)
                var index = RecyclerView.NO_POSITION
                if (viewModel.currentChapter != null) {
                    index = videoList.indexOf(viewModel.currentChapter)
                    if ("AutoPlay" == viewModel.source) {
                        if (index < videoList.size - 1) {
                            index++
                        }
                    }
                }
                if (index >= 0 && !isUnlockingChapter) {
                    Log.d("binding.viewPagerPlayer.setCurrentItem: ${currentPosition}, index: $index")
                    currentPosition = index

                    unregisterViewPagerCallback()

                    AppCoroutine.coroutineScopeHandlerException.launch(Dispatchers.Main) {
                        binding!!.viewPagerPlayer.setCurrentItem(index, false)
                        playVideo(index)
                        registerViewPagerCallback()
                    }

                    if (viewModel.isShowList()) {
                        viewModel.setShowList(false)
                        showDialogListChapters()
                    }
                } else {
                    // When no jump is possible and nothing was ever requested, the selected page
                    // is played so the screen does not stay empty.
                    if (playIndex < 0 && videoList.size > 0) {
                        playVideo(position)
                    }
                }
            } else {
                // Playback restarts when the page differs from currentPosition or playIndex, or
                // when the player is not playing. Re-selecting the page that is already playing
                // does nothing.
                if (videoList.size > 0) {
                    if (currentPosition != position || playIndex != position || videoView?.isPlaying != true) {
                        playVideo(position)
                    }
                }
            }
        }
    }

    /**
     * Also cancels a pending reopen, so a registerViewPagerCallback from an earlier jump cannot
     * reopen the gate in the middle of this one.
     */
    fun unregisterViewPagerCallback() {
        binding!!.viewPagerPlayer.removeCallbacks(registerCallbackRunnable)
        // ViewPager2 throws when a callback is removed while it dispatches, which is where the
        // jumps call this; so the callback stays registered and skips events while this is false.
        isCallbackExist = false
    }

    /**
     * Reads playIndex when it runs rather than when it is posted, so the latest playVideo call
     * decides which page starts.
     */
    private val startPlayRunnable: Runnable by lazy {
        Runnable {
            startPlay(playIndex)
        }
    }

    /**
     * Removing the pending runnable before posting collapses several calls in one frame into a
     * single startPlay for the last position. The post also lets the pager bind pages after
     * setCurrentItem before holders are searched.
     */
    fun playVideo(position: Int) {
        Log.d("playVideo: $position")
        playIndex = position
        binding!!.viewPagerPlayer.removeCallbacks(startPlayRunnable)
        binding!!.viewPagerPlayer.post(startPlayRunnable)
    }

    // Fades the cover image out once playback has started
    fun hideCover() {
        // The fade runs only while the cover is visible, so repeated PLAYING states do not restart
        // it. It always animates from 0.8, the alpha set in initData, down to 0 over 800 ms, and
        // then hides the cover.
        if (binding!!.ivCover.visibility == View.VISIBLE) {
            val animator = ObjectAnimator.ofFloat(binding!!.ivCover, "alpha", 0.8f, 0f)
            animator.setDuration(800L)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding!!.ivCover.gone()
                }
            })
            animator.start()
        }
    }

    /**
     * First detaches the previous page and releases the player. If no attached holder has this
     * position, the method returns with nothing playing. Otherwise it sets currentChapter,
     * refreshes the chapter list highlight and the labels, then takes the locked or the unlocked
     * path.
     */
    private fun startPlay(position: Int) {
        // Start play
        tikTokView?.let {
            it.setShortControlListener(null)
            tikTokView = null
            videoView?.release()
        }

        val count = viewPagerPlayer?.childCount ?: 0
        val doPlay = count > 0 && position < count && position >= 0

        Log.d("startPlay mCurrentPosition: $currentPosition, position: $position, count: ${count} ${if (doPlay) "DO PLAY" else "DON'T PLAY"}")

        // Bound offscreen pages are attached too, so the holder is matched by its own
        // currentPosition, not by its child index.
        for (i in 0 until count) {
            val holder = viewPagerPlayer?.getChildAt(i)?.tag
            if (holder !is PlayerDetailAdapter.ItemHolder || position != holder.currentPosition) {
                continue
            }
            playIndex = position
            currentPosition = position
            // A view can have only one parent, so the player must leave the previous page's
            // container before addView below.
            Utils.removeViewFormParent(videoView)

            // A position outside videoList gives a null chapter: the page's controls are still
            // bound, but neither the lock nor the play path runs.
            val chapterModel = if (position >= 0 && position < videoList.size) videoList[position] else null
            viewModel.currentChapter = chapterModel

            if (listDialog?.get() != null) {
                if (listDialog?.get() != null && listDialog?.get()?.dialog?.isShowing == true) {
                    listDialog?.get()?.updateCurrentChapter(position)
                }
            }
            tikTokView = holder.tikTokView
            tikTokView?.apply {
                setShortControlListener(this@PlayerDetailActivity.shortControlListener)
                if (viewModel.currentMovie == null) {
                    setLabelSave(0, false)
                } else {
                    setLabelSave(viewModel.currentMovie!!.totalSave, viewModel.currentMovie!!.isSaved)
                }
                if (viewModel.currentChapter == null) {
                    setLabelLike(0, false)
                } else {
                    setLabelLike(viewModel.currentChapter!!.totalLike, viewModel.currentChapter!!.isLiked)
                }
            }

            controller?.addControlComponent(this.tikTokView, true)

            if (chapterModel != null) {
                // For a locked chapter the chapter list closes and the ad on return to foreground
                // is blocked. The auto-play config unlocks directly; enough coins opens the
                // confirm dialog; otherwise the top-up dialog opens.
                if (chapterModel.isLocked()) {
                    dismissDialog(listDialog?.get())
                    AdsManager.instance.canShowAdBackToForeground = false
                    //Tự động mở cá 1ập nếu config bật
                    if (ConfigBusiness.instance.isEnableAutoPlay) {
                        unlockChapter(chapterModel, true)
                    } else if (AccountBusiness.instance.coinTotal >= chapterModel.coin) {
                        dismissDialog(confirmUnlockChapterDialog?.get())
                        // Without a movie the confirm dialog cannot be built, so startPlay ends
                        // here with the chapter still locked.
                        val movie = viewModel.currentMovie ?: return
                        tikTokView?.hideUnlockView()
                        val dialog = ConfirmUnlockChapterDialog.newInstance(movie, chapterModel, ConfirmUnlockChapterListener(this@PlayerDetailActivity))
                        dialog.show(supportFragmentManager, PlayerDetailActivity::class.java.canonicalName)
                        confirmUnlockChapterDialog = WeakReference<ConfirmUnlockChapterDialog>(dialog)
                    } else {
                        showDialogUnlockChapter(chapterModel)
                    }
                } else {
                    tikTokView?.hideUnlockView()

                    val mediaUrl = chapterModel.mediaUrl

                    Log.e("startPlay position: $position mediaUrl: $mediaUrl")

                    // isPlaying is reset so that only the coming PLAYING state sets it. Adding at
                    // index 0 puts the player under the container's other children, so those
                    // overlays draw above the video.
                    isPlaying = false
                    videoView!!.setUrl(mediaUrl)
                    holder.playerContainer.addView(videoView, 0)
                    videoView!!.start()
                    videoView!!.logViewStart()

                    PlayerManager.instance.onStartPlayer(Constants.PlayerType.PlayerDetail)
                    // playCount grows only for chapters that really start, which is what the
                    // interval below counts.
                    playCount++
                    if (!skipInterstitialAd && !AccountBusiness.instance.isNoAds) {
                        if (ConfigBusiness.instance.isCountryShowIntersAd) {
                            if (!isVip && AdsCommon.isForceShowAd() && !App.instance.isAppReview && !AdsManager.instance.isShowingFullscreenAd && !AccountBusiness.instance.isNoAds) {
                                val intervalInterstitialAdPlayer = ConfigBusiness.instance.intervalInterstitialAdPlayer
                                // Example: an interval of 3 shows the interstitial on the 3rd, 6th
                                // and 9th start; an interval of 0 shows it on every start; a
                                // negative interval never shows it.
                                if (intervalInterstitialAdPlayer >= 0 && (intervalInterstitialAdPlayer == 0 || (playCount % intervalInterstitialAdPlayer) == 0)) {
                                    // Hears the same ad and, after countShowTiredOfAds interstitials, offers no ads.
                                    val tiredOfAdsListener = PlayerDetailInterstitialAdListener(this@PlayerDetailActivity)
                                    AdsManager.instance.showInterstitialAds(object : OnAdsFullScreenShow {
                                        // If the ad fails, playback is handed back to
                                        // PlayerManager only while the video plays and a recommend
                                        // dialog was requested.
                                        override fun onAdFullScreenFailure(p0: String) {
                                            if (isCanShowDialog()) {
                                                if (isPlaying && requestShowDialogRecommend) {
                                                    PlayerManager.instance.onResumePlayer(Constants.PlayerType.PlayerDetail)
                                                }
                                            }
                                        }

                                        // While the ad is on screen the video is paused and the
                                        // watch position is saved.
                                        override fun onAdFullScreenShow() {
                                            tiredOfAdsListener.onAdShow()
                                            videoView?.pause()
                                            PlayerManager.instance.onPausePlayer(Constants.PlayerType.PlayerDetail)
                                            saveLastWatched()
                                        }

                                        // The ad closes after this start has already passed the
                                        // reset below, so skipInterstitialAd stays true until the
                                        // next unlocked start, which therefore shows no
                                        // interstitial.
                                        override fun onAdFullScreenClose() {
                                            skipInterstitialAd = true
                                            if (isCanShowDialog()) {
                                                videoView?.start()
                                                PlayerManager.instance.onResumePlayer(Constants.PlayerType.PlayerDetail)
                                            }
                                            tiredOfAdsListener.onAdClosed()
                                        }
                                    })
                                }
                            }
                        } else {
                            // Where the country shows no interstitials, the same resume check runs
                            // after 150 ms.
                            ThreadUtils.runOnUiThreadDelayed({
                                if (isCanShowDialog()) {
                                    if (isPlaying && requestShowDialogRecommend) {
                                        PlayerManager.instance.onResumePlayer(Constants.PlayerType.PlayerDetail)
                                    }
                                }
                            }, 150)
                        }
                    }
                    // Cleared after each unlocked start, so a skip request covers exactly one
                    // start.
                    skipInterstitialAd = false

                    // The foreground ad is allowed again once an unlocked chapter is playing; the
                    // locked path above turns it off.
                    AdsManager.instance.canShowAdBackToForeground = true
                }
            }
            break
        }
    }

    /**
     * The back button shows only in the loading, no-network, failure and empty states; with
     * content shown, back goes through the page's onClickBack.
     */
    override fun onLoadingData() {
        binding!!.multiStatusView.showLoading()
    }

    override fun onLoadedNoNetwork() {
        binding!!.multiStatusView.showNoNetwork()
        binding!!.btnBack.visible()
    }

    override fun onLoadedSuccess() {
        binding!!.multiStatusView.showContent()
        binding!!.btnBack.gone()
    }

    override fun onLoadedFailure() {
        binding!!.multiStatusView.showErrorOrNoNetwork()
        binding!!.btnBack.visible()
    }

    override fun onLoadedNoData() {
        binding!!.multiStatusView.showEmpty()
        binding!!.btnBack.visible()
    }

    /**
     * Auto-saves the movie once more if the play threshold was reached, removes FLAG_SECURE,
     * unregisters from EventBus after super, and finally releases the shared player through
     * PlayerManager.
     */
    override fun onDestroy() {
        AdsManager.instance.onNativeFullscreenAdShow = false
        isBannerAdShown = false
        bannerHelper.onDestroy()
        autoAddToMyList()
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this@PlayerDetailActivity)) {
            EventBus.getDefault().unregister(this@PlayerDetailActivity)
        }
        PlayerManager.instance.onReleasePlayer(Constants.PlayerType.PlayerDetail)
    }

    /**
     * Playback is paused and the position saved each time the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        bannerHelper.onPause()
        PlayerManager.instance.onPausePlayer(Constants.PlayerType.PlayerDetail)
        saveLastWatched()
    }

    /**
     * EventBus registration happens here and is undone only in onDestroy; the isRegistered check
     * avoids EventBus's error on a second registration. Playback resumes only when no recommend
     * dialog or fullscreen ad is up and a page is bound.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (!requestShowDialogRecommend
            && !AdsManager.instance.isShowingFullscreenAd
            && tikTokView != null
        ) {
            PlayerManager.instance.onResumePlayer(Constants.PlayerType.PlayerDetail)
        }

        // If VIP state changed, ads are reapplied. A non-VIP account with no banner gets another
        // init. A shown banner is simply resumed.
        if (isVip != AccountBusiness.instance.isVip) {
            updateAdsForVip(AccountBusiness.instance.isVip)
        } else if (!isVip && !isBannerAdShown) {
            updateAdsForVip(AccountBusiness.instance.isVip)
        } else if (isBannerAdShown) {
            bannerHelper.onResume()
        }
        // While the current chapter is locked, no ad shows when the app comes back to the
        // foreground.
        if (viewModel.currentChapter?.isLock == true) {
            AdsManager.instance.canShowAdBackToForeground = false
        }
    }

    private val registerCallbackRunnable = Runnable {
        isCallbackExist = true
    }

    /**
     * Reopens the gate only after the delay; unregisterViewPagerCallback cancels any pending
     * reopen.
     */
    fun registerViewPagerCallback() {
        binding!!.viewPagerPlayer.postDelayed(registerCallbackRunnable, mRegisterCallbackRunnableDuration)
    }

    /**
     * Posted by DispatchFunction1 kind 0 after a reload: the pager goes back to its first page,
     * which plays, and the page callback comes back.
     */
    val restoreFirstPageRunnable = Runnable {
        // A fresh IntRef holds 0, the first page's index.
        AppCoroutine.coroutineScopeHandlerException.launch(Dispatchers.Main) {
            restorePageAfterSelect(Ref.IntRef())
        }
    }

    /**
     * Example: with intervalAutoAddMyList 5, the fifth started chapter lets this save the movie,
     * once per movie and with no label to update. With an interval of 0, any played chapter
     * triggers it.
     */
    private fun autoAddToMyList() {
        if (playCount > 0 &&
            playCount >= ConfigBusiness.instance.intervalAutoAddMyList &&
            !autoAddToMyListShown
        ) {
            viewModel.userActionSave(viewModel.currentMovie, viewModel.currentChapter, true, null)
            autoAddToMyListShown = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(mediaProfileModel: MediaProfileModel?) {
    }

    /**
     * Both events reapply banner state from isCurrentVip, and only when a dialog could be shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateVipInfoEvent) {
        if (isCanShowDialog()) {
            updateAdsForVip(AccountBusiness.instance.isCurrentVip)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateCanShowAdEvent) {
        if (isCanShowDialog()) {
            updateAdsForVip(AccountBusiness.instance.isCurrentVip)
        }
    }

    /**
     * Returns false when the caller should finish. That happens when there is no player or when
     * the player's own onBackPressed returns true; every other path returns true, so the activity
     * stays and a dialog or listener decides.
     */
    private fun onBackPress(): Boolean {
        if (videoView == null || videoView!!.onBackPressed()) {
            return false
        } else {
            if (finishOnBackPress) {
                finish()
                return true
            }
            videoView?.pause()
            if (App.instance.isAppReview) return false
            // Show dialog add To My List
            val intervalAutoAddMyList = ConfigBusiness.instance.intervalAutoAddMyList
            // Example: with an interval of 5, leaving after 3 or 4 chapters offers the add-to-list
            // dialog, and 5 or more does not. The dialog is skipped for the movie stored under
            // PREF_MOVIE_ID_PREFER_NOT and for a movie already saved.
            if (playCount >= 3 && intervalAutoAddMyList > 0 && playCount < intervalAutoAddMyList && !autoAddToMyListShown) {
                val notShow = SPUtils.getInstance("user").getLong("PREF_MOVIE_ID_PREFER_NOT", 0)
                if ((viewModel.currentMovie == null || notShow != viewModel.currentMovie!!.filmId) && (viewModel.currentMovie == null || !viewModel.currentMovie!!.isSaved) && isCanShowDialog()) {
                    val movieDetailModel = MovieDetailModel()
                    movieDetailModel.filmInfo = viewModel.currentMovie
                    movieDetailModel.chapterStart = viewModel.currentChapter
                    val movieListener = AddToMyListConfirmListener(movieDetailModel, this)
                    val dialog = AddToMyListDialog.newInstance(movieListener)
                    dialog.show(supportFragmentManager, PlayerDetailActivity::class.java.canonicalName)
                    return true
                }
            }

            // The position is saved before any recommend dialog opens. With no related films, or
            // when no dialog can be shown, the listener is told at once with onDismiss(false).
            val listener: DialogRecommendMovieListener = BackPressRecommendListener(this)
            saveLastWatched()

            if (CollectionUtils.isEmpty(viewModel.itemsRelate)) {
                listener.onDismiss(false)
            } else {
                if (isCanShowDialog()) {
                    // Recommend autoplay is muted and requestShowDialogRecommend is set, which
                    // keeps the PLAYING state and onResume from resuming the player behind the
                    // dialog.
                    PlayerManager.instance.isMuteRecommendAutoPlay = true
                    requestShowDialogRecommend = true
                    val dialog = RecommendMovieDetailDialog.newInstance(viewModel.itemsRelate)
                    dialog.listener = listener
                    dialog.show(supportFragmentManager, PlayerDetailActivity::class.java.canonicalName)
                } else {
                    listener.onDismiss(false)
                }
            }
            return true
        }
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    /**
     * Receives the actions of whichever page is bound; startPlay sets it on each newly bound
     * TikTokView and clears it from the old one.
     */
    private val shortControlListener: TikTokView.ShortControlListener = object : TikTokView.ShortControlListener {
        override fun onClickOpenDetail() {}

        override fun onClickLike(isLike: Boolean, labelLike: AppCompatTextView) {
            viewModel.userActionLike(isLike, labelLike)
        }

        override fun onClickShare() {
            startActivity(IntentUtils.getShareTextIntent(viewModel.getLinkShare()))
            viewModel.userActionShare()
        }

        override fun onClickList(isShowList: Boolean) {
            showDialogListChapters()
        }

        override fun onClickSave(isSave: Boolean, labelSave: AppCompatTextView) {
            viewModel.userActionSave(viewModel.currentMovie, viewModel.currentChapter, isSave, labelSave)
        }

        override fun onClickSetting() {
            if (viewModel.currentMovie == null || viewModel.currentChapter == null) {
                return
            }
            val reasonReportMovies = ConfigBusiness.instance.reasonReportMovies
            if (CollectionUtils.isEmpty(reasonReportMovies)) {
                return
            }
            val dialog = ReportMovieDialog.newInstance(viewModel.currentMovie, viewModel.currentChapter, reasonReportMovies)
            dialog.show(supportFragmentManager, javaClass.canonicalName)
        }

        override fun onClickBack() {
            if (onBackPress()) return
            finish()
        }

        // rewardAdsUnlocked is reset so the coming reward can pass the guard in
        // watchAdsUnlockSuccess.
        override fun onClickUnlockAds() {
            val chapterModel = viewModel.currentChapter
            chapterModel ?: return

            rewardAdsUnlocked = false
            AdsManager.instance.showRewardAds(UnlockAdsRewardedListener(chapterModel, this@PlayerDetailActivity))
        }

        override fun onClickUnlockNow() {
            val chapterModel = viewModel.currentChapter ?: return
            unlockChapter(chapterModel, true)
        }

        // A locked pick in the chapter list sets ignoreNext, because startPlay already runs the
        // unlock flow for that chapter; one locked-chapter click after it is swallowed.
        override fun onClickChapterLocked() {
            if (ignoreNext) {
                ignoreNext = false
                return
            }
            val chapterModel = viewModel.currentChapter ?: return
            unlockChapter(chapterModel, true)
        }

        override fun onClickRetryPlay() {
            // Retry replays only a position that is still within videoList.
            if (playIndex >= 0 && playIndex < videoList.size) {
                playVideo(playIndex)
            }
        }

        override fun onPlaybackError() {
            NetworkUtils.isConnected()
        }

        override fun onPlaybackCompleted() {
            // The pager moves to the next chapter whether or not it is locked. Selecting it leads
            // through onPageSelected to startPlay, which opens the unlock flow for a locked
            // chapter. After the last chapter nothing happens.
            val nextIndex = binding!!.viewPagerPlayer.getCurrentItem() + 1
            if (nextIndex < videoList.size) {
                if (!videoList[nextIndex]!!.isLocked()) {
                    if (nextIndex < videoList.size) {
                        binding!!.viewPagerPlayer.setCurrentItem(nextIndex, false)
                    }
                } else {
                    binding!!.viewPagerPlayer.setCurrentItem(nextIndex, false)
                }
            }
        }

        override fun getCurrentChapter(): ChapterModel? {
            return viewModel.currentChapter
        }
    }

    private fun saveLastWatched() {
        // Runs only after the video has played at all. The player position is stored in the
        // chapter's timePlay, and the movie and chapter are written as JSON under
        // last_movie_watched.
        if (videoView == null || !videoView!!.isVideoPlayed) return
        try {
            val movieDetailModel = MovieDetailModel()
            viewModel.currentChapter?.timePlay = videoView?.currentPosition ?: 0L
            movieDetailModel.filmInfo = viewModel.currentMovie
            movieDetailModel.chapterStart = viewModel.currentChapter
            SPUtils.getInstance("user").put("last_movie_watched", GsonUtils.toJson(movieDetailModel))
            // Sticky posting lets subscribers that register later still receive the latest event.
            EventBus.getDefault().postSticky(UpdateLastWatchedEvent())
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Needs a movie with at least one chapter. A different pick jumps with the gate closed, the
     * current locked pick starts an unlock, and a null model shows one of two toasts depending on
     * whether the position is inside listAllChapters.
     */
    fun showDialogListChapters() {
        dismissDialog(listDialog?.get())
        val movie = viewModel.currentMovie ?: return
        if (movie.totalChapter <= 0) return
        val dialog = ListChaptersMovieDialog.newInstance(movie, videoList, playIndex, object : ListChaptersDialogAdapterListener {
            override fun onClickItem(view: View, model: ChapterModel?, position: Int) {
                dismissDialog(listDialog?.get())
                if (model != null) {
                    if (model.isLocked()) {
                        ignoreNext = true
                    }
                    if (position != currentPosition) {
                        if (position < videoList.size) {
                            unregisterViewPagerCallback()
                            currentPosition = position
                            binding!!.viewPagerPlayer.setCurrentItem(position, false)
                            playVideo(position)
                            registerViewPagerCallback()
                        }
                    } else if (model.isLocked()) {
                        unlockChapter(model, true)
                    }
                } else {
                    if (position >= 0 && position < viewModel.listAllChapters.size) {
                        ToastUtils.showShort(R.string.msg_unlock_episode_front)
                        return
                    }
                    ToastUtils.showShort(R.string.msg_open_episode_null)
                }
            }
        })
        dialog.show(supportFragmentManager, PlayerDetailActivity::class.java.canonicalName)

        listDialog = WeakReference<ListChaptersMovieDialog>(dialog)
    }

    private var ignoreNext = false

    /**
     * The view model is given chapter.index, not the pager position. The listener receives the
     * flag that says whether to show the unlock dialog.
     */
    fun unlockChapter(chapter: ChapterModel, showDialogUnlockChapter: Boolean) {
        isUnlockingChapter = true
        viewModel.unlockChapter(chapter.index, PlayerDetailUnlockChapterListener(this, showDialogUnlockChapter))
    }

    /**
     * On cancel, review builds only show the unlock overlay. Otherwise a limited offer is shown at
     * most once per day when showDialogLimitedOffer accepts it, and the watch-ads dialog is the
     * fallback. A subscription unlocks all chapters and hides the banner; a single purchase runs
     * the unlock again without the dialog.
     */
    fun showDialogUnlockChapter(chapter: ChapterModel) {
        dismissDialog(unlockChapterDialog?.get())
        val movie = viewModel.currentMovie ?: return
        tikTokView?.hideUnlockView()
        // freeAd is read once here, so the ad task code sent on success follows the movie's state
        // when the dialog opened.
        val freeAd = movie.isFreeAd
        val dialog = TopupUnlockChapterDialog.newInstance(movie, chapter, object : DialogUnlockChapterListener {
            override fun onCancelUnlock() {
                if (!isActivityAlive(this@PlayerDetailActivity)) {
                    return
                }
                if (App.instance.isAppReview) {
                    if (isCanShowDialog()) {
                        tikTokView?.showUnlockView(viewModel.currentMovie?.isFreeAd ?: false)
                    }
                } else {
                    val isToday = TimeUtils.isToday(SPUtils.getInstance("user").getLong("PREF_LAST_TIME_SHOW_LIMITED_OFFER_INAPP"))
                    if (!isToday) {
                        //kiểm tra limited offer
                        val check = this@PlayerDetailActivity.showDialogLimitedOffer(TopupBusiness.instance.currentProductData?.limitedOffer, UnlockChapterPurchaseListener(chapter, this@PlayerDetailActivity))
                        if (check) return
                    }
                    showDialogWatchAdsUnlockChapter(chapter)
                }
            }

            override fun onUnlockFailure() {

            }

            override fun onUnlockSuccess(isSub: Boolean) {
                skipInterstitialAd = true
                tikTokView?.hideUnlockView()
                if (isSub) {
                    isUnlockingChapter = false
                    viewModel.unlockAllChapters()

                    bannerHelper.onHideAds()
                    binding!!.layoutAd.gone()
                } else {
                    unlockChapter(chapter, false)
                }
            }

            override fun onUnlockAdSuccess(taskCode: String?) {
                watchAdsUnlockSuccess(chapter, if (freeAd) "UNLOCK_ADS_FREE" else taskCode)
            }

            override fun onUnlockAdFailure() {
                if (isActivityAlive(this@PlayerDetailActivity)) {
                    watchAdsUnlockFailure()
                }
            }
        }, freeAd)
        dialog.show(supportFragmentManager, PlayerDetailActivity::class.java.canonicalName)
        unlockChapterDialog = WeakReference<TopupUnlockChapterDialog>(dialog)
    }

    /**
     * Falls back to the unlock overlay when the dialog was already shown, when there is no task,
     * or when the task disables unlock ads. After showing the dialog it sets isShowForceWatchAds,
     * so later calls take the overlay while that flag stays set.
     */
    fun showDialogWatchAdsUnlockChapter(chapter: ChapterModel?) {
        dismissDialog(watchAdsDialog?.get())
        val business = RewardBusiness.instance
        if (business.isShowForceWatchAds) {
            tikTokView?.showUnlockView(viewModel.currentMovie?.isFreeAd ?: false)
            return
        }
        val task = business.taskForceWatchAdsUnlock
        if (task == null) {
            tikTokView?.showUnlockView(viewModel.currentMovie?.isFreeAd ?: false)
            return
        }
        if (!task.isShowUnlockAds) {
            tikTokView?.showUnlockView(viewModel.currentMovie?.isFreeAd ?: false)
            return
        }
        viewModel.currentMovie ?: return
        tikTokView?.hideUnlockView()
        val dialog = WatchForceAdDialog.newInstance()
        dialog.listener = WatchAdsUnlockDialogListener(chapter, this)
        dialog.show(supportFragmentManager, PlayerDetailActivity::class.java.canonicalName)

        watchAdsDialog = WeakReference<WatchForceAdDialog>(dialog)
        rewardAdsUnlocked = false
        business.isShowForceWatchAds = true
    }

    /**
     * The rewardAdsUnlocked guard makes repeated reward callbacks unlock only once.
     * isUnlockingChapter keeps the page callbacks from jumping while the request runs.
     */
    fun watchAdsUnlockSuccess(chapter: ChapterModel, taskCode: String?) {
        if (rewardAdsUnlocked) return
        rewardAdsUnlocked = true
        tikTokView?.hideUnlockView()
        hideProgressDialog()

        AdsManager.instance.setOnRewardAdShow(false)
        isUnlockingChapter = true
        viewModel.unlockChapterByAds(taskCode, chapter.index, PlayerDetailUnlockByAdsListener(this))
    }

    /**
     * Clears the guard so the user can try another ad, shows the unlock overlay again when
     * possible, and reports the failure with a toast.
     */
    fun watchAdsUnlockFailure() {
        rewardAdsUnlocked = false
        if (isCanShowDialog()) {
            tikTokView?.showUnlockView(viewModel.currentMovie?.isFreeAd ?: false)
        }
        hideProgressDialog()
        ToastUtils.showShort(R.string.msg_load_reward_ads_failed)
    }
}
