/*
 * Loads and shows one AdMob rewarded ad at a time, and shares the ready ad, a loading flag and a
 * failure count through a single instance. Callers use showRewardedAd, which does one of three
 * things: shows an ad that is ready, attaches the caller to a load already in flight, or starts a
 * load. When a load succeeds and a listener is set, the ad is shown at once. Outcomes go to one
 * listener field that the latest caller replaces, while AdsManager's reward-show flag tracks
 * whether an ad is on screen. After a dismissal or a failed show the ad is dropped and the next
 * one is preloaded, and failed loads retry with growing delays.
 */
package com.sollano.shortdrama.ads

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.sollano.shortdrama.App
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.utils.Log
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdPaidEventListener

class AdsRewardedHelper {
    /**
     * The ad that is ready to show, or null when there is none. It is set only in onAdLoaded and
     * cleared after a load failure, a dismissal, a failed show or an earned reward.
     */
    private var rewardedAd: RewardedAd? = null
    /**
     * True while RewardedAd.load is in flight, so that preloads and showRewardedAd do not start a
     * second request.
     */
    private var loading = false
    /**
     * Every load and show callback reads this field rather than the argument it was given, so a
     * later caller that replaces it receives the outcomes. A preload passes null, so a preloaded
     * ad is stored and not shown.
     */
    var listener: RewardedAdsListener? = null
    val currentRewardedAd: RewardedAd?
        get() {
            return rewardedAd
        }
    /**
     * Counts consecutive load failures. It is a Double so it can feed Math.pow directly.
     */
    private var failCount = 0.0

