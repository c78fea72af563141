/*
 * Reacts to the recommendation dialog shown on back press. Both callbacks clear
 * requestShowDialogRecommend and resume playback when a tikTokView exists. Dismissing without
 * choosing to play may post a sticky MovieDetailEvent, then finishes the activity.
 */
package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.interfaces.eventBus.MovieDetailEvent
import com.sollano.shortdrama.interfaces.listener.DialogRecommendMovieListener
import org.greenrobot.eventbus.EventBus

class BackPressRecommendListener(private val activity: PlayerDetailActivity) :
    DialogRecommendMovieListener {
    override fun onDismiss(isPlayMovie: Boolean) {
        activity.requestShowDialogRecommend = false
        // Choosing to play keeps the screen open, and the return skips both the event and finish.
        if (isPlayMovie) {
            if (activity.tikTokView != null) {
                activity.videoView?.resume()
            }
            return
        }

        // Only the AutoPlay and ForYou sources hand the movie back. It goes out as a sticky event,
        // so a subscriber that registers later still receives it; any other source just finishes.
        if (("AutoPlay" == activity.viewModel.source) || ("ForYou" == activity.viewModel.source)) {

            // A locked chapter is reported with source AutoPlay and without saving a playback
            // position.
            if (activity.viewModel.currentChapter?.isLocked == true) {
                EventBus.getDefault().postSticky(
                    MovieDetailEvent(
                        activity.viewModel.currentMovie,
                        activity.viewModel.currentChapter,
                        "AutoPlay"
                    )
                )
            } else {
                // Stores the current position on the chapter so the receiver can resume from it,
                // or 0 when there is no videoView.
                activity.viewModel.currentChapter?.timePlay = activity.videoView?.currentPosition ?: 0L
                EventBus.getDefault().postSticky(
                    MovieDetailEvent(
                        activity.viewModel.currentMovie,
                        activity.viewModel.currentChapter,
                        activity.viewModel.source
                    )
                )
            }
        }

        activity.finish()
    }

    override fun onCancel() {
        // Cancelling sets finishOnBackPress and resumes playback instead of closing.
        activity.finishOnBackPress = true
        activity.requestShowDialogRecommend = false
        if (activity.tikTokView != null) {
            activity.videoView?.resume()
        }
    }
}
