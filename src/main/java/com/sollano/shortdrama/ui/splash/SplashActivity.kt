/*
 * Runs the launch screen: a progress bar animates while the app config loads and a splash ad may
 * be shown, and then MainActivity is started. initView picks how long the bar animates. initData
 * records where the launch came from (intent data or a deferred app link) and tracks
 * push-notification taps from the extras. It then posts goToHomeRunnable on the main handler, with
 * a delay chosen from ad and config state. onConfigSuccess can cut that wait to 100 ms. goToHome
 * uses isGoToHome so repeated posts start MainActivity once per initData, then opens a pending
 * deep link or install referrer two seconds later.
 */
package com.sollano.shortdrama.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.facebook.applinks.AppLinkData
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.databinding.ActivitySplashBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.OnConfigListener
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.Utilities
import com.sollano.shortdrama.utils.openDeepLinkFromOtherApp
import com.sollano.shortdrama.utils.resetExtras
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>(),
    OnConfigListener {

    /**
     * Set by the first goToHome call and cleared in initData, so several posts of goToHomeRunnable
     * start MainActivity only once.
     */
    private var isGoToHome: Boolean = false
    /**
     * True when a splash ad was shown. The home wait then uses timeLoadingAdSplash,
     * onConfigSuccess leaves the wait alone, and no preloading happens.
     */
    private var isHasAds: Boolean = false
    /**
     * Filled from intent data or the deferred app link, and read by goToHome only when
     * launchSource is not Other.
     */
    private var deepLinkUri: Uri? = null
    private var deepLinkUrl: String? = null
    /**
     * Stays Other for a plain launch. Any other value makes goToHome open the stored deep link
     * instead of the install referrer.
     */
    private var launchSource: Constants.LogView.Source = Constants.LogView.Source.Other
    /**
     * Only sets how long the progress animation runs; the navigation delay is chosen separately in
     * initData.
     */
    private var delaySplash: Long = 500L

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun setTheme() {
        setTransparentStatusBar()
    }

    override fun initViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        val application = App.getInstance()

        // On first init the bar uses timeDelaySplash. Otherwise it uses 800 ms when ads cannot be
        // shown, or the ad loading time so the bar tracks the ad wait.
        delaySplash = if (application.isFirstInitApp) {
            ConfigBusiness.getInstance().timeDelaySplash.toLong()
        } else {
            val business = AccountBusiness.getInstance()
            if (business.isNoAds || !business.isCanShowAd) {
                800L
            } else {
                ConfigBusiness.getInstance().timeLoadingAdSplash.toLong()
            }
        }

        // Zero or negative config values fall back to 500 ms, e.g. a timeLoadingAdSplash of 0
        // gives a 500 ms animation.
        if (delaySplash <= 0) {
            delaySplash = 500L
        }

        binding.progressBar.apply {
            setMaxProgress(100)
            animateProgressTo99Percent(delaySplash)
        }

        TrackingBusiness.getInstance().trackSplashScreen()
        // Stores the first-open timestamp once; later launches read a positive value and skip
        // this.
        if (application.getFirstTimeOpenApp() <= 0) {
            application.setFirstTimeOpenApp(System.currentTimeMillis())
            SPUtils.getInstance().put("PREF_FIRST_TIME_OPEN_APP", application.getFirstTimeOpenApp())
        }

        if (application.isLoadedConfig) {
            TrackingBusiness.saveLogDebugApp("Splash initView has config")
        } else {
            TrackingBusiness.saveLogDebugApp("Splash initView no config")
        }
    }

    /**
     * One shared instance, so removeCallbacks can cancel an earlier post before re-posting and
     * onDestroy can drop it.
     */
    private val goToHomeRunnable = Runnable {
        goToHome()
    }

    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)

        // Disables the foreground app-open ad while the splash is up, and clears isGoToHome so
        // this intent can navigate again.
        AdsManager.getInstance().canShowAdBackToForeground = false
        isGoToHome = false

        //Handle trường hợp mở từ os (ko có isNewIntent)
        if (!isNewIntent) {
            Utilities.regDevice(true)

            if (!App.getInstance().isLoadedConfig) {
                App.getInstance().loadConfigApp()
            }

            ImageLoader.setImageResource(binding.ivCover, R.drawable.ic_bg_splash)

            //Start Uri
            try {
                // The try block keeps a failure while reading the launch URI from aborting the
                // rest of initData.
                val uri = intent?.data
                if (uri != null) {
                    val content = uri.toString()
                    if (content.isNotEmpty()) {
                        TrackingBusiness.getInstance().trackDeepLinkOpenApp("intent data", content)
                        deepLinkUri = uri
                        deepLinkUrl = content
                        launchSource = Constants.LogView.Source.SplashIntentData
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //Deferred deep link receive
            AppLinkData.fetchDeferredAppLinkData(this@SplashActivity) {
                if (it != null) {
                    val targetUri = it.targetUri
                    val url = targetUri.toString()
                    if (!url.isNullOrEmpty()) {
                        TrackingBusiness.getInstance().trackDeepLinkOpenApp("deferred link", url)
                        deepLinkUri = targetUri
                        deepLinkUrl = url
                        launchSource = Constants.LogView.Source.Facebook
                    }
                }
            }
        }

        // Known push fields that are non-empty are copied into a JSON string, used only for the
        // click tracking below.
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                var deepLink: String? = ""
                var from: String? = ""
                var messageId: String? = ""
                var data = ""
                try {
                    from = bundle.getString("from")
                    messageId = bundle.getString("google.message_id")
                    val id = bundle.getString("id")
                    val type = bundle.getString("type")
                    val title = bundle.getString("title")
                    val url = bundle.getString("url")
                    deepLink = bundle.getString("deepLink")
                    val image = bundle.getString("image")
                    val desc = bundle.getString("desc")

                    val jsonObject = JSONObject()
                    if (!type.isNullOrEmpty()) {
                        jsonObject.put("type", type)
                    }
                    if (!id.isNullOrEmpty()) {
                        jsonObject.put("id", id)
                    }
                    if (!title.isNullOrEmpty()) {
                        jsonObject.put("title", title)
                    }
                    if (!url.isNullOrEmpty()) {
                        jsonObject.put("url", url)
                    }
                    if (!deepLink.isNullOrEmpty()) {
                        jsonObject.put("deepLink", deepLink)
                    }
                    if (!image.isNullOrEmpty()) {
                        jsonObject.put("image", image)
                    }
                    if (!desc.isNullOrEmpty()) {
                        jsonObject.put("desc", desc)
                    }
                    data = jsonObject.toString()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // A tap is treated as a Firebase push only when both "from" and
                // "google.message_id" are set. deepLink is passed on as read, so it may be null or
                // empty.
                if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(messageId)) {
                    ThreadUtils.runOnUiThreadDelayed(Runnable {
                        Utilities.sendNotify(this, deepLink)
                    }, 3000L)

                    TrackingBusiness.getInstance().trackClickPushNotification(null, data, Constants.PUSH_NOTIFICATION.Firebase)
                }
            }

            resetExtras(intent, SplashActivity::class.java.canonicalName)
        }

        isHasAds = false
        val configBusiness = ConfigBusiness.getInstance()
        // The default navigation wait for the non-ad paths. On first init with config already
        // loaded it drops to 500 ms.
        var delaySplashTimeAds = configBusiness.timeDelaySplash.toLong()

        val application = App.getInstance()
        if (application.isFirstInitApp) {
            if (application.isLoadedConfig) {
                delaySplashTimeAds = 500L
                TrackingBusiness.saveLogDebugApp("Splash FirstInitApp loaded config")
            } else {
                TrackingBusiness.saveLogDebugApp("Splash FirstInitApp no config")
            }
        }

        val business = AccountBusiness.getInstance()

        // There are three paths: paid no-ads users, users allowed to see ads, and everyone else.
        // Each path schedules goToHomeRunnable.
        if (business.isNoAds) {
            ThreadUtils.runOnUiThreadDelayed(goToHomeRunnable, delaySplashTimeAds)
            TrackingBusiness.saveLogDebugApp("Splash isNoAds")
        } else if (business.isCanShowAd) {
            // The interstitial wins when both flags are on. isHasAds is whatever the show call
            // returns, so a failed show leaves it false.
            if (configBusiness.isShowInterstitialAdWhenOpenApp) {
                isHasAds = AdsManager.getInstance().showInterstitialAdsFromSplash()
                if (isHasAds) {
                    TrackingBusiness.saveLogDebugApp("Splash showInterstitialAds")
                }
            } else if (configBusiness.isShowAppOpenAdWhenOpenApp) {
                isHasAds = AdsManager.getInstance().showAppOpenAdsFromSplash()
                if (isHasAds) {
                    TrackingBusiness.saveLogDebugApp("Splash showAppOpenAds")
                }
            }
            val delaySplashTimeAd = configBusiness.timeLoadingAdSplash.toLong()

            // Example: timeLoadingAdSplash = 3000 with an ad shown posts home at 3000 ms. With no
            // ad, or a value of 0, it uses delaySplashTimeAds instead. removeCallbacks first keeps
            // a single pending post.
            if (!delaySplashTimeAd.let { it > 0 } || !isHasAds) {
                ThreadUtils.getMainHandler().run { removeCallbacks(goToHomeRunnable); postDelayed(goToHomeRunnable, delaySplashTimeAds) }
            } else {
                Log.e("if (!isGoToHome) gotoIntroActivity() when delay timeLoadingAd: $delaySplashTimeAd")

                ThreadUtils.getMainHandler().run { removeCallbacks(goToHomeRunnable); postDelayed(goToHomeRunnable, delaySplashTimeAd) }
            }

            if (!isHasAds) {
                TrackingBusiness.saveLogDebugApp("Splash CanShowAd but dontShowAds")
            }
        } else {
            ThreadUtils.runOnUiThreadDelayed(goToHomeRunnable, delaySplashTimeAds)
            TrackingBusiness.saveLogDebugApp("Splash OtherOpenHome")
        }

        // With no splash ad, ads are preloaded: interstitials when ads are allowed, otherwise
        // reward ads, including for no-ads users.
        if (!isHasAds) {
            application.isPreloadAds = true
            if (business.isCanShowAd && !business.isNoAds) {
                AdsManager.getInstance().preloadInterstitialAds()
            } else {
                AdsManager.getInstance().preloadRewardAds()
            }

            TrackingBusiness.saveLogDebugApp("Splash preloadAds")
        }
    }

    /**
     * Drops the pending post so goToHome does not run against this activity after it is destroyed.
     */
    override fun onDestroy() {
        ThreadUtils.getMainHandler().removeCallbacks(goToHomeRunnable)
        super.onDestroy()
    }

    override fun onConfigSuccess(isConfig: Boolean) {
        Log.e(SplashActivity::class.java.canonicalName + " onConfigSuccess: $isConfig")
        // Applies only to logged-in users with no ad shown and a dialog-capable state. It replaces
        // the longer pending wait with a 100 ms one.
        if (isCanShowDialog() && !isHasAds && AccountBusiness.getInstance().isLogin) {
            Log.e(SplashActivity::class.java.canonicalName + " onConfigSuccess runOnUiThreadDelayedAndRemoveCallbacks")
            ThreadUtils.getMainHandler().run { removeCallbacks(goToHomeRunnable); postDelayed(goToHomeRunnable, 100L) }
        }
    }

    private fun goToHome() {
        // The bar is filled to 100 and shown for 200 ms before leaving, so the user sees it
        // complete.
        val finalIsGoToHome = isGoToHome
        if (!finalIsGoToHome) {
            isGoToHome = true
            binding.progressBar.setCurProgress(100)
            // The steps after finish() still run, which is why the deep link is opened on
            // ActivityUtils.getTopActivity() rather than on this activity.
            AppCoroutine.coroutineScopeHandlerException.launch(Dispatchers.Main) {
                delay(200L)

                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(intent)
                finish()

                // On a plain first launch, a stored install referrer is opened once, 2 s later,
                // unless it was already marked as opened.
                if (Constants.LogView.Source.Other == launchSource) {
                    val application = App.getInstance()
                    if (application.isFirstInitApp) {
                        val isOpenReferrer = SPUtils.getInstance("install_referrer").getBoolean("PREF_IS_OPEN_INSTALL_REFERRER")
                        val lastReferrer = SPUtils.getInstance("install_referrer").getString("PREF_LAST_INSTALL_REFERRER")
                        if (!isOpenReferrer && !lastReferrer.isNullOrEmpty()) {
                            delay(2000L)
                            application.openInstallReferrer(lastReferrer)
                        }
                    }
                } else {
                    // The deep link opens 2 s after MainActivity starts and only for logged-in
                    // users; otherwise it is dropped.
                    delay(2000L)
                    if (AccountBusiness.getInstance().isLogin) {
                        openDeepLinkFromOtherApp(
                            ActivityUtils.getTopActivity(),
                            deepLinkUri,
                            deepLinkUrl,
                            launchSource
                        )
                    }
                }
            }
        }
    }
}
