/*
 * Drives unlocking a chapter by watching a rewarded ad. Loading shows a progress dialog on the top
 * BaseActivity for up to 60000 ms, and showing or failing hides it. When the ad shows, it sends
 * the unlock request with the film id, chapter index and current task code. Reward callbacks
 * increment the task's totalClaimed and set isUnlock, which onAdClosed reads to choose between
 * watchAdsUnlockSuccess and watchAdsUnlockFailure.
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

class UnlockAdsRewardedListener constructor(
    private val chapter: ChapterModel,
    private val activity: PlayerDetailActivity
) :
    RewardedAdsListener {
    override fun getPlacement(): String = "WatchAdsOnVideoPlayerScreen"

    /**
     * Read from the shared RewardBusiness singleton at call time, so it is null when no unlock
     * task is current.
     */
    override fun getTaskCode() = RewardBusiness.instance.currentAdsUnlockTask?.taskCode

    /**
     * Starts false and is set true only by the reward callbacks.
     */
    var isUnlock: Boolean = false

    override fun onAdLoading() {
        Log.d("onAdLoading")
        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.showProgressDialog(60000L)
    }

    override fun onAdShow() {
        Log.d("onAdShow")
        activity.rewardAdsUnlocked = false
        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
        val task = RewardBusiness.instance.currentAdsUnlockTask
        // The request is sent as soon as the ad appears, before any reward callback has run.
        RetrofitInstance.unlockNextChapterByAds(
            activity.viewModel.currentMovie?.filmId,
            chapter.index,
            task?.taskCode,
            1
        )
    }

    override fun onAdFailed() {
        Log.d("onAdFailed")
        (ActivityUtils.getTopActivity() as? BaseActivity<*, *>)?.hideProgressDialog()
    }

    override fun onAdClosed() {
        Log.d("onAdClosed")
        if (isUnlock) {
            val task = RewardBusiness.instance.currentAdsUnlockTask
            activity.watchAdsUnlockSuccess(chapter, task?.taskCode)
        } else {
            activity.watchAdsUnlockFailure()
        }
    }

    override fun onUserEarnedReward(reward: MaxReward) {
        val task = RewardBusiness.instance.currentAdsUnlockTask
        // With a task whose totalClaimed is 2, it becomes 3. A null task skips the assignment
        // through the safe call.
        task?.totalClaimed = (task?.totalClaimed ?: 0) + 1
        isUnlock = true
        // On the MaxReward path, success is reported here and again from onAdClosed, because
        // isUnlock is now true. The RewardItem path reports it only through onAdClosed.
        activity.watchAdsUnlockSuccess(chapter, task?.taskCode)
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        val task = RewardBusiness.instance.currentAdsUnlockTask
        task?.totalClaimed = (task?.totalClaimed ?: 0) + 1
        isUnlock = true
    }
}
