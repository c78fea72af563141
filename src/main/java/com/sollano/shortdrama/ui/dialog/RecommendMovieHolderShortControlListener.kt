/*
 * Connects a recommend page's TikTokView overlay to its holder. Only the open-detail action does
 * anything: it passes the holder's view, position and movie to the holder's listener, like an item
 * tap. All other callbacks are empty. The chapter reported to the overlay is the movie's
 * chapterStart, or null when no movie is bound.
 */
package com.sollano.shortdrama.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.player.widget.component.TikTokView

class RecommendMovieHolderShortControlListener(private val holder: RecommendMovieDetailDialog.ItemRecommendMovieHolder) :
    TikTokView.ShortControlListener {
    override fun onClickBack() {

    }

    override fun onClickShare() {

    }

    override fun onClickUnlockNow() {

    }

    override fun onClickUnlockAds() {

    }

    override fun onClickSetting() {

    }

    override fun onClickRetryPlay() {

    }

    override fun onClickLike(isLike: Boolean, labelLike: AppCompatTextView?) {

    }

    override fun onClickSave(isSave: Boolean, labelSave: AppCompatTextView?) {

    }

    override fun onClickList(isShowList: Boolean) {

    }

    override fun onClickChapterLocked() {

    }

    override fun onClickOpenDetail() {
        holder.listener?.onClickItem(holder.itemView, holder.currentPosition, holder.movie)
    }

    override fun onPlaybackError() {
    }

    override fun onPlaybackCompleted() {
    }

    override fun getCurrentChapter(): ChapterModel? {
        return holder.movie?.chapterStart
    }
}
