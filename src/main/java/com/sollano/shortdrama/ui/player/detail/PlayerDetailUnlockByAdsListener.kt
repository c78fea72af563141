/*
 * Reports the result of unlocking a chapter by ads: a progress dialog covers the request, and on
 * success the current chapter is shown again in the pager and played.
 */
package com.sollano.shortdrama.ui.player.detail

import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.interfaces.listener.UnlockChapterListener

/**
 * Handles the server result of an ad-based unlock. rewardAdsUnlocked is reset on both outcomes.
 */
class PlayerDetailUnlockByAdsListener(private val activity: PlayerDetailActivity): UnlockChapterListener {
    override fun onUnlocking() {
        activity.showProgressDialog(0)
    }

    override fun onUnlockSuccess(list: ArrayList<ChapterModel>) {
        activity.skipInterstitialAd = true
        activity.hideProgressDialog()
        // The page callback is detached while the pager jumps to currentPosition, so the jump is
        // not handled as a user page change, and it is reattached after playback starts.
        activity.unregisterViewPagerCallback()
        activity.binding.viewPagerPlayer.setCurrentItem(activity.currentPosition, false)
        activity.playVideo(activity.currentPosition)
        activity.registerViewPagerCallback()
        activity.rewardAdsUnlocked = false
    }

    override fun onUnlockFailure(code: Int, message: String?) {
        activity.hideProgressDialog()
        ToastUtils.showShort(message)
        activity.rewardAdsUnlocked = false
    }

}
