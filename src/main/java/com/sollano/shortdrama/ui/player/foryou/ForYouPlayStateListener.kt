/*
 * Reacts to the ForYou player's state changes. On reaching playing, it seeks to a stored chapter
 * offset and clears it, logs the first visible play once, and pauses when the fragment is hidden.
 */
package com.sollano.shortdrama.ui.player.foryou

import com.sollano.shortdrama.business.TrackingBusiness
import xyz.doikki.videoplayer.player.BaseVideoView

class ForYouPlayStateListener(private val fragment: ForYouFragment): BaseVideoView.OnStateChangeListener {
    override fun onPlayStateChanged(playState: Int) {
        if (playState == BaseVideoView.STATE_PLAYING) {
            val timePlay = fragment.viewModel.currentMovie?.chapterStart?.timePlay ?: 0
            if (timePlay > 0) {
                fragment.videoView!!.seekTo(timePlay)
                fragment.viewModel.currentMovie?.chapterStart?.timePlay = 0
            }

            // A playback that starts while the tab is hidden is paused at once.
            if (fragment.isVisibleToUser) {
                if (!fragment.hasTrackedPlay) {
                    fragment.hasTrackedPlay = true
                    TrackingBusiness.saveLogDebugApp("ForYou played ${fragment.viewModel.currentMovie?.filmInfo?.filmId} _ ${fragment.viewModel.currentMovie?.filmInfo?.filmName}")
                }
            } else {
                fragment.videoView?.pause()
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }
}
