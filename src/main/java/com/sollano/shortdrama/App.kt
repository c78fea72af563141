/*
 * The application object sets up the app's SDKs and shared services in onCreate, then holds
 * process-wide session flags that other code reaches through App.instance. Startup reads saved
 * preferences and sets up Firebase with a Remote Config update listener. It then restores the
 * saved user or starts a device-id login, throttles the server config load, and queues delayed and
 * background SDK setup. As an activity lifecycle listener it forwards activity events to
 * AdsManager, tracks whether MainActivity is visible for the isShowTab* checks, and hides the
 * navigation bar shortly after resume. A process-level observer may show an ad on return to
 * foreground, and openInstallReferrer sends an install referrer to a film or deep link once a user
 * is logged in.
 */
package com.sollano.shortdrama

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration
import androidx.work.WorkManager
import com.applovin.sdk.AppLovinSdk
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.facebook.FacebookSdk
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.perf.performance
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.sollano.shortdrama.ads.AdsCommon
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.InstallRefererBusiness
import com.sollano.shortdrama.business.TopupBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.local.db.AppDatabase
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.ConfigAppModel
import com.sollano.shortdrama.data.model.LibraryModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.User
import com.sollano.shortdrama.helper.DeepLinkHelper
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.interfaces.listener.ListenerUtils
import com.sollano.shortdrama.interfaces.listener.ListenerUtilsImpl
import com.sollano.shortdrama.receiver.NetworkReceiver
import com.sollano.shortdrama.repository.AuthRepository
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.AppLanguage
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.TripleDESHelper
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.Utilities.getDeepLinkAppsflyerFromReferrer
import com.sollano.shortdrama.utils.Utilities.getDeepLinkFromReferrer
import com.sollano.shortdrama.utils.Utilities.getFilmIdFromReferrer
import com.sollano.shortdrama.utils.hideNavigationBarIfVisible
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.worker.DailyCheckInWork
import com.alvarel.sdkone.offerwall.OfferWall
import com.alvarel.sdkone.offerwall.OfferWallConfig
import com.alvarel.sdkone.offerwall.models.OfferWallInitListener
import com.alvarel.sdkone.offerwall.models.OfferWallListener
import com.alvarel.sdkone.offerwall.models.Reward
import com.alvarel.sdkone.offerwall.models.errors.InitError
import java.nio.channels.OverlappingFileLockException
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The class is also the WorkManager configuration provider, and it is its own activity lifecycle
 * listener, registered in onCreate.
 */
class App : Application(), Configuration.Provider, Application.ActivityLifecycleCallbacks {
    var isFirstInitApp = true
    /**
     * Set when openInstallReferrer has to defer, and cleared only after a referrer target is
     * actually opened.
     */
    var isMustOpenReferrer = false
    var isPreloadAds: Boolean = false

    var isPlayed: Boolean = false

    var dataFilter: ArrayList<LibraryModel>? = null
    var lastTimeLoadLibraryFilter: Long = 0

    // payment

    var isPaying: Boolean = false

    // end payment

    private var lastLoadConfigTime: Long = 0
    /**
     * Becomes true after the first config load that ends in success or no-info; a failure leaves
     * it unchanged.
     */
    var isLoadedConfig: Boolean = false
    /**
     * In-flight guard for loadConfigApp. The request's loading callback sets it, and success,
     * no-info and failure all clear it.
     */
    private var loadingConfig: Boolean = false

    // WorkManager configuration
    override val workManagerConfiguration: Configuration = Configuration.Builder()
        .setMinimumLoggingLevel(android.util.Log.INFO)
        .build()

    /**
     * The base context is wrapped with the saved locale before super receives it, so resources
     * looked up through the application context use that language. MultiDex.install runs after
     * super because it needs the attached context.
     */
    override fun attachBaseContext(base: Context?) {
        android.util.Log.e("com.daily.shortdrama", "Application attachBaseContext")
        super.attachBaseContext(AppLanguage.setLocale(base, true))
        AppLanguage.loadCountryCode(base, true)
        MultiDex.install(this)
    }

