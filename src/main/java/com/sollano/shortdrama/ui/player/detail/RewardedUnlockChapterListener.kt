/*
 * Drives the rewarded ad that unlocks a chapter. Loading shows a progress dialog on the top
 * activity, and showing hides it and sends the server unlock request. Earning the reward sets
 * isUnlock, which onAdClosed uses to choose between watchAdsUnlockSuccess and
 * watchAdsUnlockFailure.
 */
package com.sollano.shortdrama.ui.player.detail

import com.applovin.mediation.MaxReward
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.rewarded.RewardItem
import com.sollano.shortdrama.ads.RewardedAdsListener
import com.sollano.shortdrama.business.RewardBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.utils.Log

class RewardedUnlockChapterListener(private val chapter: ChapterModel, private val activity: PlayerDetailActivity): RewardedAdsListener {
    override fun getTaskCode(): String? =
        RewardBusiness.getInstance().taskForceWatchAdsUnlock?.taskCode
    override fun getPlacement(): String? =
        "ForceWatchAdsOnVideoPlayerScreen"
    /**
     * Only the reward callbacks set this, so it stays false if the ad closes without a reward.
     */
    var isUnlock = false
    override fun onUserEarnedReward(reward: MaxReward) {
        val task = RewardBusiness.getInstance().taskForceWatchAdsUnlock
        if (task != null) {
            // The claim is counted locally on the shared task, so totalClaimed 2 becomes 3;
            // nothing changes when no task is configured.
            task.totalClaimed = task.totalClaimed + 1
        }
        isUnlock = true
        activity.watchAdsUnlockSuccess(chapter, task?.taskCode)
    }

    /**
     * This AdMob variant only records the reward, and the success call comes from onAdClosed.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        val task = RewardBusiness.getInstance().taskForceWatchAdsUnlock
        if (task != null) {
            task.totalClaimed = task.totalClaimed + 1
        }
        isUnlock = true
    }

    override fun onAdClosed() {
        Log.d("onAdClosed")
        if (isUnlock) {
            val task = RewardBusiness.getInstance().taskForceWatchAdsUnlock
            activity.watchAdsUnlockSuccess(chapter, task?.taskCode)
        } else {
            activity.watchAdsUnlockFailure()
        }
    }

    override fun onAdShow() {
        Log.d("onAdShow")
        activity.rewardAdsUnlocked = false
        // The progress dialog is found through the top activity, which need not be this
        // PlayerDetailActivity.
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity is BaseActivity<*, *>) {
            currentActivity.hideProgressDialog()
        }
        val task = RewardBusiness.getInstance().taskForceWatchAdsUnlock
        // The unlock request goes out as soon as the ad shows, before any reward callback, with
        // the film id, chapter index and task code.
        RetrofitInstance.unlockNextChapterByAds(
            activity.viewModel.currentMovie?.filmId,
            chapter.index,
            task?.taskCode,
            1
        )
    }

    override fun onAdLoading() {
        Log.d("onAdLoading")
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity is BaseActivity<*, *>) {
            currentActivity.showProgressDialog(60000)
        }
    }

    override fun onAdFailed() {
        Log.d("onAdFailed")
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity is BaseActivity<*, *>) {
            currentActivity.hideProgressDialog()
        }
    }
}
