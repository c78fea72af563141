/*
 * Connects the force-watch-ad dialog to the rewarded ad flow: dismissing the dialog shows the
 * unlock overlay again, and choosing to watch starts a rewarded ad for the chapter.
 */
package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.interfaces.listener.DialogWatchForceAdListener

class WatchAdsUnlockDialogListener(private val chapter: ChapterModel?,
                                   private val activity: PlayerDetailActivity) : DialogWatchForceAdListener {
    override fun onDismiss() {
        val view = activity.tikTokView
        view?.showUnlockView(activity.viewModel.currentMovie?.isFreeAd ?: false)
    }

    override fun onShowAd() {
        if (chapter == null) {
            return
        }
        activity.rewardAdsUnlocked = false
        // Each request gets a fresh listener, whose isUnlock starts as false.
        AdsManager.getInstance().showRewardAds(RewardedUnlockChapterListener(chapter, activity))
    }

}
