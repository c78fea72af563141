/*
 * Handles a chapter unlock request. On success it hides the unlock overlay and replays the current
 * chapter without page-change handling. On failure it either opens the unlock dialog or shows the
 * overlay and a toast.
 */
package com.sollano.shortdrama.ui.player.detail

import com.blankj.utilcode.util.ToastUtils
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.interfaces.listener.UnlockChapterListener

class PlayerDetailUnlockChapterListener(private val activity: PlayerDetailActivity, private val showDialog: Boolean): UnlockChapterListener {
    override fun onUnlocking() {
        activity.showProgressDialog(0)
    }

    override fun onUnlockSuccess(list: ArrayList<ChapterModel>) {
        activity.skipInterstitialAd = true
        activity.tikTokView?.hideUnlockView()
        activity.hideProgressDialog()
        activity.unregisterViewPagerCallback()
        activity.binding.viewPagerPlayer.setCurrentItem(activity.currentPosition, false)
        activity.playVideo(activity.currentPosition)
        activity.registerViewPagerCallback()
    }

    override fun onUnlockFailure(code: Int, message: String?) {
        activity.hideProgressDialog()
        // The dialog opens only when this listener was built with showDialog and the code is -780,
        // and currentChapter must then be non-null or the !! throws.
        if (showDialog && code == -780) {
            activity.showDialogUnlockChapter(activity.viewModel.currentChapter!!)
        } else {
            if(activity.isCanShowDialog) {
                activity.tikTokView?.showUnlockView(activity.viewModel.currentMovie?.isFreeAd ?: false)
            }
            ToastUtils.showShort(message)
        }
    }

}
