/*
 * Routes control events from a home-feed TikTokView back to its ItemNewForYouHolder. Only opening
 * the detail screen and supplying the current chapter read the holder's movieDetail; every other
 * callback returns without doing anything.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.player.widget.component.TikTokView
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.openPlayerMovie

class HolderShortControlListener(private val holder: ItemNewForYouHolder) : TikTokView.ShortControlListener {
    override fun onClickOpenDetail() {
        // Opens from whichever activity is on top rather than from a view context, and the safe
        // call skips opening when there is none.
        ActivityUtils.getTopActivity()?.openPlayerMovie(holder.movieDetail, Constants.LogView.Source.Home)
    }

    override fun onClickChapterLocked() {
        return
    }

    override fun onClickUnlockNow() {
        return
    }

    override fun onClickUnlockAds() {
        return
    }

    override fun onClickLike(isLike: Boolean, labelLike: AppCompatTextView) {
        return
    }

    override fun onClickSave(isSave: Boolean, labelSave: AppCompatTextView) {
        return
    }

    override fun onClickList(isShowList: Boolean) {
        return
    }

    override fun onClickSetting() {
        return
    }

    override fun onClickRetryPlay() {
        return
    }

    override fun onClickBack() {
        return
    }

    override fun onClickShare() {
        return
    }

    override fun getCurrentChapter(): ChapterModel? {
        // Returns the bound movie's chapterStart, which is null until bindData has set
        // movieDetail.
        return holder.movieDetail?.chapterStart
    }

    override fun onPlaybackCompleted() {
        return
    }

    override fun onPlaybackError() {
        return
    }


}