    /**
     * Built on the first read of listenerUtils and kept for the process lifetime. Config loads and
     * token refreshes publish their events through it.
     */
    private val listenerUtilsLazy = lazy<ListenerUtils> { ListenerUtilsImpl() }

    var firstTimeOpenApp: Long = 0

    /**
     * The explicit JVM names avoid a clash with the getter and setter that Kotlin already
     * generates for the firstTimeOpenApp property, which would have the same signatures.
     */
    @JvmName("firstTimeOpenAppCall")
    fun getFirstTimeOpenApp(): Long = firstTimeOpenApp

    @JvmName("firstTimeOpenAppUpdate")
    fun setFirstTimeOpenApp(time: Long) {
        firstTimeOpenApp = time
    }

    private var networkReceiver: NetworkReceiver? = null
    /**
     * Assigned in onCreate; reading it earlier throws, because it is lateinit.
     */
    lateinit var database: AppDatabase

    /**
     * IPv4 address from NetworkUtils, read once at startup and not refreshed in this class.
     */
    var currentClientIp = ""
    var appsflyerId: String? = ""

    var listTrending: ArrayList<MovieInfo>? = null

    /**
     * Set to true by loginByDeviceId, so further calls return at once.
     */
    var requestLogin = false

    /** Firebase Messaging token of this device, sent to the server by regDevice. */
    var tokenFcm: String? = ""

    /** The reward list also shows the tasks that sell a check-in product (enableShow 3). */
    var isShowCheckInProduct = false

    /**
     * Remaining countdown of the home limited-time event, in milliseconds.
     * initTimeLimitedEventHome maintains it and persists it so it survives restarts. The flags
     * below record which home-screen dialogs are pending and which have been shown.
     */
    var timeLimitedEventHome: Long = 0
    var isShowingHomeDialog = false
    var isShowedHomeUpdateDialog = false
    var isShowedHomeTurnOnNotificationDialog = false
    var isShowedHomeEventDialog = false
    var isShowedHomeDiscountDialog = false
    var isShowedHomeTrendingDialog = false
    var isMustShowHomeUpdateDialog = false
    var isMustShowHomeTurnOnNotificationDialog = false
    var isMustShowHomeEventDialog = false
    var isMustShowHomeDiscountDialog = false
    var isMustShowHomeTrendingDialog = false

    /**
     * True from MainActivity's start or resume until its pause or stop; the isShowTab* properties
     * require it.
     */
    private var mainActivityActive = false
    val listenerUtils: ListenerUtils
        get() = listenerUtilsLazy.value

    @JvmName("listenerUtilsCall")
    fun getListenerUtils(): ListenerUtils = listenerUtils

    /**
     * Reduces the stored countdown by the wall-clock time since the last call, then saves the new
     * value and the current timestamp. Example: a stored 600000 ms with a timestamp 240000 ms old
     * gives 360000. A result below 1000 ms, such as 100000 ms left after 300000 ms have passed, is
     * replaced by the full length from ConfigBusiness.
     */
    fun initTimeLimitedEventHome() {
        val currentTime = System.currentTimeMillis()
        // On the first call there is no stored timestamp, so the default is the current time and
        // nothing is subtracted.
        val lastDateCreateTimeLimitedEvent =
            SPUtils.getInstance()
                .getLong("PREF_LAST_TIME_LIMITED_EVENT_HOME", currentTime)


        // A timestamp from an earlier day removes the stored timestamp and the removal flag. The
        // local value read above still drives the subtraction below.
        if (!com.blankj.utilcode.util.TimeUtils.isToday(lastDateCreateTimeLimitedEvent)) {
            SPUtils.getInstance().remove("PREF_LAST_TIME_LIMITED_EVENT_HOME")
            SPUtils.getInstance().remove("PREF_REMOVE_LIMITED_EVENT_HOME")
        }

        timeLimitedEventHome =
            SPUtils.getInstance().getLong("PREF_KEY_TIME_LIMITED_EVENT_HOME", 0)
        // Guarded so that a clock moved backwards cannot add time to the countdown.
        if (currentTime > lastDateCreateTimeLimitedEvent) {
            timeLimitedEventHome -= (currentTime - lastDateCreateTimeLimitedEvent)
        }
        // Saved before any refill, so the next call measures elapsed time from now.
        SPUtils.getInstance().put("PREF_LAST_TIME_LIMITED_EVENT_HOME", currentTime)
        if (timeLimitedEventHome < 1000) {
            timeLimitedEventHome =
                ConfigBusiness.getInstance().timeLimitedEventHome
        }
        SPUtils.getInstance()
            .put("PREF_KEY_TIME_LIMITED_EVENT_HOME", timeLimitedEventHome)
    }

