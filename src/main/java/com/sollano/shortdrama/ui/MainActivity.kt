/*
 * Hosts the app's bottom-navigation shell: a ViewPager2 of tab fragments driven by a
 * NavigationBarView whose menu item ids 0–4 stay fixed, while pager positions are looked up
 * through the adapter's index fields. initData routes each incoming intent to a tab, a push-click
 * tracking call or a deep-link opener. onResume runs day-boundary resets keyed on SPUtils
 * timestamps, then replays at most one stored link for a logged-in user. Home-screen dialogs
 * (update, notification permission, event, discount, trending) are shown one at a time through
 * showDialogHomeFragment. That method shares App-level must-show, showed-today and showing flags
 * with the dialog callbacks and with onResume. EventBus events can rebuild the tabs through
 * initTab, so registration happens in initData and is undone in onDestroy.
 */
package com.sollano.shortdrama.ui

import android.graphics.Color
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.NoticeModel
import com.sollano.shortdrama.data.model.UpdateAppModel
import com.sollano.shortdrama.databinding.ActivityMainBinding
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.helper.LogKQIHelper
import com.sollano.shortdrama.interfaces.eventBus.RewardEvent
import com.sollano.shortdrama.interfaces.eventBus.SelectTabRewardEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateEnableInvite
import com.sollano.shortdrama.interfaces.eventBus.UpdateRevisionReviewEvent
import com.sollano.shortdrama.interfaces.eventBus.BalanceEvent
import com.sollano.shortdrama.interfaces.listener.DialogLimitedOfferInAppListener
import com.sollano.shortdrama.interfaces.listener.DialogRecommendMovieListener
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.dialog.ConfirmType
import com.sollano.shortdrama.ui.dialog.EventHomeDialog
import com.sollano.shortdrama.ui.dialog.RequestNotificationPermissionDialog
import com.sollano.shortdrama.ui.dialog.TrendingMovieDialog
import com.sollano.shortdrama.ui.dialog.UpdateVersionDialog
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.more.MoreFragment
import com.sollano.shortdrama.ui.mylist.MyListFragment
import com.sollano.shortdrama.ui.mylist.MyListHostFragment
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import com.sollano.shortdrama.ui.rewards.RewardFragment
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import com.sollano.shortdrama.ui.tab_reward.TabRewardFragment
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.openPlayerDetailFromOther
import com.sollano.shortdrama.utils.openStore
import com.sollano.shortdrama.utils.resetExtras
import com.sollano.shortdrama.utils.showDialogLimitedOfferSubPremium
import com.sollano.shortdrama.utils.translateHide
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.utils.changeBadgeTextSize
import com.sollano.shortdrama.widgets.ViewPagerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallbackDispatcher3

