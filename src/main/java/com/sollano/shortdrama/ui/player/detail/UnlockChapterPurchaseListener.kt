/*
 * Handles the outcome of the limited-offer purchase dialog opened for a locked chapter. A
 * subscription unlocks every chapter through the view model and removes the banner. A single
 * purchase unlocks only this chapter through activity.unlockChapter with false. Failure and cancel
 * both restore the unlock view, but only while isCanShowDialog is true.
 */
package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.interfaces.listener.DialogLimitedOfferInAppListener
import com.sollano.shortdrama.utils.gone

class UnlockChapterPurchaseListener constructor(
    private val chapter: ChapterModel,
    private val activity: PlayerDetailActivity
) : DialogLimitedOfferInAppListener {
    override fun onPurchaseSuccess(isSub: Boolean) {
        activity.tikTokView?.hideUnlockView()
        if (isSub) {
            // Cleared here because the subscription path does not go through unlockChapter.
            activity.isUnlockingChapter = false
            activity.viewModel.unlockAllChapters()
            // After a subscription, the helper is told to hide ads and the banner container is set
            // to gone.
            activity.bannerHelper.onHideAds()
            activity.binding.layoutAd.gone()
        } else {
            activity.unlockChapter(chapter, false)
        }
    }

    override fun onPurchaseFailure() {
        if (activity.isCanShowDialog) {
            activity.tikTokView?.showUnlockView(activity.viewModel.currentMovie?.isFreeAd ?: false)
        }
    }

    override fun onCancelPurchase() {
        if (activity.isCanShowDialog) {
            activity.tikTokView?.showUnlockView(activity.viewModel.currentMovie?.isFreeAd ?: false)
        }
    }

}