    fun loadAd(adsListener: RewardedAdsListener?) {
        listener = adsListener
        val currentAdUnitId = ConfigBusiness.instance.rewardedAdUnitId
        // Without an ad unit id nothing can load, so the caller is closed right away.
        if (TextUtils.isEmpty(currentAdUnitId)) {
            loading = false
            AdsManager.instance.setOnRewardAdShow(false)
            adsListener?.onAdClosed()
            return
        }

        try {
            loading = true
            Log.d(
                AdsRewardedHelper::class.java.getCanonicalName(),
                "loadAd: $currentAdUnitId"
            )
            adsListener?.onAdLoading()
            TrackingBusiness.Companion.instance.trackAdsRewardInit(currentAdUnitId)
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                App.Companion.instance, currentAdUnitId, adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        loading = false
                        // Retry trace: the first failure gives failCount 1 and a retry after 2 s,
                        // and the second gives 2 and a retry after 4 s. The third exceeds 2, so
                        // the count resets to 0 and no retry is scheduled.
                        failCount = failCount + 1
                        Log.e(
                            javaClass.getCanonicalName(),
                            "onAdFailedToLoad: " + loadAdError.code + "-" + loadAdError.message
                        )
                        rewardedAd = null
                        TrackingBusiness.Companion.instance.trackAdsRewardFail(
                            currentAdUnitId, loadAdError.code, loadAdError.message
                        )
                        AdsManager.Companion.instance.setOnRewardAdShow(false)
                        // This checks the field, which may by now belong to a later caller or be
                        // null after a preload.
                        if (listener != null) {
                            listener?.onAdFailed()
                            listener?.onAdClosed()
                        }
                        if (failCount > 2) {
                            failCount = 0.0
                            return
                        }
                        preloadAdsWithDelay(TimeUnit.SECONDS.toMillis(Math.pow(2.0, failCount).toLong()))
                    }

                    override fun onAdLoaded(ad: RewardedAd) {
                        loading = false
                        failCount = 0.0
                        rewardedAd = ad
                        // The holder object is passed to AdPaidEventListener, and it carries
                        // "Preload" unless a listener supplies its own placement.
                        val placement = Ref.ObjectRef<String>()
                        placement.element = "Preload"
                        if (listener != null) {
                            placement.element = listener!!.getPlacement()
                        }
                        TrackingBusiness.Companion.instance.trackAdsRewardComplete(
                            currentAdUnitId, placement.element
                        )
                        TrackingBusiness.Companion.instance.trackAdsRewardLoadedSuccess()
                        // At this point currentRewardedAd returns the ad that was just assigned.
                        if (currentRewardedAd != null) {
                            currentRewardedAd!!.onPaidEventListener =
                                AdPaidEventListener(
                                    1,
                                    ad,
                                    placement
                                )
                        }

                        // A caller that was waiting on this load, either directly or by attaching
                        // through showRewardedAd while loading, gets the ad shown now.
                        if (listener != null) {
                            showAd(listener)
                        }
                    }
                })
            Log.d("AdMob onAdRequestStarted: $currentAdUnitId")
        } catch (ex: RuntimeException) {
            loading = false
            AdsManager.instance.setOnRewardAdShow(false)
            adsListener?.onAdFailed()
            adsListener?.onAdClosed()
        } catch (ex: Exception) {
            loading = false
            AdsManager.instance.setOnRewardAdShow(false)
            adsListener?.onAdFailed()
            adsListener?.onAdClosed()
        }
    }

    fun showAd(adsListener: RewardedAdsListener?) {
        listener = adsListener
        TrackingBusiness.Companion.instance.trackAdsRewardLogicGame()
        // Kiểm tra quảng cáo sẵn sàng
        if (rewardedAd == null) {
            loading = false
            AdsManager.instance.setOnRewardAdShow(false)
            adsListener?.onAdClosed()
            return
        }

        // The ad needs a live foreground activity. If there is none, the caller is closed and the
        // ad is kept for a later attempt.
        val currentActivity = ActivityUtils.getTopActivity()
        if (ActivityUtils.isActivityAlive(currentActivity)) {
            currentRewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    // This turns off AdsManager's show-on-return-to-foreground flag after a click.
                    AdsManager.instance.setCanShowAdBackToForeground(false)
                    Log.e(javaClass.getCanonicalName(), "onAdClicked")
                    TrackingBusiness.Companion.instance.trackAdsRewardClick(currentRewardedAd?.adUnitId)
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Log.e(
                        javaClass.getCanonicalName(),
                        "onAdDismissedFullScreenContent"
                    )
                    AdsManager.instance.setOnRewardAdShow(false)
                    listener?.onAdClosed()

                    // A shown ad cannot be reused, so it is dropped before preloadAds, which only
                    // loads when rewardedAd is null.
                    rewardedAd = null
                    preloadAds()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    Log.e(
                        javaClass.getCanonicalName(),
                        "onAdFailedToShowFullScreenContent"
                    )
                    AdsManager.instance.setOnRewardAdShow(false)
                    listener?.onAdFailed()
                    listener?.onAdClosed()

                    // Same cleanup as a dismissal, but onAdFailed is reported before onAdClosed.
                    rewardedAd = null
                    preloadAds()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // These repeat the values set just before show() so the state holds once the
                    // ad is actually on screen.
                    AdsManager.instance.setCurrentAdUnitId(currentRewardedAd?.adUnitId)
                    AdsManager.instance.setCurrentAdType("Rewarded")
                    AdsManager.instance.setOnRewardAdShow(true)
                    Log.e(
                        javaClass.getCanonicalName(),
                        "onAdShowedFullScreenContent"
                    )
                    listener?.onAdShow()
                    TrackingBusiness.Companion.instance.trackAdsRewardDisplayed()
                    TrackingBusiness.Companion.instance.trackAdsRewardShow(currentRewardedAd?.adUnitId)
                }
            }
            // The flag is raised before show() so AdsManager sees a reward ad as pending before
            // any callback fires.
            AdsManager.instance.setOnRewardAdShow(true)
            AdsManager.instance.setCurrentAdUnitId(currentRewardedAd?.adUnitId)
            AdsManager.instance.setCurrentAdType("Rewarded")
            rewardedAd!!.show(currentActivity, object : OnUserEarnedRewardListener {
                override fun onUserEarnedReward(rewardItem: RewardItem) {
                    Log.e(javaClass.getCanonicalName(), "onUserEarnedReward")
                    listener?.onUserEarnedReward(rewardItem)
                    TrackingBusiness.Companion.instance.trackAdsUserEarnedReward(rewardItem)
                    // The reward callback clears the ad and the flag. The dismissal callback that
                    // follows clears them again and starts the preload.
                    rewardedAd = null
                    AdsManager.instance.setOnRewardAdShow(false)
                }
            })
        } else {
            loading = false
            AdsManager.instance.setOnRewardAdShow(false)
            adsListener?.onAdClosed()
        }
    }

    /**
     * Loads only when ads are enabled, no ad is ready and no load is running. It passes a null
     * listener, so the result is only stored.
     */
    fun preloadAds() {
        if (AdsCommon.checkShowAds() && rewardedAd == null && !loading) loadAd(null)
    }

    fun preloadAdsWithDelay(timeDelayMillis: Long) {
        if (AdsCommon.checkShowAds() && rewardedAd == null && !loading) {
            var numTime: Long = 0
            // A positive delay is used as given, a negative one becomes a random 10 to 19 seconds
            // (the upper bound of nextInt is exclusive), and zero loads at once.
            if (timeDelayMillis > 0) {
                numTime = timeDelayMillis
            } else if (timeDelayMillis < 0) {
                numTime = (Random.nextInt(10, 20) * 1000).toLong()
            }
            val finalNumTime = numTime
            AppCoroutine.coroutineScopeHandlerException.launch(Dispatchers.Main) {
                if (finalNumTime > 0) {
                    delay(finalNumTime)
                }
                // preloadAds checks its conditions again after the delay, so a load that started
                // in the meantime is not duplicated.
                preloadAds()
            }
        }
    }

    fun showRewardedAd(adsListener: RewardedAdsListener?) {
        if (AdsCommon.checkShowAds()) {
            if (rewardedAd == null) {
                // Attaching to the running load lets onAdLoaded show the ad to this caller. Only
                // onAdLoading is reported for now.
                if (loading) {
                    listener = adsListener
                    adsListener?.onAdLoading()
                } else loadAd(adsListener)
            }
            else showAd(adsListener)
        } else {
            // When ads are disabled, the caller is closed at once, as though the ad had already
            // ended.
            AdsManager.instance.setOnRewardAdShow(false)
            adsListener?.onAdClosed()
        }
    }

    companion object {
        /**
         * A single shared helper, so loaded ad, loading flag and listener are common to every
         * caller.
         */
        val instance: AdsRewardedHelper = AdsRewardedHelper()
    }
}