/**
 * Code in initData guarded by !isNewIntent runs only for the first intent; everything else there
 * runs again for each new intent.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    var isInitializedHome = false
    var isInitializedForYou = false
    /**
     * Read by openTabReward: while false, the tab-selection event is posted after a 200 ms delay
     * instead of at once.
     */
    var initializedReward = false
    var initializedProfile = false

    /** Setter form of initializedReward for the callers that use it. */
    @JvmName("setInitializedRewardValue")
    fun setInitializedReward(initialized: Boolean) {
        initializedReward = initialized
    }
    /**
     * Set by the first back press on the home tab and cleared by a 2-second timer; a second press
     * while it is still true exits the app.
     */
    var isExitPending = false
    /**
     * True while My List is in multi-select mode; back press then leaves that mode instead of
     * navigating.
     */
    var isSelectMode = false
    /**
     * Review-mode snapshot taken when the tabs are built; it is compared with
     * App.instance.isAppReview to decide whether the tab layout must be rebuilt.
     */
    var isAppReview = false
    /**
     * Pager position last seen by onPageSelected; initTab sets -1 so the next selection counts as
     * a change and its per-tab setup runs.
     */
    private var currentTabIndex = -1
    private val viewPagerAdapter by lazy { ViewPagerAdapter(this) }
    /**
     * Chooses TabRewardFragment (true) or RewardFragment (false) for the reward tab in initTab; it
     * is changed only where the tabs are then rebuilt.
     */
    var isEnableInviteHome = false
        private set
    /**
     * Set by UpdateRevisionReviewEvent so onResume re-reads the review and invite settings when
     * the event could not rebuild the tabs at once; initTab clears it.
     */
    private var needRefreshTabs = false

    /**
     * Tags passed with the update dialog's show call; checkUpdateApp compares updateDialog?.tag
     * against them to tell which kind is already up.
     */
    private val tagUpdateAppFirebase = "DIALOG_UPDATE_APP_FROM_FIREBASE"
    private val tagForceUpdateAppFirebase = "DIALOG_FORCE_UPDATE_APP_FROM_FIREBASE"
    /**
     * Public tags for backend-driven update dialogs; the Firebase path in checkUpdateApp compares
     * only the two private tags.
     */
    val tagUpdateAppBackend = "DIALOG_UPDATE_APP_FROM_BACKEND"
    val tagForceUpdateAppBackend = "DIALOG_FORCE_UPDATE_APP_FROM_BACKEND"
    /**
     * The single update dialog this activity tracks; showUpdateDialog replaces it, and
     * dismissUpdateDialog or the dialog's dismiss callback sets it back to null.
     */
    var updateDialog: UpdateVersionDialog? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun setTheme() {
        // Pads the decor view's bottom by the keyboard (IME) inset so content sits above the
        // keyboard; the listener returns the insets unconsumed so child views still receive them.
        setTransparentStatusBar()
        try {
            val decorView = window.decorView
            decorView.setOnApplyWindowInsetsListener { _, insets ->
                val imeInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, decorView)
                    .getInsets(WindowInsetsCompat.Type.ime())
                decorView.setPadding(0, 0, 0, imeInsets.bottom)
                insets
            }
            // Requests a fresh inset pass so the listener runs now rather than waiting for the
            // next system inset change.
            ViewCompat.requestApplyInsets(decorView)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // FLAG_SECURE blocks screenshots and screen recording of this window; onDestroy clears it
        // again.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun initView() {
        // If App has not loaded its config yet, loading starts here; in both cases a debug log
        // records which case applied.
        if (App.instance.isLoadedConfig) {
            TrackingBusiness.saveLogDebugApp("Main initView has config")
        } else {
            TrackingBusiness.saveLogDebugApp("Main initView no config")
            App.instance.loadConfigApp()
        }

        TrackingBusiness.instance.trackMainScreen()
        // Back press works in three levels: first leave My List select mode, else return to home
        // from any later pager position, else require a second press within 2 seconds to exit.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSelectMode) {
                    isSelectMode = false
                    getMyListFragment()?.cancelSelectMode()
                    // Slides the remove bar down by the nav bar's height, the reverse of what
                    // gotoSelectMode does.
                    binding.layoutRemove.translateHide(yPoint = binding.navView.height)
                } else {
                    if (currentTabIndex > 0) {
                        openTabHome()
                    } else {
                        if (!isExitPending) {
                            ToastUtils.showShort(R.string.back_exit)
                            isExitPending = true
                            // Only onFinish matters: after 2000 ms the pending flag clears.
                            // Example: presses at 0 s and 1.5 s exit the app; presses at 0 s and
                            // 2.5 s only show the toast twice.
                            object : CountDownTimer(2000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                    isExitPending = false
                                }
                            }.start()
                        } else {
                            AppUtils.exitApp()
                        }
                    }
                }
            }
        })

        binding.btnRemove.setOnClickListener {
            getMyListFragment()?.actionRemove()
        }

        // Initialize bottom navigation view
        binding.navView.apply {
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            itemIconTintList = null // Disable default tint
            // Menu ids are fixed at 0–4 (set in initTab) while pager positions depend on which
            // fragments were added, so each id is translated through the adapter; an unknown id
            // returns false and the selection is rejected.
            setOnItemSelectedListener { menuItem ->
                val wantedIndex: Int = when (menuItem.itemId) {
                    0 -> viewPagerAdapter.indexTabHome
                    1 -> viewPagerAdapter.indexTabForYou
                    2 -> viewPagerAdapter.indexTabMyList
                    3 -> viewPagerAdapter.indexTabReward
                    4 -> viewPagerAdapter.indexTabProfile
                    else -> return@setOnItemSelectedListener false   // Indicate that the item selection is not processed
                }
                // The page changes only when needed and without smooth scrolling; the relayout and
                // invalidate make the pager redraw after the jump.
                if (binding.viewPagerMain.currentItem != wantedIndex) {
                    binding.viewPagerMain.setCurrentItem(wantedIndex, false)
                    binding.viewPagerMain.requestLayout()
                    binding.viewPagerMain.invalidate()
                }
                // Return true indicates the item selection is processed
                true
            }
        }
        binding.navView.itemIconTintList = null

        binding.viewPagerMain.apply {
            // Keeps up to four pages on each side alive, so with at most five tabs every tab
            // fragment stays created and keeps its state across switches.
            offscreenPageLimit = 4
            // Swiping is off; only the bottom navigation or the openTab methods change the page.
            isUserInputEnabled = false
            adapter = viewPagerAdapter
        }
        binding.viewPagerMain.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Per-tab setup and a config reload run only when the position really changes; the
            // position is recorded in every case.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.e("currentTab = $currentTabIndex - position = $position")
                if (currentTabIndex != position) {
                    App.instance.loadConfigApp()
                    val fragment = viewPagerAdapter.getItem(position)
                    // Each fragment type sets App.instance.currentMainTab. Home types also try the
                    // queued home dialogs, the players start autoplay, reward pages refresh, and
                    // the More tab starts a device-id login when no one is logged in.
                    if (fragment is HomeFragment) {
                        App.instance.currentMainTab = Constants.MainTab.TabHome
                        showDialogHomeFragment()
                    } else if (fragment is TabHomeFragment) {
                        App.instance.currentMainTab = Constants.MainTab.TabHome
                        fragment.autoPlayAtHome()
                        showDialogHomeFragment()
                    } else if (fragment is ForYouFragment) {
                        App.instance.currentMainTab = Constants.MainTab.TabForYou
                        fragment.autoPlayAtHome()
                    } else if (fragment is RewardFragment) {
                        App.instance.currentMainTab = Constants.MainTab.TabReward
                        fragment.autoRefreshData()
                    } else if (fragment is TabRewardFragment) {
                        App.instance.currentMainTab = Constants.MainTab.TabReward
                        fragment.autoRefreshData()
                    } else if (fragment is MyListHostFragment) {
                        App.instance.currentMainTab = Constants.MainTab.TabMyList
                        fragment.selectTab()
                    } else if (fragment is MoreFragment) {
                        App.instance.currentMainTab = Constants.MainTab.TabProfile
                        if (!AccountBusiness.instance.isLogin) {
                            App.instance.loginByDeviceId()
                        }
                    } else {
                        App.instance.currentMainTab = Constants.MainTab.Other
                    }
                }
                currentTabIndex = position
            }
        })
        // Snapshots the review and invite settings before the first initTab so the tab layout
        // matches them.
        isAppReview = App.instance.isAppReview
        isEnableInviteHome = ConfigBusiness.instance.isEnableInviteHome
        initTab()
    }

    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)
        viewModel.navigator = this
        // Guarded because initData also runs for new intents, and EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        TrackingBusiness.saveLogDebugApp("Main initData")

        intent?.let {
            it.extras?.let { bundle ->
                val indexTab = bundle.getInt(Constants.KEY_INDEX, -1)
                if (indexTab >= 0) {
                    when (indexTab) {
                        0 -> {
                            openTabHome()
                        }

                        1 -> {
                            openTabForYou()
                        }

                        2 -> {
                            openTabMyList()
                        }

                        3 -> {
                            // For the reward tab, KEY_SUB_TAB 1 opens the invite sub-tab; any
                            // other value, or a failed read, opens the default one.
                            val subIndex = try {
                                it.extras!!.getInt(Constants.KEY_SUB_TAB, 0)
                            } catch (e: Exception) {
                                0
                            }
                            if (subIndex == 1) {
                                openTabRewardInvite()
                            } else {
                                openTabReward()
                            }
                        }

                        4 -> {
                            openTabProfile()
                        }

                        else -> {
                            openTabHome()
                        }
                    }
                }
            }

            // Check push notifications
            val dataPush = it.getStringExtra(Constants.KEY_DATA_PUSH)
            // A non-empty push payload is tracked as a notification click. It also sets the source
            // label of a scheme link below and, for unmatched hosts, supplies the link itself.
            if (dataPush != null && dataPush.isNotEmpty()) {
                val sourcePush = it.getStringExtra(Constants.KEY_SOURCE_PUSH)
                TrackingBusiness.instance.trackClickPushNotification(
                    tabName = null,
                    data = dataPush,
                    source = Utilities.getSourcePush(sourcePush)
                )
            }

            val action = it.action
            val data: Uri? = it.data
            // Only VIEW intents carrying a URI are treated as links; the foreground-return ad flag
            // is cleared before any link handling.
            if (Intent.ACTION_VIEW == action && data != null) {
                AdsManager.instance.canShowAdBackToForeground = false
                val host = data.host
                val url = data.toString()
                // Custom-scheme links open directly, labelled Notification when a push payload
                // came with the intent and MainIntentData otherwise; the clipboard is reset
                // afterwards.
                if ("shortdrama" == data.scheme) {
                    if (dataPush == null || dataPush.isEmpty()) {
                        // The source is not from a push notification
                        TrackingBusiness.instance.trackOpenDeepLinkFromOtherApp(
                            source = "MainIntentData",
                            link = url
                        )
                        DeepLinkHelper.openSchemaLink(
                            context = this, data,
                            source = Constants.LogView.Source.MainIntentData
                        )
                    } else {
                        DeepLinkHelper.openSchemaLink(
                            context = this,
                            data = data,
                            source = Constants.LogView.Source.Notification
                        )
                    }
                    Utilities.resetClipboardWithNeed()
                } else if ("film-site.example" == host) {
                    // Open movie details from a web link
                    try {
                        // On this host the film id and book code come from query parameters;
                        // either may be null and is passed on as is, and any exception is only
                        // printed.
                        val filmId = data.getQueryParameter("filmId")
                        val bookId = data.getQueryParameter("book_id")
                        openPlayerDetailFromOther(
                            activity = this,
                            fullDeepLink = url,
                            movieId = filmId,
                            codeBook = bookId,
                            source = Constants.LogView.Source.MainIntentData
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                } else if ("app-links.example" == host) {
                    // Open movie details from an Appsflyer link
                    var isHandle = false
                    try {
                        // A deep_link_value that starts with DeepLinkHelper.startScheme is opened
                        // as a scheme link. If it is missing, has another prefix or fails to
                        // parse, isHandle stays false and the filmId fallback runs with an empty
                        // book code.
                        val deepLinkValue = data.getQueryParameter("deep_link_value")
                        if (deepLinkValue != null && deepLinkValue.isNotEmpty()) {
                            if (deepLinkValue.startsWith(DeepLinkHelper.startScheme)) {
                                val deeplink = Uri.parse(deepLinkValue)
                                if (deeplink != null) {
                                    DeepLinkHelper.openSchemaLink(
                                        context = this@MainActivity,
                                        data = deeplink,
                                        source = Constants.LogView.Source.MainIntentDataDeepLinkValue
                                    )
                                    isHandle = true
                                    Utilities.resetClipboardWithNeed()
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                    if (!isHandle) {
                        // Open movie details from a web link
                        try {
                            val filmId = data.getQueryParameter("filmId")
                            val bookId = ""
                            openPlayerDetailFromOther(
                                activity = this,
                                fullDeepLink = url,
                                movieId = filmId,
                                codeBook = bookId,
                                source = Constants.LogView.Source.MainIntentData
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                } else if (dataPush != null && dataPush.isNotEmpty()) {
                    // For any other host, the push payload is parsed as NoticeModel and its
                    // deepLink opened; a null parse result is ignored.
                    val noticeModel = GsonUtils.fromJson<NoticeModel>(dataPush, NoticeModel::class.java)
                    if (noticeModel != null) {
                        DeepLinkHelper.openSchemaLink(
                            this,
                            noticeModel.deepLink,
                            Constants.LogView.Source.Notification,
                            false
                        )
                    }
                }
            }
            // Called only after every extra and the URI above have been read.
            it.resetExtras(MainActivity::class.java.canonicalName)
        }

        // One-time setup for the first intent: the language user property, the first data load
        // and, from Android 13 (TIRAMISU), the POST_NOTIFICATIONS request when it is not yet
        // granted.
        if (!isNewIntent) {
            try {
                Firebase.analytics.setUserProperty(
                    "app_language",
                    AccountBusiness.instance.currentLanguage
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            viewModel.loadData()

            // Android 13+ requires requesting the notification permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    Constants.REQUEST_CODE_PERMISSION_NOTIFICATION
                )
            }
        }

        if (!isNewIntent) {
            // The observer is attached only on the first intent so new intents do not stack
            // duplicate observers; each emission re-checks the Firebase update config before
            // passing the value on.
            viewModel.dataUpdateApp.observe(this) {
                checkUpdateApp()
                // The backend's own update dialog (CallbackDispatcher3 kind 25).
                CallbackDispatcher3(this, 25)(it)
            }
        }
        // The forced update-info request runs for every intent, first or new.
        viewModel.getUpdateAppInfo(true)

        // Ads are preloaded once per App instance: interstitials when ads may show and the user is
        // not ad-free, reward ads otherwise.
        if (!App.instance.isPreloadAds) {
            App.instance.isPreloadAds = true
            if (AccountBusiness.instance.isCanShowAd && !AccountBusiness.instance.isNoAds) {
                AdsManager.instance.preloadInterstitialAds()
            } else {
                AdsManager.instance.preloadRewardAds()
            }
            TrackingBusiness.saveLogDebugApp("Main preloadAds")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset daily state
        if (!TimeUtils.isToday(SPUtils.getInstance().getLong("PREF_LAST_TIME_CHECK_SHOW_DIALOG_HOME"))) {
            App.instance.isShowedHomeUpdateDialog = false
            App.instance.isShowedHomeTurnOnNotificationDialog = false
            App.instance.isShowedHomeEventDialog = false
            App.instance.isShowedHomeDiscountDialog = false
            App.instance.isShowedHomeTrendingDialog = false
            SPUtils.getInstance().put(
                "PREF_LAST_TIME_CHECK_SHOW_DIALOG_HOME",
                System.currentTimeMillis()
            )

            TopupBusiness.instance.showPopupLimitedOfferSubUnlockPlayer = false
            TopupBusiness.instance.showPopupLimitedOfferSubStore = false
            TopupBusiness.instance.showPopupLimitedOfferSubPremium = false
            TopupBusiness.instance.showPopupClaimReward = false
        }
        // The must-show flags are recomputed from config on every resume, so a config change
        // applies without waiting for the next day.
        App.instance.isMustShowHomeUpdateDialog = ConfigBusiness.instance.isEnableUpdateApp
        App.instance.isMustShowHomeTurnOnNotificationDialog =
            Utilities.isForceShowRequestNotification(this)
        App.instance.isMustShowHomeEventDialog = ConfigBusiness.instance.isMustEnableEventHome
        // Watch-time totals and the tired-of-ads state reset on a new day, both in memory and in
        // preferences, and the interstitial count returns to 0.
        if (!TimeUtils.isToday(SPUtils.getInstance("user").getLong("PREF_LAST_TIME_WATCH_VIDEO"))) {
            AccountBusiness.instance.timeWatchedVideo = 0L
            val spUser = SPUtils.getInstance("user")
            spUser.remove("PREF_TOTAL_TIME_WATCH_VIDEO")
            spUser.remove("PREF_LAST_TIME_WATCH_VIDEO")
            SPUtils.getInstance().remove("PREF_IS_SHOW_TIRED_ADS_WHEN_BACK")
            SPUtils.getInstance().remove("PREF_IS_SHOW_TIRED_ADS_WHEN_COUNT")
            AdsManager.instance.showTiredOfAdsWhenBack = false
            AdsManager.instance.showTiredOfAdsWhenCount = false
            AdsManager.instance.countShowIntersAd = 0
        }
        // Device registration repeats once per day, together with screen tracking and a config
        // reload.
        if (!TimeUtils.isToday(SPUtils.getInstance("user").getLong("pref_time_reg_device"))) {
            Utilities.regDevice(true)
            TrackingBusiness.instance.trackMainScreen()
            App.instance.loadConfigApp()
        }
        LogKQIHelper.instance.uploadLogKQI()
        // Firebase config is fetched at most once per day; its callback re-runs checkUpdateApp so
        // a new update setting can show its dialog.
        if (!TimeUtils.isToday(SPUtils.getInstance().getLong("pref_last_time_fetch_config"))) {
            App.instance.fetchFirebaseConfig {
                checkUpdateApp()
            }
        }
        // The daily token refresh runs only for a positive loginType; loadBalance is reset either
        // way.
        if (!TimeUtils.isToday(SPUtils.getInstance("user").getLong("PREF_LAST_TIME_REFRESH_TOKEN"))) {
            AccountBusiness.instance.apply {
                if (loginType > 0) {
                    App.instance.autoRefreshToken(loginType)
                }
                loadBalance = false
            }
        }
        // The forced update-info request runs at most daily; the unforced one below runs on every
        // resume.
        if (!TimeUtils.isToday(SPUtils.getInstance("user").getLong("PREF_LAST_TIME_GET_UPDATE_APP_INFO"))) {
            viewModel.getUpdateAppInfo(true)
        }
        // The trending day key includes the user id, so each account gets its own daily trending
        // dialog.
        val prefKeyTrending = "PREF_LAST_TIME_SHOW_TRENDING" + AccountBusiness.instance.userId
        if (!TimeUtils.isToday(SPUtils.getInstance().getLong(prefKeyTrending))) {
            App.instance.isShowedHomeTrendingDialog = false
        }
        viewModel.getUpdateAppInfo(false)

        // Applies a deferred review change. The tabs are rebuilt only when the layout disagrees
        // with review mode: review mode with a reward tab, or normal mode without one. Example:
        // isAppReview true and isHasTabReward true lead to the four-tab rebuild. An invite change
        // alone does not rebuild here.
        if (needRefreshTabs) {
            needRefreshTabs = false
            isAppReview = App.instance.isAppReview
            isEnableInviteHome = ConfigBusiness.instance.isEnableInviteHome
            if (isAppReview == App.instance.isHasTabReward) {
                initTab()
            }
        }
        showBadgeOnTabReward()
        showDialogHomeFragment()

        // Stored links are replayed only for logged-in users, in order: a saved deep_link_value,
        // then the install referrer, then the clipboard. The first two return after handling, so
        // at most one link opens per resume.
        if (AccountBusiness.instance.isLogin) {
            try {
                val deepLinkFromAppsflyer =
                    SPUtils.getInstance().getString("PREF_LAST_DEEP_LINK_VALUE_APPSFLYER")
                if (deepLinkFromAppsflyer != null && deepLinkFromAppsflyer.isNotEmpty()) {
                    val isFirstLaunch =
                        SPUtils.getInstance().getBoolean("PREF_IS_FIRST_LAUNCH_APPSFLYER")
                    // Both keys are removed before handling so the same link is not replayed on
                    // the next resume.
                    SPUtils.getInstance().remove("PREF_LAST_DEEP_LINK_VALUE_APPSFLYER")
                    SPUtils.getInstance().remove("PREF_IS_FIRST_LAUNCH_APPSFLYER")
                    TrackingBusiness.instance.handleOpenDeepLinkValue(
                        firstLaunch = isFirstLaunch,
                        deepLink = deepLinkFromAppsflyer
                    )
                    return
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Handle install referrer
            try {
                // The referrer opens when handling is enabled and either App forces it or it was
                // never opened. The flag is stored before opening, so this runs once per install
                // unless App forces it again.
                val conditionCheck = ConfigBusiness.instance.isEnableHandleReferrer && (
                        App.instance.isMustOpenReferrer || !SPUtils.getInstance("install_referrer")
                            .getBoolean("PREF_IS_OPEN_INSTALL_REFERRER")
                        )
                if (conditionCheck) {
                    App.instance.isMustOpenReferrer = false
                    SPUtils.getInstance("install_referrer")
                        .put("PREF_IS_OPEN_INSTALL_REFERRER", true)
                    val deferredDeepLink =
                        SPUtils.getInstance("install_referrer").getString("PREF_LAST_INSTALL_REFERRER")
                    App.instance.openInstallReferrer(deferredDeepLink)
                    return
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            try {
                val clipboard = Utilities.getClipboardText()
                // Clipboard text starting with the app scheme opens as a link; the clipboard is
                // first overwritten with the user id so the same link does not reopen on the next
                // resume.
                if (clipboard != null && clipboard.startsWith(DeepLinkHelper.startScheme)) {
                    // Reset Clipboard
                    Utilities.copyToClipboard(
                        App.instance,
                        AccountBusiness.instance.userId,
                        false
                    )
                    DeepLinkHelper.openSchemaLink(
                        this,
                        clipboard,
                        Constants.LogView.Source.Clipboard,
                        false
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        // Undoes setTheme's secure flag and initData's EventBus registration before the base
        // teardown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    fun initTab() {
        Log.e("initTab isAppReview = $isAppReview")
        // Clears the pending refresh and resets the last position so the next onPageSelected
        // counts as a change.
        needRefreshTabs = false
        currentTabIndex = -1
        // Review mode builds four tabs without Reward: menu ids skip 3, and fragments are added in
        // the same order as the menu items.
        if (isAppReview) {
            TrackingBusiness.saveLogDebugApp("Main initTab review")
            binding.navView.apply {
                // Clear menu prevents duplicate menu items
                menu.clear()
                menu.add(0, 0, 0, getString(R.string.tab_home)).setIcon(R.drawable.ic_tab_home)
                menu.add(0, 1, 0, getString(R.string.tab_for_you)).setIcon(R.drawable.ic_tab_for_you)
                menu.add(0, 2, 0, getString(R.string.tab_my_list)).setIcon(R.drawable.ic_tab_my_list)
                menu.add(0, 4, 0, getString(R.string.tab_profile)).setIcon(R.drawable.ic_tab_profile)
            }
            viewPagerAdapter.run {
                resetAdapter()
                addFragment(TabHomeFragment())
                addFragment(ForYouFragment())
                addFragment(MyListFragment())
                addFragment(MoreFragment())
            }
            App.instance.isHasTabReward = false
            App.instance.hasSubTabInvite = false
        } else {
            TrackingBusiness.saveLogDebugApp("Main initTab normal")
            // hasTabReward becomes true only if adding the reward menu item with its string and
            // icon succeeds. It then decides whether a reward fragment enters the adapter and is
            // saved to App.isHasTabReward.
            var hasTabReward = false
            binding.navView.apply {
                // Clear menu prevents duplicate menu items
                menu.clear()
                menu.add(0, 0, 0, getString(R.string.tab_home)).setIcon(R.drawable.ic_tab_home)
                menu.add(0, 1, 0, getString(R.string.tab_for_you)).setIcon(R.drawable.ic_tab_for_you)
                menu.add(0, 2, 0, getString(R.string.tab_my_list)).setIcon(R.drawable.ic_tab_my_list)
                try {
                    menu.add(0, 3, 0, getString(R.string.reward)).setIcon(R.drawable.ic_tab_reward)
                    hasTabReward = true
                } catch (ex: Resources.NotFoundException) {
                    ex.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                menu.add(0, 4, 0, getString(R.string.tab_profile)).setIcon(R.drawable.ic_tab_profile)
            }
            viewPagerAdapter.run {
                resetAdapter()
                addFragment(TabHomeFragment())
                addFragment(ForYouFragment())
                addFragment(MyListFragment())
                if (hasTabReward) {
                    // The invite setting picks TabRewardFragment over RewardFragment, and
                    // App.hasSubTabInvite is set to match; without a reward tab it stays false.
                    if (isEnableInviteHome) {
                        App.instance.hasSubTabInvite = true
                        addFragment(TabRewardFragment())
                    } else {
                        App.instance.hasSubTabInvite = false
                        addFragment(RewardFragment())
                    }
                } else {
                    App.instance.hasSubTabInvite = false
                }
                addFragment(MoreFragment())
            }
            App.instance.isHasTabReward = hasTabReward
        }
        // The adapter is notified once after the full rebuild, and the nav bar is relaid out so
        // the new menu shows.
        viewPagerAdapter.notifyDataSetChanged()
        binding.navView.apply {
            clearAnimation()
            requestLayout()
            invalidate()
        }
        // Home is selected 200 ms later on the main thread rather than right after
        // notifyDataSetChanged.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200)
            openTabHome()
        }
    }

    /**
     * Shows the Firebase-configured update dialog and returns true only when it was shown by this
     * call. A force update shows unless the force dialog is already up. A normal update is skipped
     * when its dialog is already up or one was shown today; a showing force dialog is dismissed
     * first. Without an active Firebase config, the dialog is dismissed unless the backend update
     * data asks for one.
     */
    fun checkUpdateApp(): Boolean {
        val configUpdateApp = ConfigBusiness.instance.configUpdateApp
        if (configUpdateApp != null && configUpdateApp.isShowUpdate) {
            try {
                val isForceUpdateFirebase = configUpdateApp.isForceUpdate
                try {
                    if (isForceUpdateFirebase) {
                        // Example: with the force dialog already up this returns false and shows
                        // nothing; otherwise it is shown and today's time stored, which also
                        // suppresses a normal dialog for the rest of the day.
                        if (tagForceUpdateAppFirebase == updateDialog?.tag) {
                            return false
                        } else {
                            showUpdateDialog(configUpdateApp, tagForceUpdateAppFirebase)
                            SPUtils.getInstance().put(
                                "PREF_KEY_LAST_TIME_SHOW_UPDATE",
                                System.currentTimeMillis()
                            )
                            TrackingBusiness.instance.trackShowDialogForceUpdate()
                        }
                    } else {
                        if (tagUpdateAppFirebase == updateDialog?.tag) {
                            return false
                        } else {
                            if (tagForceUpdateAppFirebase == updateDialog?.tag) {
                                dismissUpdateDialog()
                            }
                            val isShowedUpdate = TimeUtils.isToday(SPUtils.getInstance().getLong("PREF_KEY_LAST_TIME_SHOW_UPDATE", 0L))
                            if (isShowedUpdate) {
                                return false
                            } else {
                                showUpdateDialog(configUpdateApp, tagUpdateAppFirebase)
                                SPUtils.getInstance().put(
                                    "PREF_KEY_LAST_TIME_SHOW_UPDATE",
                                    System.currentTimeMillis()
                                )
                                TrackingBusiness.instance.trackShowDialogHasNewVersion()
                            }
                        }
                    }
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else {
            // When the backend's update data says to show, its dialog is left alone and false is
            // returned; otherwise any tracked update dialog is dismissed.
            viewModel.dataUpdateApp.value?.let {
                if (it.isShowUpdate) return false
            }
            dismissUpdateDialog()
        }
        return false
    }

    @Synchronized
    fun showUpdateDialog(updateApp: UpdateAppModel, tag: String) {
        dismissUpdateDialog()
        updateDialog = UpdateVersionDialog.newInstance(updateApp) {
            // Any answer clears the must-show flag, so showDialogHomeFragment does not offer the
            // update again.
            App.instance.isMustShowHomeUpdateDialog = false
            when (it) {
                ConfirmType.positive -> {
                    if (updateApp.link.isNullOrEmpty()) {
                        openStore()
                    } else {
                        Utilities.openUrlInBrowser(this@MainActivity, updateApp.link)
                    }
                }

                ConfirmType.negative -> {

                }

                ConfirmType.dismiss -> {
                    App.instance.isShowingHomeDialog = false
                    App.instance.listenerUtils.notifyHideHomeUpdateDialog()
                    updateDialog = null
                }
            }
        }
        updateDialog?.show(supportFragmentManager, tag)

        App.instance.isShowingHomeDialog = true
        App.instance.isShowedHomeUpdateDialog = true

        // The tag text only decides which debug log line is written.
        if (tag.contains("FIREBASE")) {
            TrackingBusiness.saveLogDebugApp("Main show DialogUpdateAppFirebase")
        } else {
            TrackingBusiness.saveLogDebugApp("Main show DialogUpdateAppBackend")
        }
    }

    /**
     * Dismisses while allowing state loss so it also works after the activity state is saved; any
     * exception is printed and the reference is cleared regardless.
     */
    fun dismissUpdateDialog() {
        if (updateDialog != null) {
            try {
                updateDialog?.dismissAllowingStateLoss()
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            updateDialog = null
        }
    }

    /**
     * Any reward change recomputes the tab badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RewardEvent) {
        showBadgeOnTabReward()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateRevisionReviewEvent) {
        App.instance.isShowedHomeTrendingDialog = false
        needRefreshTabs = true
        if (isCanShowDialog() && isAppReview != App.instance.isAppReview) {
            isAppReview = App.instance.isAppReview
            isEnableInviteHome = ConfigBusiness.instance.isEnableInviteHome
            initTab()
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateEnableInvite) {
        if (isCanShowDialog()) {
            if (isEnableInviteHome != ConfigBusiness.instance.isEnableInviteHome) {
                isEnableInviteHome = ConfigBusiness.instance.isEnableInviteHome
                initTab()
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Enters My List select mode: the remove bar is placed one nav-bar height down, made visible
     * and slid up to 0, and the remove button starts enabled.
     */
    fun gotoSelectMode() {
        isSelectMode = true
        binding.btnRemove.isEnabled = true
        binding.layoutRemove.translationY = binding.navView.height.toFloat()
        binding.layoutRemove.visible()
        binding.layoutRemove.translateHide(0, false)
        getMyListFragment()?.enableSelectMode()
    }

    /**
     * Fragment-initiated exit from select mode; slides the remove bar back down and lets the
     * current My List fragment clear its selection.
     */
    fun cancelSelectModeFromFragment() {
        isSelectMode = false
        binding.layoutRemove.translateHide(yPoint = binding.navView.height)
        getMyListFragment()?.cancelSelectModeFromFragment()
    }

    /**
     * Forwards to the current My List fragment; nothing happens while another tab is showing.
     */
    fun changeSelectAll(isSelectAll: Boolean) {
        getMyListFragment()?.isSelectAll(isSelectAll)
    }

    fun enableRemove(isEnable: Boolean) {
        binding.btnRemove.isEnabled = isEnable
    }

    /**
     * Tints the select button of the My List page: white while the shown list has rows to select,
     * grey otherwise.
     */
    fun enableIconSelect(isEnable: Boolean) {
        getMyListFragment()?.binding?.btnSelect?.setColorFilter(
            if (isEnable) Color.WHITE else Color.parseColor("#999999")
        )
    }

    /**
     * Maps a fixed menu id (0 home, 1 for you, 2 my list, 3 reward, 4 profile) to the adapter's
     * pager position; other ids give -1.
     */
    fun getTabIndex(itemId: Int): Int {
        return when (itemId) {
            0 -> viewPagerAdapter.indexTabHome
            1 -> viewPagerAdapter.indexTabForYou
            2 -> viewPagerAdapter.indexTabMyList
            3 -> viewPagerAdapter.indexTabReward
            4 -> viewPagerAdapter.indexTabProfile
            else -> -1
        }
    }

    /**
     * Each openTab method moves the pager without animation and then selects the matching menu id;
     * a negative index leaves everything unchanged. Selecting the id also fires the nav listener,
     * which finds the pager already in place and skips the page change.
     */
    fun openTabHome() {
        val index = getTabIndex(0)
        if (index >= 0) {
            binding.viewPagerMain.setCurrentItem(index, false)
            binding.navView.selectedItemId = 0
        }
    }

    fun openTabForYou() {
        val index = getTabIndex(1)
        if (index >= 0) {
            binding.viewPagerMain.setCurrentItem(index, false)
            binding.navView.selectedItemId = 1
        }
    }

    fun openTabMyList() {
        val index = getTabIndex(2)
        if (index >= 0) {
            binding.viewPagerMain.setCurrentItem(index, false)
            binding.navView.selectedItemId = 2
        }
    }

    /**
     * After switching, SelectTabRewardEvent(0) selects the default reward sub-tab. Until
     * initializedReward is true, the event is posted after 200 ms on the UI thread instead of at
     * once.
     */
    fun openTabReward() {
        val index = getTabIndex(3)
        if (index >= 0) {
            binding.viewPagerMain.setCurrentItem(index, false)
            binding.navView.selectedItemId = 3
            if (initializedReward) {
                EventBus.getDefault().post(SelectTabRewardEvent(0))
            } else {
                ThreadUtils.runOnUiThreadDelayed({
                    EventBus.getDefault().post(SelectTabRewardEvent(0))
                }, 200)
            }
        }
    }

    /**
     * Same steps as openTabReward, but the event carries sub-tab 1.
     */
    fun openTabRewardInvite() {
        val index = getTabIndex(3)
        if (index >= 0) {
            binding.viewPagerMain.setCurrentItem(index, false)
            binding.navView.selectedItemId = 3
            if (initializedReward) {
                EventBus.getDefault().post(SelectTabRewardEvent(1))
            } else {
                ThreadUtils.runOnUiThreadDelayed({
                    EventBus.getDefault().post(SelectTabRewardEvent(1))
                }, 200)
            }
        }
    }

    fun openTabProfile() {
        val index = getTabIndex(4)
        if (index >= 0) {
            binding.viewPagerMain.setCurrentItem(index, false)
            binding.navView.selectedItemId = 4
        }
    }

    /**
     * Each check tests one exact fragment class at the current pager position and returns true
     * only for that class.
     */
    fun isTabHome(): Boolean {
        return viewPagerAdapter.getItem(binding.viewPagerMain.currentItem) is HomeFragment
    }

    fun isTabForYou(): Boolean {
        return viewPagerAdapter.getItem(binding.viewPagerMain.currentItem) is ForYouFragment
    }

    fun isTabReward(): Boolean {
        return viewPagerAdapter.getItem(binding.viewPagerMain.currentItem) is RewardFragment
    }

    /**
     * Shows the reward coin count on menu item 3's badge. Example: 42 coins show "+42", 99 show
     * "+99", 100 or more show "99+", and 0 or less hide and clear the badge; isForceHide hides it
     * regardless. Nothing happens without a reward tab or when isCanShowDialog() refuses.
     */
    fun showBadgeOnTabReward(isForceHide: Boolean = false) {
        if (!isCanShowDialog()) return
        val tabRewardIndex = getTabIndex(3)
        if (tabRewardIndex >= 0) {
            val badgeTabReward = binding.navView.getOrCreateBadge(3)
            if (isForceHide) {
                badgeTabReward.apply {
                    isVisible = false
                    clearNumber()
                    clearText()
                }
                return
            }
            badgeTabReward.apply {
                changeBadgeTextSize(8.5f)
                badgeTextColor = ContextCompat.getColor(this@MainActivity, R.color.white)
                backgroundColor = ContextCompat.getColor(this@MainActivity, R.color.colorPrimary)
            }
            val rewardCoins = RewardBusiness.instance.rewardCoins
            if (rewardCoins > 0) {
                badgeTabReward.isVisible = true
                if (rewardCoins >= 100) {
                    badgeTabReward.text = "99+"
                } else {
                    badgeTabReward.text = "+$rewardCoins"
                }
            } else {
                badgeTabReward.apply {
                    isVisible = false
                    clearNumber()
                    clearText()
                }
            }
        }
    }

    /**
     * Returns the My List fragment only while it is the current page, so select-mode calls do
     * nothing on other tabs.
     */
    fun getMyListFragment(): MyListFragment? {
        val fragment = viewPagerAdapter.getItem(binding.viewPagerMain.currentItem)
        return if (fragment is MyListFragment) {
            fragment
        } else {
            null
        }
    }

    @Synchronized
    fun showDialogHomeFragment(): Boolean {
        if (App.instance.isAppReview) return false
        if (App.instance.isShowingHomeDialog) {
            Log.d("showDialogHomeFragment showing home dialog")
            return false
        }
        if (!App.instance.isShowTabHome) {
            Log.d("showDialogHomeFragment don't show tab home")
            return false
        }
        // The update step counts only if checkUpdateApp actually shows a dialog; otherwise the
        // next candidate is tried.
        if (App.instance.isMustShowHomeUpdateDialog && !App.instance.isShowedHomeUpdateDialog) {
            if (checkUpdateApp()) {
                Log.d("showDialogHomeFragment showing update app")
                return true
            }
        }

        if (App.instance.isMustShowHomeTurnOnNotificationDialog && !App.instance.isShowedHomeTurnOnNotificationDialog) {
            Log.d("showDialogHomeFragment showing notification permission")
            try {
                // Any answer clears the must-show and showing flags; only dismiss notifies the
                // listeners.
                RequestNotificationPermissionDialog.newInstance {
                    App.instance.isMustShowHomeTurnOnNotificationDialog = false
                    App.instance.isShowingHomeDialog = false
                    when (it) {
                        ConfirmType.positive -> {
                        }

                        ConfirmType.negative -> {
                        }

                        ConfirmType.dismiss -> {
                            App.instance.listenerUtils.notifyHideHomeTurnOnNotificationDialog()
                        }
                    }
                }.apply {
                    show(supportFragmentManager, MainActivity::class.java.canonicalName)
                }
                // Flags are set only after show returns; if show throws, the exception is printed
                // and the next candidate is tried.
                App.instance.isShowingHomeDialog = true
                App.instance.isShowedHomeTurnOnNotificationDialog = true

                TrackingBusiness.saveLogDebugApp("Main show TurnOnNotificationDialog")
                return true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        if (App.instance.isMustShowHomeEventDialog && !App.instance.isShowedHomeEventDialog) {
            Log.d("showDialogHomeFragment showing home event")
            try {
                // Shown without callbacks from here; the showing and showed-today flags are set
                // once show returns.
                EventHomeDialog.newInstance().apply {
                    show(supportFragmentManager, MainActivity::class.java.canonicalName)
                }
                App.instance.isShowingHomeDialog = true
                App.instance.isShowedHomeEventDialog = true
                TrackingBusiness.saveLogDebugApp("Main show HomeEventDialog")
                return true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        if (App.instance.isMustShowHomeDiscountDialog && !App.instance.isShowedHomeDiscountDialog) {
            Log.d("showDialogHomeFragment showing home discount")
            // showDialogLimitedOfferSubPremium reports whether it displayed. Only then are the
            // per-user show time and the flags updated, so a refused offer keeps its must-show
            // flag for a later call.
            val isShowedDiscountDialog = showDialogLimitedOfferSubPremium(
                context = this@MainActivity,
                productData = TopupBusiness.instance.currentProductData?.showHome,
                listener = object : DialogLimitedOfferInAppListener {
                    override fun onPurchaseSuccess(isSub: Boolean) {
                        // A purchase posts BalanceEvent; cancel and failure do nothing here.
                        EventBus.getDefault().post(BalanceEvent())
                    }

                    override fun onCancelPurchase() {

                    }

                    override fun onPurchaseFailure() {

                    }
                },
                source = "home"
            )
            if (isShowedDiscountDialog) {
                TrackingBusiness.saveLogDebugApp("Main show HomeDiscountDialog")
                SPUtils.getInstance()
                    .put(
                        "PREF_LAST_TIME_SHOW_DISCOUNT_HOME" + AccountBusiness.instance.userId,
                        System.currentTimeMillis()
                    )
                App.instance.isShowingHomeDialog = true
                App.instance.isShowedHomeDiscountDialog = true
                App.instance.isMustShowHomeDiscountDialog = false
                return true
            }
        }

        if (App.instance.isMustShowHomeTrendingDialog && !App.instance.isShowedHomeTrendingDialog) {
            Log.d("showDialogHomeFragment showing trending")
            try {
                // The dialog gets App's current trending list; both listener paths clear must-show
                // and showing. The per-user show time that onResume reads is stored here.
                TrendingMovieDialog.newInstance(App.instance.listTrending).apply {
                    listener = object : DialogRecommendMovieListener {
                        override fun onDismiss(isPlayMovie: Boolean) {
                            App.instance.isMustShowHomeTrendingDialog = false
                            App.instance.isShowingHomeDialog = false
                        }

                        override fun onCancel() {
                            App.instance.isMustShowHomeTrendingDialog = false
                            App.instance.isShowingHomeDialog = false
                        }
                    }
                    show(supportFragmentManager, MainActivity::class.java.canonicalName)
                }

                val prefKeyTrending =
                    "PREF_LAST_TIME_SHOW_TRENDING" + AccountBusiness.instance.userId
                SPUtils.getInstance().put(prefKeyTrending, System.currentTimeMillis())
                App.instance.isShowingHomeDialog = true
                App.instance.isShowedHomeTrendingDialog = true
                TrackingBusiness.saveLogDebugApp("Main show TrendingDialog")
                return true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        return false
    }

    /**
     * Shows the home discount offer on demand, outside the priority chain. The show time is stored
     * only if it appeared, the must-show flag is cleared in every case, and the home-dialog
     * showing flag is left untouched.
     */
    fun showDiscountHome(): Boolean {
        val isShowedDiscountDialog = showDialogLimitedOfferSubPremium(
            context = this@MainActivity,
            productData = TopupBusiness.instance.currentProductData?.showHome,
            listener = object : DialogLimitedOfferInAppListener {
                override fun onPurchaseSuccess(isSub: Boolean) {
                    EventBus.getDefault().post(BalanceEvent())
                }

                override fun onCancelPurchase() {

                }

                override fun onPurchaseFailure() {

                }
            },
            source = "home"
        )
        if (isShowedDiscountDialog) {
            SPUtils.getInstance()
                .put(
                    "PREF_LAST_TIME_SHOW_DISCOUNT_HOME" + AccountBusiness.instance.userId,
                    System.currentTimeMillis()
                )
        }
        App.instance.isMustShowHomeDiscountDialog = false
        return isShowedDiscountDialog
    }
}