    /**
     * True when this build's revision equals the revision the server config marks as under review.
     * It selects the review refresh interval in loadConfigApp and the app-open ad on return to
     * foreground.
     */
    val isAppReview: Boolean
        get() {
            val revisionReview = ConfigBusiness.getInstance().revisionReview
            val revisionCurrent = BuildConfig.REVISION
            return revisionCurrent == revisionReview
        }

    /**
     * Renamed for Java callers, because the isAppReview property getter already has this
     * signature.
     */
    @JvmName("isAppReviewCall")
    fun isAppReview(): Boolean = isAppReview

    /**
     * Loads the server config unless a load is in flight or the last completed load is too recent;
     * isForce skips both checks. Example: with an interval of 60000 ms, a call 30000 ms after the
     * last success returns at once, while a call after 61000 ms goes ahead. Only success and
     * no-info update lastLoadConfigTime, so after a failure the next call is not throttled.
     */
    fun loadConfigApp(
        isForce: Boolean = false,
        callbackApiListener: CallbackApiListener<ArrayList<ConfigAppModel>>? = null
    ) {
        if (!isForce) {
            if (loadingConfig) return
            val timeLoadOffset = System.currentTimeMillis() - lastLoadConfigTime
            // Review builds are throttled by their own interval from ConfigBusiness.
            if (isAppReview) {
                if (timeLoadOffset < ConfigBusiness.getInstance().timeLoadConfigReview) {
                    return
                }
            } else if (timeLoadOffset < ConfigBusiness.getInstance().timeLoadConfig) {
                return
            }
        }

        //load config
        AppCoroutine.coroutineScopeHandlerException.launch {
            // Every outcome is passed to the optional caller listener. listenerUtils is told of
            // success with true and of no-info with false, while a failure reaches only the
            // caller.
            RetrofitInstance.getConfig(
                object :
                    CallbackApiListener<ArrayList<ConfigAppModel>> {
                    override fun onLoading() {
                        loadingConfig = true
                        callbackApiListener?.onLoading()
                    }

                    override fun onLoadedNoInfo() {
                        loadingConfig = false
                        isLoadedConfig = true
                        lastLoadConfigTime = System.currentTimeMillis()
                        callbackApiListener?.onLoadedNoInfo()
                        listenerUtils.notifyLoadConfigSuccess(false)
                    }

                    override fun onLoadedFailure(error: CommonException) {
                        loadingConfig = false
                        callbackApiListener?.onLoadedFailure(error)
                    }

                    override fun onLoadedSuccess(response: ArrayList<ConfigAppModel>) {
                        loadingConfig = false
                        isLoadedConfig = true
                        lastLoadConfigTime = System.currentTimeMillis()
                        callbackApiListener?.onLoadedSuccess(response)
                        listenerUtils.notifyLoadConfigSuccess(true)
                    }
                }
            )
        }
    }


