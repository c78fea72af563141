/*
 * Reacts to player state changes on the detail screen and acts only when playback reaches
 * STATE_PLAYING. It hides the cover and applies any saved resume position once. It logs the first
 * play while the screen is visible. It pauses when the screen is hidden or a fullscreen ad is up,
 * and notifies app-wide listeners on the app's first successful play.
 */
package com.sollano.shortdrama.ui.player.detail

import com.sollano.shortdrama.App
import com.sollano.shortdrama.ads.AdsManager
import com.sollano.shortdrama.business.TrackingBusiness
import xyz.doikki.videoplayer.player.BaseVideoView

class VideoViewStateListener constructor(private val activity: PlayerDetailActivity) :
    BaseVideoView.OnStateChangeListener {

    override fun onPlayStateChanged(playState: Int) {
        if (playState == BaseVideoView.STATE_PLAYING) {
            activity.hideCover()
            val timePlay = activity.viewModel.currentChapter?.timePlay ?: 0L
            // A saved position such as 42000 is sought once and then reset to 0, so a later
            // STATE_PLAYING does not seek again.
            if (timePlay > 0) {
                activity.videoView!!.seekTo(timePlay)
                activity.viewModel.currentChapter?.timePlay = 0
            }
            // The debug log is written only until isPlaybackStarted is set, and only while the
            // screen is visible.
            if (activity.isVisibleToUser && !activity.isPlaybackStarted) {
                activity.isPlaybackStarted = true
                TrackingBusiness.saveLogDebugApp(
                    "PlayerDetail " +
                            "played ${activity.viewModel.currentMovie?.filmId}_${activity.viewModel.currentMovie?.filmName}"
                )
            }
            // Tạm dừng khi màn hình không hiển thị hoặc đang hiện quảng cáo toàn màn hình
            if (!activity.isVisibleToUser || AdsManager.instance.isShowingFullscreenAd) {
                activity.videoView?.pause()
            }

            // App.instance.isPlayed makes the first-play notification fire once for the whole app
            // rather than once per screen.
            if (!App.instance.isPlayed) {
                App.instance.isPlayed = true
                App.instance.listenerUtils.notifyFirstSuccessfulMediaPlay()
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

}
