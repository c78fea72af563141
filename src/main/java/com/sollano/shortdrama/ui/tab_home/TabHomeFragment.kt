/*
 * Runs the home tab: a ViewPager2 of sub-pages with swiping turned off and a linked tab strip, a
 * blurred header image, a rotating search hint, reward, event and filter icons, a draggable
 * complete-task badge and a last-watched card. When a page is selected it is kept in a weak
 * reference, and the banner, alpha and last-watched callbacks check that reference's type so only
 * the Home or HomeNew page drives the header. EventBus events for rewards, gacha, last-watched,
 * VIP and discount update these widgets on the main thread. The fragment registers for them in
 * initData and unregisters in onDetach. Each dialog-dismiss callback passes the isCanShowDialog()
 * check and then asks MainActivity to show its next home dialog, so the dialogs run as a chain.
 */
package com.sollano.shortdrama.ui.tab_home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.ConfigBannerReward
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.FragmentTabHomeBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.eventBus.GachaEvent
import com.sollano.shortdrama.interfaces.eventBus.RewardEvent
import com.sollano.shortdrama.interfaces.eventBus.SelectSubTabRankingEvent
import com.sollano.shortdrama.interfaces.eventBus.ShowDiscountHomeEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateLastWatchedEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateVipInfoEvent
import com.sollano.shortdrama.interfaces.listener.OnHideHomeDiscountDialogListener
import com.sollano.shortdrama.interfaces.listener.OnHideHomeEventDialogListener
import com.sollano.shortdrama.interfaces.listener.OnHideHomeTrendingDialogListener
import com.sollano.shortdrama.interfaces.listener.OnHideHomeTurnOnNotificationDialogListener
import com.sollano.shortdrama.interfaces.listener.OnHideHomeUpdateDialogListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.OnTabHomeListener
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.dialog.filter.FilterBottomSheetDialog
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.home_new.HomeNewFragment
import com.sollano.shortdrama.ui.ranking.RankingFragment
import com.sollano.shortdrama.ui.search.SearchFragment
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.isActivityAlive
import com.sollano.shortdrama.utils.launchOfferWall
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.setTextWithAnimation
import com.sollano.shortdrama.widgets.ViewPagerFragmentAdapter
import java.lang.ref.WeakReference
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CursorBinderFunction
import unnamed.DispatchFunction1