    /**
     * The order matters: mInstance is set first so App.instance works for everything started
     * below, and Utils.init runs before the SPUtils reads.
     */
    override fun onCreate() {
        super.onCreate()
        android.util.Log.e("com.daily.shortdrama", "Application onCreate start")
        mInstance = this

        // Initialize WorkManager with custom configuration
        try {
            // The custom configuration applies only if WorkManager has not been initialized yet. A
            // second initialization throws IllegalStateException, which is logged and reported
            // rather than crashing startup.
            WorkManager.initialize(this, workManagerConfiguration)
            android.util.Log.d("com.daily.shortdrama", "WorkManager initialized successfully")
        } catch (e: IllegalStateException) {
            android.util.Log.d("com.daily.shortdrama", "WorkManager already initialized", e)
            TrackingBusiness.getInstance().logDebugServer(
                "WorkManager_Init_Error",
                e.message
            )
        } catch (e: Exception) {
            android.util.Log.e("com.daily.shortdrama", "Failed to initialize WorkManager", e)
            TrackingBusiness.getInstance().logDebugServer(
                "WorkManager_Init_Error",
                e.message
            )
        }

        //init utils
        Utils.init(this)
        firstTimeOpenApp = SPUtils.getInstance().getLong("PREF_FIRST_TIME_OPEN_APP")
        appsflyerId = SPUtils.getInstance().getString("pref_appsflyer_id")

        Log.setEnableLog(false)

        // Firebase
        FirebaseApp.initializeApp(this)
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
        Firebase.performance.isPerformanceCollectionEnabled = true
        Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)

