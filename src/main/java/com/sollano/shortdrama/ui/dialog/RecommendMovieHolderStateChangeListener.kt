/*
 * Keeps a recommend page's cover and mute button in step with the shared video player's play
 * state. Idle and error bring the cover back, playing hides the cover and shows the mute button,
 * and paused hides the mute button. Player-state changes are ignored.
 */
package com.sollano.shortdrama.ui.dialog

import android.view.View
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.visible
import xyz.doikki.videoplayer.player.BaseVideoView

class RecommendMovieHolderStateChangeListener(private val holder: RecommendMovieDetailDialog.ItemRecommendMovieHolder) :
    BaseVideoView.OnStateChangeListener {
    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            BaseVideoView.STATE_IDLE, BaseVideoView.STATE_ERROR -> {
                // Each visibility change is applied only when the current visibility differs.
                if (holder.binding.ivCover.visibility != View.VISIBLE) {
                    holder.binding.ivCover.visible()
                }
            }

            BaseVideoView.STATE_PLAYING -> {
                // Pause playback if the item is no longer attached to the window
                if (!holder.itemView.isAttachedToWindow) {
                    // The shared player can report playing for a holder whose view is no longer in
                    // the window, so it is paused rather than playing off-screen.
                    PlayerManager.instance.playerRecommend?.pause()
                }
                // The cover is made invisible rather than gone, so it keeps its layout space.
                if (holder.binding.ivCover.visibility == View.VISIBLE) {
                    holder.binding.ivCover.invisible()
                }
                if (holder.binding.btnVolumeMute.visibility != View.VISIBLE) {
                    holder.binding.btnVolumeMute.visible()
                }
            }

            BaseVideoView.STATE_PAUSED -> {
                if (holder.binding.btnVolumeMute.visibility != View.GONE) {
                    holder.binding.btnVolumeMute.gone()
                }
            }
        }
    }
}