class TabHomeFragment : BaseFragment<FragmentTabHomeBinding, TabHomeViewModel>(),
    OnTabHomeListener,
    OnHideHomeUpdateDialogListener, OnHideHomeTurnOnNotificationDialogListener,
    OnHideHomeEventDialogListener, OnHideHomeDiscountDialogListener, OnHideHomeTrendingDialogListener {
    /**
     * Built on first use. initData resets it and its observer fills it, and the page callback, tab
     * titles, ranking lookup and empty check all read from it.
     */
    val pagerAdapter by lazy { ViewPagerFragmentAdapter(this) }
    /**
     * Weak so that it never holds a page that has been removed. A null or cleared reference fails
     * every `is HomeFragment` check, so the header and card stay unchanged.
     */
    private var currentFragment: WeakReference<Fragment>? = null
    private var hintSearchText: String = ""
    /**
     * Starts at -1 and is passed back to getHintSearch on each call to get the next hint. When -1
     * comes back, the title is set without animation.
     */
    private var hintSearchIndex: Int = -1
    /**
     * Kept so that onDetach can remove this same Runnable from the main handler.
     */
    private var pendingTask: Runnable? = null
    /**
     * Becomes true only after a stored entry parses into a movie. It becomes false when the stored
     * entry is empty.
     */
    private var lastWatchedAvailable = false
    /**
     * Set only by the card's close button and never reset here, so the card stays hidden for the
     * rest of this fragment instance.
     */
    private var lastWatchedDismissed = false
    /**
     * Set by UpdateLastWatchedEvent. If dialogs can't be shown when the event arrives, the flag
     * stays true and onResume runs the refresh later.
     */
    private var lastWatchedUpdated = false
    @JvmField
    var hasTabRank = false
    private var completeTaskDismissed = false

    /**
     * The badge needs AlvaRel enabled, a non-VIP account, no review mode and no dismissal.
     * Dismissal lives in this instance only and is not stored.
     */
    private fun updateCompleteTaskVisibility() {
        if (ConfigBusiness.instance.isEnableAlvaRel()
            && !AccountBusiness.instance.isCurrentVip
            && !App.instance.isAppReview()
            && !completeTaskDismissed
        ) {
            binding.containerCompleteTask.visibility = View.VISIBLE
        } else {
            binding.containerCompleteTask.visibility = View.GONE
        }
    }

    /**
     * Scrolls to the ranking page with animation and posts SelectSubTabRankingEvent for its
     * subscribers. A negative index means there is no ranking page, so it returns false and does
     * nothing.
     */
    fun selectSubTabRanking(): Boolean {
        val indexTabRanking = pagerAdapter.indexHomeSubTabRanking
        if (indexTabRanking >= 0) {
            binding.viewPager.setCurrentItem(indexTabRanking, true)
            EventBus.getDefault().post(SelectSubTabRankingEvent())
            return true
        } else return false
    }

    override fun initViewBinding(): FragmentTabHomeBinding {
        return FragmentTabHomeBinding.inflate(layoutInflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RewardEvent) {
        // Any reward change recomputes the coin badge from RewardBusiness, not from the event.
        showEarnCoins()
    }

    /**
     * Sticky, so a gacha event posted before registration is still delivered when the fragment
     * registers. It is removed after one handling, even when the icon isn't updated, so it can't
     * be delivered again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: GachaEvent) {
        if (isCanShowDialog()) {
            updateIconEvent(true)
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateLastWatchedEvent) {
        // Set before the check so that, if nothing can be shown now, onResume still does the
        // refresh.
        lastWatchedUpdated = true
        if (isCanShowDialog()) {
            updateLastWatched(false)
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateVipInfoEvent) {
        // Skips the badge update when the host activity is no longer alive.
        if (isActivityAlive(activity)) {
            updateCompleteTaskVisibility()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showEarnCoins(isForceHide: Boolean = false) {
        if (!isCanShowDialog()) return
        if (isForceHide) {
            binding.tvCoins.visibility = View.GONE
            return
        }
        val rewardCoin = RewardBusiness.instance.getRewardCoins()
        if (rewardCoin > 0 && !App.instance.isAppReview()) {
            if (rewardCoin >= 100)
                binding.tvCoins.text = "99+"
            else
                binding.tvCoins.text = "+$rewardCoin"
            binding.tvCoins.visibility = View.VISIBLE
        } else {
            binding.tvCoins.visibility = View.GONE
        }
    }

    override fun initView() {
        binding.multiStatusView.setOnRetryClickListener {
            viewModel.onRefreshData()
        }
        // Review mode hides both the rewards icon and the coin badge. onResume repeats this check.
        if (App.instance.isAppReview()) {
            binding.ivRewards.visibility = View.GONE
            binding.tvCoins.visibility = View.GONE
        } else {
            binding.ivRewards.visibility = View.VISIBLE
        }
        with(binding.viewPager) {
            // Swiping is off, so pages change only through tab clicks or setCurrentItem.
            isUserInputEnabled = false
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old page's reference is cleared before the new one is stored.
                    currentFragment?.clear()
                    val fragment = pagerAdapter.getItem(position)
                    fragment?.let {
                        currentFragment = WeakReference(fragment)
                        // Home takes its banner and its saved scroll alpha, and shows the card if
                        // an entry exists and was not dismissed. HomeNew uses the same header
                        // without the card. Ranking gets a fixed header image. Any other page
                        // hides the header image.
                        when (fragment) {
                            is HomeFragment -> {
                                // currentFragment was assigned just above, so onBannerChange's
                                // type check passes for this page.
                                onBannerChange(fragment, fragment.currentBannerUrl)
                                onBannerAlphaChange(fragment.lastScrollPercentage)
                                binding.ivBackground.visibility = View.VISIBLE
                                if (lastWatchedAvailable && !lastWatchedDismissed) {
                                    binding.viewLastWatched.root.visibility = View.VISIBLE
                                }
                            }

                            is HomeNewFragment -> {
                                onBannerChange(fragment, fragment.currentBannerUrl)
                                onBannerAlphaChange(fragment.lastScrollPercentage)
                                binding.ivBackground.visibility = View.VISIBLE
                                binding.viewLastWatched.root.visibility = View.GONE
                            }

                            is RankingFragment -> {
                                ImageLoader.setImageResource(
                                    binding.ivHeaderHome,
                                    R.drawable.bg_header_home_rank
                                )
                                // A percentage of 0 gives alpha (100 - 0) / 100 = 1, so the
                                // ranking header is fully opaque.
                                onBannerAlphaChange(0f)
                                binding.ivBackground.visibility = View.GONE
                                binding.viewLastWatched.root.visibility = View.GONE
                            }

                            else -> {
                                // A percentage of 100 gives alpha 0, so the header image is
                                // transparent but still takes its space.
                                onBannerAlphaChange(100f)
                                binding.ivBackground.visibility = View.VISIBLE
                                binding.viewLastWatched.root.visibility = View.GONE
                            }
                        }
                    }
                }
            })
        }

        // Tabs take their titles from the adapter and follow the pager's items as the adapter
        // changes.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()

        binding.layoutTitle.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                val bundle = Bundle()
                // The search screen gets the hint currently shown in the toolbar.
                bundle.putString(Constants.KEY_DATA, hintSearchText)
                SearchFragment::class.let {
                    AloneFragmentActivity.with(requireActivity()).parameters(bundle)
                        .start(it.java, false)
                }
            }
        })
        binding.ivRewards.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                DeepLinkHelper.handleSchemeReward(activity)
            }
        })
        binding.ivFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Shown through parentFragmentManager with an empty tag. The four picked values
                // are passed on unchanged.
                FilterBottomSheetDialog { filmType, category, yearRelease, language ->
                    CursorBinderFunction(this@TabHomeFragment, 2)(filmType, category, yearRelease, language)
                }.show(parentFragmentManager, "")
            }
        })

        ImageLoader.setBackgroundResource(binding.ivBackground, R.drawable.bg_blur_gradient)
        updateHintSearch()
        // autoPlayAtHome is posted to run 5 s after the view is set up. The Runnable is kept in
        // pendingTask so onDetach can cancel it.
        pendingTask = Runnable {
            autoPlayAtHome()
        }
        ThreadUtils.getMainHandler().run { removeCallbacks(pendingTask!!); postDelayed(pendingTask!!, 5000) }

        (activity as? MainActivity)?.isInitializedHome = true

        // The header takes 62% of the screen height. On a 2000 px tall screen that is 1240 px. The
        // params are set again so that the view is laid out at the new height.
        val heightBanner = (requireContext().resources.displayMetrics.heightPixels * 0.62).toInt()
        binding.ivHeaderHome.layoutParams = binding.ivHeaderHome.layoutParams.also {
            it.height = heightBanner
        }

        // Fade the toolbar contents while the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val totalScrollRange = binding.toolbar.height
                // Before the toolbar is measured its height is 0, and returning here avoids
                // dividing by that zero.
                if (totalScrollRange <= 0) return@OnOffsetChangedListener
                // Example: with a 150 px toolbar, an offset of -75 gives alpha 0.5, and an offset
                // of -300 gives -1, which is clamped to 0.
                val alpha = (1f - abs(verticalOffset).toFloat() / totalScrollRange).coerceIn(0f, 1f)
                binding.tabLayout.alpha = alpha
                binding.layoutTitle.alpha = alpha
                binding.tvTitleToolbar.alpha = alpha
                binding.ivRewards.alpha = alpha
            }
        )
        binding.containerCompleteTask.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                launchOfferWall(activity)
            }
        })
        // Lets the complete-task button be dragged within the screen bounds
        binding.containerCompleteTask.setOnTouchListener(object : View.OnTouchListener {
            var dx = 0f
            var dy = 0f
            var downX = 0f
            var downY = 0f
            var isDragging = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // dx and dy hold the gap between the view's position and the finger's raw
                        // screen point, so the view keeps that gap while it is dragged.
                        dx = v.x - event.rawX
                        dy = v.y - event.rawY
                        downX = event.rawX
                        downY = event.rawY
                        isDragging = false
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                        // Returning false on down lets the view's own touch handling take the
                        // press, so a tap still reaches the click listener.
                        return false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val moveX = abs(event.rawX - downX)
                        val moveY = abs(event.rawY - downY)
                        // Movement of 10 px or less on both axes still counts as a tap. Example:
                        // with a 1080 px wide screen and a 200 px wide view, a target x of 1000 is
                        // clamped to 880.
                        if (moveX > 10f || moveY > 10f) {
                            isDragging = true
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                            val screenWidth = resources.displayMetrics.widthPixels.toFloat()
                            val screenHeight = resources.displayMetrics.heightPixels.toFloat()
                            val newX = (event.rawX + dx).coerceIn(0f, screenWidth - v.width)
                            val newY = (event.rawY + dy).coerceIn(0f, screenHeight - v.height)
                            // A zero-duration animation moves the view at once, setting its
                            // translation.
                            v.animate().x(newX).y(newY).setDuration(0).start()
                            return true
                        }
                    }
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                        // After a drag this returns true and consumes the up event, so the view's
                        // own handling never fires the click. A plain tap returns false and the
                        // click goes through.
                        return isDragging
                    }
                }
                return false
            }
        })
        binding.icCloseCompleteTask.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                binding.containerCompleteTask.visibility = View.GONE
                completeTaskDismissed = true
            }
        })

    }

    /**
     * Also used by onNetworkStateChanged to decide whether a reconnect should reload.
     */
    override fun isEmptyData(): Boolean {
        return pagerAdapter.itemCount == 0
    }

    override fun initData() {
        // EventBus throws if the same subscriber registers twice, so initData can run again
        // safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Dragging moves the badge through its translation, so clearing it puts the badge back at
        // its layout position.
        binding.containerCompleteTask.translationX = 0f
        binding.containerCompleteTask.translationY = 0f

        viewModel.navigator = this
        val adapter = pagerAdapter
        adapter.resetAdapter()
        adapter.notifyDataSetChanged()
        // The count is taken right after the reset. With fewer than two pages the tab strip stays
        // hidden until the observer builds the pages.
        updateToolbarScrollFlags(adapter.itemCount >= 2)
        // The tab builder (DispatchFunction1 kind 15) adds the pages and updates the toolbar.
        viewModel.getData().observe(viewLifecycleOwner) {
            DispatchFunction1(this, 15).invoke(it)
        }
        viewModel.loadData()
        // The default arguments mean a non-gacha, non-auto call, which starts the dialog chain 800
        // ms later once an icon URL is configured.
        updateIconEvent()
        ImageLoader.setImageResource(
            binding.viewLastWatched.btnCloseWatched,
            R.drawable.ic_close_dialog_2
        )

        binding.viewLastWatched.btnCloseWatched.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Only marks the dismissal. The stored entry stays, so lastWatchedAvailable is
                // unchanged.
                lastWatchedDismissed = true
                binding.viewLastWatched.root.visibility = View.GONE
            }
        })

        binding.viewLastWatched.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Reads the stored entry again on each tap rather than using the shown one, so the
                // movie saved most recently is the one that plays. An empty entry hides the card
                // instead.
                val infoWatched = SPUtils.getInstance("user").getString("last_movie_watched")
                if (StringUtils.isEmpty(infoWatched)) {
                    lastWatchedAvailable = false
                    binding.viewLastWatched.root.visibility = View.GONE
                    return
                }
                val movie = GsonUtils.fromJson<MovieDetailModel>(infoWatched, MovieDetailModel::class.java)
                if (movie != null) {
                    FirebaseAnalyticsUtil.clickMedia(
                        "click_item_home_last_watched", movie, "home_last_watched"
                    )
                    (activity as MainActivity).openPlayerMovie(
                        movie, Constants.LogView.Source.Home
                    )
                }
            }
        })
        addListener()
    }

    override fun retryLoadData() {
        viewModel.onRefreshData()
    }

    fun updateHintSearch() {
        // Does nothing while dialogs can't be shown, and the hint index stays where it was.
        if (isCanShowDialog()) {
            val newHint = ConfigBusiness.instance.getHintSearch(hintSearchIndex)
            hintSearchIndex = newHint.second
            hintSearchText = newHint.first
            if (hintSearchIndex == -1) {
                binding.tvTitleToolbar.text = hintSearchText
            } else {
                binding.tvTitleToolbar.setTextWithAnimation(hintSearchText)
            }
        }
    }

    /**
     * An empty icon URL hides the icon and stops its zoom. When isCheckVip() is set, the icon is
     * shown only for a gacha event. isUpdateAuto (from onResume) reloads the icon without starting
     * the zoom or the dialog chain.
     */
    fun updateIconEvent(isGacha: Boolean = false, isUpdateAuto: Boolean = false) {
        // Review mode hides the event icon before the config is read.
        if (App.instance.isAppReview()) {
            binding.ivEvent.visibility = View.GONE
            return
        }
        val configIcon = ConfigBusiness.instance.getConfigIconHome()
        val urlIcon = configIcon.urlIcon
        if (urlIcon.isNullOrEmpty()) {
            binding.ivEvent.visibility = View.GONE
            ImageLoader.stopContinuousZoomHomeEvent()
            return
        } else {
            // The click target is refreshed before the isCheckVip() return, so it follows the
            // latest config even when the icon isn't reshown.
            binding.ivEvent.setOnClickListener(SetIconEventClickListener(this, configIcon))
        }
        if (configIcon.isCheckVip()) {
            if (!isGacha) return
        }
        if (binding.ivEvent.visibility != View.VISIBLE) {
            binding.ivEvent.visibility = View.VISIBLE
        }
        ImageLoader.loadIconEventHome(binding.ivEvent, urlIcon)
        if (!isUpdateAuto) {
            if (isGacha) {
                ImageLoader.startContinuousZoomHomeEvent(binding.ivEvent)
            } else {
                // A non-gacha call starts the MainActivity dialog chain 800 ms later, but only if
                // dialogs can still be shown then.
                ThreadUtils.runOnUiThreadDelayed({
                    if (!isCanShowDialog()) return@runOnUiThreadDelayed
                    (activity as? MainActivity)?.showDialogHomeFragment()
                }, 800)
            }
        }
    }

    /**
     * Holds the config entry that was current when the listener was set. A click opens that
     * entry's deep link against the fragment's current activity.
     */
    private class SetIconEventClickListener(
        private val fragment: TabHomeFragment,
        private val reward: ConfigBannerReward
    ) : OnSingleClickListener() {
        override fun onSingleClick(view: View) {
            DeepLinkHelper.openSchemaLink(fragment.activity, reward.deepLink, null, false)
        }
    }

    override fun onLoadingData() {
        binding.multiStatusView.showLoading()
    }

    override fun onLoadedNoData() {
        // An empty result still shows the content area, not a separate empty view.
        binding.multiStatusView.showContent()
    }

    override fun onLoadedNoNetwork() {
        binding.multiStatusView.showNoNetwork()
    }

    override fun onLoadedFailure() {
        binding.multiStatusView.showError()
    }

    override fun onLoadedSuccess() {
        binding.multiStatusView.showContent()
        // The badge is first evaluated here, after pages load. onResume only rechecks it once
        // pages exist.
        updateCompleteTaskVisibility()
    }

    /**
     * With two or more pages the tab strip shows and the toolbar scrolls away and returns on any
     * downward scroll. Otherwise only ENTER_ALWAYS is set, and without SCROLL the toolbar stays
     * fixed.
     */
    fun updateToolbarScrollFlags(showTabLayout: Boolean) {
        binding.tabLayout.visibility = if (showTabLayout) View.VISIBLE else View.GONE
        try {
            val lp = binding.toolbar.layoutParams
            val appBarLp = lp as? AppBarLayout.LayoutParams
            if (showTabLayout) {
                appBarLp?.scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            } else {
                appBarLp?.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }
            binding.toolbar.layoutParams = appBarLp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBannerChange(fragment: Fragment?, imageUrl: String?) {
        // The header follows a banner only when the sender and the current page are both Home or
        // both HomeNew, so a page that isn't selected can't replace the header. The image is
        // loaded as a blurred copy.
        if (currentFragment?.get() is HomeFragment && fragment is HomeFragment) {
            ImageLoader.setImageBlurBuilder(imageUrl, binding.ivHeaderHome, 25)
        } else {
            if (currentFragment?.get() is HomeNewFragment && fragment is HomeNewFragment) {
                ImageLoader.setImageBlurBuilder(imageUrl, binding.ivHeaderHome, 25)
            }
        }
    }

    override fun onBannerAlphaChange(percentage: Float) {
        // Example: a percentage of 40 gives alpha (100 - 40) / 100 = 0.6.
        val alpha = (100 - percentage) / 100
        Log.d("onBannerAlphaChange: $alpha - ${percentage / 100}")
        binding.ivHeaderHome.alpha = alpha
    }

    override fun showViewNoBanner(hasBanner: Boolean) {
        Log.e("hasBanner $hasBanner")
        if (hasBanner) {
            binding.ivHeaderHome.visibility = View.VISIBLE
        } else {
            binding.ivHeaderHome.visibility = View.GONE
        }
    }

    override fun onNetworkStateChanged(isConnected: Boolean) {
        super.onNetworkStateChanged(isConnected)
        // After reconnecting, data reloads only when no pages were built and dialogs can be shown.
        if (isConnected && isEmptyData() && isCanShowDialog()) {
            viewModel.onRefreshData()
        }
    }

    fun autoPlayAtHome() {
    }

    /**
     * Unlike the other dismiss callbacks, this one first refreshes the event icon as a gacha
     * update, which starts its zoom, and then continues the dialog chain.
     */
    override fun onHideHomeEventDialog() {
        Log.d("onHideHomeEventDialog")
        TrackingBusiness.saveLogDebugApp("Main dismiss HomeEventDialog")
        if (!isCanShowDialog()) return
        updateIconEvent(true)
        (activity as? MainActivity)?.showDialogHomeFragment()
    }

    /**
     * Logs the dismissal, then continues the dialog chain if dialogs can still be shown.
     */
    override fun onHideHomeTrendingDialog() {
        Log.d("onHideHomeTrendingDialog")
        TrackingBusiness.saveLogDebugApp("Main dismiss TrendingDialog")
        if (!isCanShowDialog()) return
        (activity as? MainActivity)?.showDialogHomeFragment()
    }

    override fun onHideHomeUpdateDialog() {
        Log.d("onHideHomeUpdateDialog")
        TrackingBusiness.saveLogDebugApp("Main dismiss DialogUpdateApp")
        if (!isCanShowDialog()) return
        (activity as? MainActivity)?.showDialogHomeFragment()
    }

    override fun onHideHomeTurnOnNotificationDialog() {
        Log.d("onHideHomeTurnOnNotificationDialog")
        TrackingBusiness.saveLogDebugApp("Main dismiss TurnOnNotificationDialog")
        if (!isCanShowDialog()) return
        (activity as? MainActivity)?.showDialogHomeFragment()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowDiscountHomeEvent) {
        if (isCanShowDialog()) {
            (activity as? MainActivity)?.showDialogHomeFragment()
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onHideHomeDiscountDialog() {
        Log.d("onHideHomeDiscountDialog")
        TrackingBusiness.saveLogDebugApp("Main dismiss HomeDiscountDialog")
        if (!isCanShowDialog()) return
        (activity as? MainActivity)?.showDialogHomeFragment()
    }

    override fun onDetach() {
        // Pairs with the registration in initData. The delayed task is removed so it can't run
        // after the fragment leaves its activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        pendingTask?.let { ThreadUtils.getMainHandler().removeCallbacks(it) }
        super.onDetach()
    }

    /**
     * Reads the last movie, stored as JSON under "last_movie_watched" in the "user" preferences,
     * and fills the card. The pending flag is cleared first, so a pending refresh runs once
     * whatever the outcome. With isAuto the card is shown directly while Home is current. Without
     * it, visibility is left to the Home page's scroll callback.
     */
    private fun updateLastWatched(isAuto: Boolean) {
        val infoWatched = SPUtils.getInstance("user").getString("last_movie_watched")
        lastWatchedUpdated = false
        if (StringUtils.isEmpty(infoWatched)) {
            lastWatchedAvailable = false
            binding.viewLastWatched.root.visibility = View.GONE
            return
        }
        val movie = GsonUtils.fromJson<MovieDetailModel>(infoWatched, MovieDetailModel::class.java)
        if (movie != null) {
            lastWatchedAvailable = true
            if (isAuto && currentFragment?.get() is HomeFragment) {
                binding.viewLastWatched.root.visibility = View.VISIBLE
            }
            // A missing film name shows as empty text, and a missing chapter shows as "EP.1".
            binding.viewLastWatched.tvTitleLastWatched.text = movie.filmInfo?.filmName ?: ""
            binding.viewLastWatched.tvEpisodeWatched.text =
                "EP.${movie.chapterStart?.index ?: "1"}"
            ImageLoader.loadCoverVideo(
                binding.viewLastWatched.ivCoverWatched, movie.filmInfo?.filmImage ?: ""
            )
            // The Home page's scroll callback decides on the new entry where the feed stands now
            // (shown at its top), as it does on the next scroll.
            if (!isAuto) (currentFragment?.get() as? HomeFragment)?.scrollChangedListener?.onScrollChanged()
        } else {
            binding.viewLastWatched.root.visibility = View.GONE
        }
    }

    override fun onChangeAlphaLastWatched(alpha: Float) {
        // Scroll feedback is ignored unless Home is the current page, so other pages never change
        // the card.
        if (currentFragment?.get() !is HomeFragment) return
        binding.viewLastWatched.root.alpha = alpha
    }

    override fun onChangeVisibleLastWatched(isVisible: Boolean) {
        if (currentFragment?.get() !is HomeFragment) return
        if (isVisible) {
            // Showing the card also needs a parsed entry and no dismissal.
            if (lastWatchedAvailable && !lastWatchedDismissed) {
                binding.viewLastWatched.root.visibility = View.VISIBLE
            }
        } else {
            binding.viewLastWatched.root.visibility = View.GONE
        }
    }

    override fun onResume() {
        // Refreshes the badges and reloads the event icon without the zoom. It then starts the
        // dialog chain after 500 ms, runs any last-watched refresh an event left pending, and
        // rechecks the badge once pages exist.
        super.onResume()
        if (App.instance.isAppReview()) {
            binding.ivRewards.visibility = View.GONE
            binding.tvCoins.visibility = View.GONE
        } else {
            binding.ivRewards.visibility = View.VISIBLE
            showEarnCoins()
        }
        updateIconEvent(isUpdateAuto = true)
        ThreadUtils.runOnUiThreadDelayed({
            if (!isCanShowDialog()) return@runOnUiThreadDelayed
            (activity as? MainActivity)?.showDialogHomeFragment()
        }, 500)
        if (lastWatchedUpdated) {
            updateLastWatched(false)
        }
        // Before any pages exist the badge is left alone, and onLoadedSuccess evaluates it after
        // the load.
        if (pagerAdapter.itemCount > 0) {
            updateCompleteTaskVisibility()
        }
    }
}