        // Fetches time out after 30 seconds and may repeat after only 10 seconds, so the refetch
        // in the update listener below is not served from a long-lived cache.
        val configSettings = remoteConfigSettings {
            fetchTimeoutInSeconds = 30
            minimumFetchIntervalInSeconds = 10
        }
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
        // On a real-time update the config is fetched and activated again. Only when the updated
        // keys include the limited-event key is that countdown rebuilt in ConfigBusiness, after
        // activation so the new value is read.
        Firebase.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Log.d(
                    "FirebaseRemoteConfig onUpdate",
                    "onUpdate keys: " + configUpdate.updatedKeys
                )
                fetchFirebaseConfig {
                    configUpdate.updatedKeys.takeIf {
                        it.contains(ConfigBusiness.KEY_LIMITED_EVENT)
                    }?.let {
                        ConfigBusiness.getInstance().initTimeLimitedEventHome()
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.e("FirebaseRemoteConfig onError: " + error.message)
            }
        })

        // The initial fetch has no follow-up action, and the fetch time is saved at once, before
        // the fetch completes.
        fetchFirebaseConfig { }
        SPUtils.getInstance().put("pref_last_time_fetch_config", System.currentTimeMillis())
        // The daily check-in reminder at check_in_hour.
        DailyCheckInWork.startDailyCheckInWork()

        TrackingBusiness.getInstance().init(this)
        // From here on this object receives the lifecycle callbacks of every activity.
        registerActivityLifecycleCallbacks(this)

        FacebookSdk.sdkInitialize(this)

        database = AppDatabase.getDatabase(applicationContext)
        // Defaults to true when nothing is stored; the foreground ad check below is skipped while
        // it is true.
        isFirstInitApp = SPUtils.getInstance().getBoolean("PREF_FIRST_INIT_APP", true)

        currentClientIp = NetworkUtils.getIPAddress(true)
        TrackingBusiness.getInstance().trackFirstLaunched()
        TrackingBusiness.getInstance().trackAppLaunched()

        InstallRefererBusiness.loadInstallReferrer()

        loadConfigApp()

        val jsonUser = SPUtils.getInstance("user").getString("pref_user", null)
        // There are three cases. A stored user that parses is bound, and its token is refreshed at
        // most once per calendar day. One that fails to parse leads to logout and a device-id
        // login after 200 ms. With no stored user, a device-id login starts at once.
        if (!jsonUser.isNullOrEmpty()) {
            val user: User? = try {
                GsonUtils.fromJson(jsonUser, User::class.java)
            } catch (e: Exception) {
                // a malformed stored user is treated as missing
                null
            }

            if (user != null) {
                AccountBusiness.getInstance().bindUser(user, "init_user_when_start")

                val lastTimeRefreshToken =
                    SPUtils.getInstance("user").getLong("PREF_LAST_TIME_REFRESH_TOKEN", 0)
                // With no stored time the default 0 is not today, so the token is refreshed.
                val isSameDay = com.blankj.utilcode.util.TimeUtils.isToday(lastTimeRefreshToken)
                if (!isSameDay) {
                    autoRefreshToken(user.loginType)
                }
            } else {
                AccountBusiness.getInstance().logout()
                loginByDeviceId(200)
            }
        } else {
            loginByDeviceId()
        }

        AdsManager.getInstance().initAds(this)

        //register broadcast receiver : run sau 2 giay
        ThreadUtils.runOnUiThreadDelayed(
            Runnable {
                // The receiver for connectivity and location-provider changes is registered on the
                // main thread. It is kept in networkReceiver only if registration succeeds, so
                // onTerminate unregisters only a receiver that was registered.
                try {
                    val filter = IntentFilter()
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                    filter.addAction("android.location.PROVIDERS_CHANGED")
                    val receiver = NetworkReceiver()
                    registerReceiver(receiver, filter)
                    networkReceiver = receiver
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            2000
        )

        // Runs each time the whole process comes to the foreground, not once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                Log.d(App::class.java.canonicalName + " onMoveToForeground")
                // An ad is considered only if this is not the first app start, AdsManager allows a
                // back-to-foreground ad, no billing flow or fullscreen ad is active, and forced
                // ads are on. VIP and no-ads users are then excluded.
                if (!isFirstInitApp && AdsManager.getInstance().isCanShowAdBackToForeground &&
                    !TopupBusiness.getInstance().isBilling && !AdsManager.getInstance().isShowingFullscreenAd && AdsCommon.isForceShowAd
                ) {
                    if (AccountBusiness.getInstance().isVip || AccountBusiness.getInstance().isNoAds) return
                    val activity = ActivityUtils.getTopActivity()
                    if (ActivityUtils.isActivityAlive(activity)) {
                        // Review builds always use the app-open ad. Otherwise the interstitial
                        // flag takes precedence over the app-open flag, and with neither set
                        // nothing is shown.
                        if (isAppReview) {
                            AdsManager.getInstance().showAppOpenAdsFromBackground(activity)
                        } else {
                            if (ConfigBusiness.getInstance().isShowInterstitialAdFromBackground) {
                                AdsManager.getInstance()
                                    .showInterstitialAdsFromBackground(activity)
                            } else if (ConfigBusiness.getInstance().isShowAppOpenAdFromBackground) {
                                AdsManager.getInstance().showAppOpenAdsFromBackground(activity)
                            }
                        }
                    }
                }
            }
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
            // From Android P, WebViews in several processes cannot share one data directory. Each
            // non-main process therefore gets a suffix named after itself, and the main process
            // keeps the default.
            if (processName != null && packageName != processName) {
                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (exception: OverlappingFileLockException) {
                    // The file lock exception is reported to the server as well as printed.
                    TrackingBusiness.getInstance().logDebugServer(
                        "OverlappingFileLockException_1",
                        exception.message
                    )
                    exception.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        // The coroutine only hands the ads SDK setup to a new single-thread executor. shutdown in
        // finally lets that one task finish and then frees the thread.
        AppCoroutine.coroutineScopeHandlerException.launch {
            val executor = Executors.newSingleThreadExecutor()
            // the ads SDK setup runs on its own background thread
            executor.execute {
                try {
                    AppLovinSdk.getInstance(this@App).initializeSdk { }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    executor.shutdown()
                }
            }
        }

        AppCoroutine.coroutineScopeHandlerException.launch {
            // Sets the key held by TripleDESHelper from the current ConfigBusiness value, off the
            // main thread.
            TripleDESHelper.getInstance()
                .setKeyConfig(ConfigBusiness.getInstance().secretKeyMediaUrl)
        }

        try {
            // HIGH raises Glide's memory cache and bitmap pool limits above the normal size.
            Glide.get(this).setMemoryCategory(MemoryCategory.HIGH)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Restores the two tired-of-ads flags saved in earlier sessions; keys that are absent read
        // as false.
        AdsManager.getInstance().isShowTiredOfAdsWhenBack =
            SPUtils.getInstance().getBoolean("PREF_IS_SHOW_TIRED_ADS_WHEN_BACK")
        AdsManager.getInstance().isShowTiredOfAdsWhenCount =
            SPUtils.getInstance().getBoolean("PREF_IS_SHOW_TIRED_ADS_WHEN_COUNT")

        android.util.Log.e("com.daily.shortdrama", "Application onCreate completed")
    }

    override fun onTerminate() {
        super.onTerminate()
        android.util.Log.e("com.daily.shortdrama", "Application onTerminate")
        // Unregisters only if the delayed registration in onCreate completed.
        networkReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * The callback runs once fetch-and-activate completes, whether it succeeded or failed, because
     * only a completion listener is attached.
     */
    fun fetchFirebaseConfig(callback: (() -> Unit)?) {
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener {
            Log.d(
                "fetchAndActivate remoteConfig"
            )
            callback?.invoke()
        }
    }

    /**
     * Refreshes the session token after an optional delay. On success the new user is saved with
     * the given login type and the refresh time is stored, and listeners are told only when the
     * user differs from the previous one. A no-info response logs out and starts a device-id login
     * 200 ms later. No-network and failure change nothing, so no refresh time is saved and the
     * next cold start tries again.
     */
    fun autoRefreshToken(
        loginType: Int,
        delayTime: Long = 0
    ) {
        AppCoroutine.coroutineScopeHandlerException.launch {
            if (delayTime > 0) {
                delay(delayTime)
            }
            RetrofitInstance.refreshToken(object : CallbackApiListener<User> {
                override fun onLoadedSuccess(response: User) {
                    // The series-day work is cancelled at most once while the preference flag
                    // stays set, so later refreshes do not repeat it.
                    if (!SPUtils.getInstance().getBoolean("PREF_CANCEL_DAILY_CHECK_IN", false)) {
                        DailyCheckInWork.cancelSeriesDayWork()
                        SPUtils.getInstance().put("PREF_CANCEL_DAILY_CHECK_IN", true)
                    }
                    response.loginType = loginType
                    // The old user is read before bindUser replaces it, so the comparison below
                    // sees both versions.
                    val oldUser = AccountBusiness.getInstance().user

                    SPUtils.getInstance("user")
                        .put("pref_user", Gson().toJson(response))
                    SPUtils.getInstance("user")
                        .put("PREF_LAST_TIME_REFRESH_TOKEN", System.currentTimeMillis())
                    val isDifferent = Utilities.isDifferent(oldUser, response)
                    AccountBusiness.getInstance().bindUser(response, "refresh_token")

                    if (isDifferent) {
                        instance.listenerUtils.notifyUpdateUserInfo()
                    }
                }

                override fun onLoadedNoInfo() {
                    AccountBusiness.getInstance().logout()

                    loginByDeviceId(200)
                    if (!SPUtils.getInstance().getBoolean("PREF_CANCEL_DAILY_CHECK_IN", false)) {
                        DailyCheckInWork.cancelSeriesDayWork()
                        SPUtils.getInstance().put("PREF_CANCEL_DAILY_CHECK_IN", true)
                    }
                }

                override fun onLoadedNoNetwork() {
                    super.onLoadedNoNetwork()
                }

                override fun onLoadedFailure(error: CommonException) {
                }

                override fun onLoading() {
                }
            })
        }
    }

    /**
     * A second call is ignored while requestLogin is true. The optional delay runs inside the
     * coroutine, after the flag is set.
     */
    fun loginByDeviceId(delayTime: Long = 0) {
        if (requestLogin) {
            return
        }

        AppCoroutine.coroutineScopeHandlerException.launch {
            requestLogin = true
            if (delayTime > 0) {
                delay(delayTime)
            }
            // Logs in with the Android ID and the device login type against the account base URL
            // from ConfigBusiness.
            AuthRepository(
                RetrofitInstance.getApiService(
                    ConfigBusiness.getInstance().baseUrlAccount
                )
            ).login(DeviceUtils.getAndroidID(), Constants.LOGIN.DEVICE)
        }
    }

    /**
     * Create, start, stop and destroy go to AdsManager; pause and resume are handled here, and
     * save-state does nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AdsManager.getInstance().onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        AdsManager.getInstance().onActivityDestroyed(activity)
    }

    /**
     * Pause and stop clear the MainActivity flag, and start and resume set it. So isShowTab* turns
     * false as soon as MainActivity leaves the foreground.
     */
    override fun onActivityPaused(activity: Activity) {
        if (activity is MainActivity) {
            mainActivityActive = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is MainActivity) {
            mainActivityActive = true
        }

        // Hiding the navigation bar is delayed by 150 ms for the app's own activities and 200 ms
        // for ad activities, and runs on the main-thread activityScope. Other activities are left
        // alone.
        if (activity is BaseActivity<*, *>) {
            activityScope.launch {
                delay(150)
                activity.hideNavigationBarIfVisible()
            }
        } else if (AdsManager.getInstance().isAdsClass(activity)) {
            activityScope.launch {
                delay(200)
                activity.hideNavigationBarIfVisible()
            }
        }

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        AdsManager.getInstance().onActivityStarted(activity)
        if (activity is MainActivity) {
            mainActivityActive = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is MainActivity) {
            mainActivityActive = false
        }

        AdsManager.getInstance().onActivityStopped(activity)
    }

    /**
     * Opens the target of an install referrer, trying a film id first, then a deep link, then the
     * second deep-link form. It defers by setting isMustOpenReferrer when no user is logged in or
     * a fullscreen ad is showing. Each successful branch records the opening in the
     * install_referrer preferences, clears the defer flag and resets the clipboard. If nothing
     * matches, the flag keeps its value.
     */
    fun openInstallReferrer(installReferrer: String?) {
        if (!AccountBusiness.getInstance().isLogin) {
            isMustOpenReferrer = true
            return
        }

        if (AdsManager.getInstance().isShowingFullscreenAd) {
            isMustOpenReferrer = true
            return
        }

        try {
            val activity = ActivityUtils.getTopActivity()
            val filmIdReferrer = getFilmIdFromReferrer(installReferrer)
            // A film id of 0 or less means none was found. Example: a referrer that yields 123
            // opens the player for film 123.
            if (filmIdReferrer > 0) {
                val movie = MovieInfo()
                movie.filmId = filmIdReferrer
                TrackingBusiness.getInstance().trackOpenDeepLinkFromOtherApp(
                    "ReferrerFilmId",
                    filmIdReferrer.toString()
                )
                activity.openPlayerMovie(
                    movie,
                    Constants.LogView.Source.ReferrerFilmId
                )
                SPUtils.getInstance("install_referrer").put("PREF_IS_OPEN_INSTALL_REFERRER", true)
                isMustOpenReferrer = false
                Utilities.resetClipboardWithNeed()
                return
            }

            val deepLink = getDeepLinkFromReferrer(installReferrer)
            // A link is accepted only when it starts with the app's own scheme prefix.
            if (!deepLink.isNullOrEmpty() && deepLink.startsWith(DeepLinkHelper.startScheme)) {
                TrackingBusiness.getInstance()
                    .trackOpenDeepLinkFromOtherApp("ReferrerDeepLink", deepLink.toString())
                DeepLinkHelper.openSchemaLink(
                    activity,
                    deepLink,
                    Constants.LogView.Source.ReferrerDeepLink,
                    false
                )
                SPUtils.getInstance("install_referrer").put("PREF_IS_OPEN_INSTALL_REFERRER", true)
                isMustOpenReferrer = false
                Utilities.resetClipboardWithNeed()
                return
            }

            val deepLinkAppsflyer = getDeepLinkAppsflyerFromReferrer(installReferrer)
            if (!deepLinkAppsflyer.isNullOrEmpty() && deepLinkAppsflyer.startsWith(DeepLinkHelper.startScheme)) {
                TrackingBusiness.getInstance()
                    .trackOpenDeepLinkFromOtherApp("ReferrerDeepLinkAppsflyer", deepLinkAppsflyer)
                DeepLinkHelper.openSchemaLink(
                    activity,
                    deepLinkAppsflyer,
                    Constants.LogView.Source.ReferrerDeepLinkAppsflyer,
                    false
                )
                SPUtils.getInstance("install_referrer").put("PREF_IS_OPEN_INSTALL_REFERRER", true)
                isMustOpenReferrer = false
                Utilities.resetClipboardWithNeed()
                return
            }
        } catch (e: Exception) {
            // Any exception during lookup or navigation is printed, and the defer flag keeps its
            // value.
            e.printStackTrace()
        }
    }

    fun onPaymentSuccess(code: Int, message: String?) {
    }

    fun onPaymentError(exception: CommonException?) {
    }

    /**
     * Initializes the offer wall SDK with the current user id as its unique id, with sandbox mode
     * off. Failures in building the config or in init are only logged.
     */
    fun initOfferWall() {
        val userId = AccountBusiness.getInstance().userId
        try {
            val config = OfferWallConfig.Builder(this, "YOUR_OFFERWALL_APP_ID")
                .setUniqueId(userId)
                .setSandboxEnabled(false)
                .build()
            OfferWall.init(config, object : OfferWallInitListener {
                override fun onInitSuccess() {
                    Log.d("OfferWall $userId init success")
                }

                override fun onInitFailed(initError: InitError) {
                    Log.e("OfferWall $userId init failed ${initError.message}")
                }
            })
        } catch (e: Exception) {
            Log.e("OfferWall $userId Failed to configure: ${e.message}")
        }
    }


    /**
     * Opens the offer wall over the given activity. Every listener event, including a claimed
     * reward, is only logged here, and an exception from launch is ignored.
     */
    fun launchOfferWall(activity: Activity) {
        try {
            OfferWall.launch(activity, object : OfferWallListener {
                override fun onOfferWallShowed() {
                    Log.d("OfferWall onOfferWallShowed")
                }

                override fun onOfferWallClosed() {
                    Log.d("OfferWall onOfferWallClosed")
                }

                override fun onRewardClaimed(reward: Reward) {
                    Log.d("OfferWall onRewardClaimed: ${GsonUtils.toJson(reward)}")
                }

                override fun onFailed(errorMsg: String) {
                    Log.d("OfferWall onFailed: $errorMsg")
                }
            })
        } catch (e: Exception) {
        }
    }

    companion object {
        /**
         * Set at the start of onCreate; reading instance before then throws, because the property
         * is lateinit.
         */
        private lateinit var mInstance: App

        val instance: App
            get() = mInstance

        @JvmName("getInstanceCall")
        fun getInstance(): App = instance

        /**
         * Built on first use and runs on the main dispatcher; onActivityResumed launches its
         * navigation bar tasks in it.
         */
        private val activityScopeLazy = lazy {
            CoroutineScope(Job() + Dispatchers.Main)
        }

        @JvmStatic
        val activityScope: CoroutineScope by activityScopeLazy
    }

    /**
     * Each tab check is true only while MainActivity is visible and currentMainTab equals that
     * tab, so a stale tab value is ignored while MainActivity is off screen.
     */
    val isShowTabHome: Boolean
        get() {
            return mainActivityActive && Constants.MainTab.TabHome == currentMainTab
        }

    val isShowTabMyList: Boolean
        get() {
            return mainActivityActive && Constants.MainTab.TabMyList == currentMainTab
        }

    val isShowTabForYou: Boolean
        get() {
            return mainActivityActive && Constants.MainTab.TabForYou == currentMainTab
        }

    /**
     * Renamed for Java callers, because the isShowTabForYou property getter already has this
     * signature.
     */
    @JvmName("isShowTabForYouCall")
    fun isShowTabForYou(): Boolean = isShowTabForYou

    val isShowTabProfile: Boolean
        get() {
            return mainActivityActive && Constants.MainTab.TabProfile == currentMainTab
        }
    val isShowTabReward: Boolean
        get() {
            return mainActivityActive && Constants.MainTab.TabReward == currentMainTab
        }

    /**
     * Starts as Other, so every isShowTab* check is false until this value is changed.
     */
    var currentMainTab: Constants.MainTab = Constants.MainTab.Other
    var isHasTabReward: Boolean = false
    var hasSubTabInvite: Boolean = false
    var countBackPlayerDetail: Int = 0
    var isAutoReloadHome: Boolean = false
    var timestamp: Long = 0
}
