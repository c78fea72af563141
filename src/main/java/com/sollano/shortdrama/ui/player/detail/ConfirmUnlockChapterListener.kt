/*
 * Bridges the unlock-confirmation dialog to the player screen. Confirming unlocks the chapter
 * through activity.unlockChapter with true, and cancelling shows the unlock view again.
 */
package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.interfaces.listener.DialogConfirmUnlockChapterListener

class ConfirmUnlockChapterListener(private val activity: PlayerDetailActivity) :
    DialogConfirmUnlockChapterListener {
    override fun onPlayChapter(chapter: ChapterModel?) {
        // A null chapter is ignored, so the confirmation then has no effect.
        if (chapter != null) {
            activity.unlockChapter(chapter, true)
        }
    }

    override fun onCancelPlayChapter() {
        activity.tikTokView?.showUnlockView(activity.viewModel.currentMovie?.isFreeAd ?: false)
    }

}
