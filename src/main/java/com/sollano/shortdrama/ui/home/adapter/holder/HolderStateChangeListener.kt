/*
 * Keeps a holder's cover image and mute button in step with the play state reported by the home
 * player. It also pauses playerFlashHot when a state 3 arrives while the home tab is hidden or the
 * row is detached.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.view.View
import com.sollano.shortdrama.App
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.visible
import xyz.doikki.videoplayer.player.BaseVideoView

class HolderStateChangeListener(private val holder: ItemNewForYouHolder) : BaseVideoView.OnStateChangeListener {
    override fun onPlayerStateChanged(playerState: Int) = Unit

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            -1 -> {
                // States -1 and 4 only bring the cover back, and every other state except 3 leaves
                // the views unchanged.
                if (holder.binding.ivCover.visibility != View.VISIBLE) holder.binding.ivCover.visible()
            }

            3 -> {
                // Pauses playerFlashHot, not playerHome, and then still hides the cover and shows
                // the mute button.
                if (!App.instance.isShowTabHome || !holder.itemView.isAttachedToWindow) {
                    PlayerManager.instance.playerFlashHot?.pause()
                }

                if (holder.binding.ivCover.visibility == View.VISIBLE) holder.binding.ivCover.invisible()
                if (holder.binding.btnVolumeMute.visibility != View.VISIBLE) holder.binding.btnVolumeMute.visible()
            }

            4 -> {
                if (holder.binding.ivCover.visibility != View.VISIBLE) holder.binding.ivCover.visible()
            }
        }
    }
}
