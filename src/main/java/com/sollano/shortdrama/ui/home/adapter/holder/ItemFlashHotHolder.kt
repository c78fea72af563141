/*
 * Banner page holder that shows a cover image and, when its page is active, hosts the one
 * flash-hot player that PlayerManager shares across pages, with a TikTokView layered in the same
 * container. bindData resets the page to cover only. setupAutoPlay releases and rewires the shared
 * player, sets the model's URL and starts it. resumeVideo reattaches the player without setting a
 * URL or starting it, so it relies on an earlier setupAutoPlay. pauseOrStopVideo only restores the
 * cover-only view, while StateChangeHandler switches cover and mute visibility as play states
 * arrive and ShortControlHandler opens the detail screen.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemFlashHotBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.player.util.Utils
import com.sollano.shortdrama.player.widget.component.TikTokView
import com.sollano.shortdrama.player.widget.controller.TikTokController
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.visible
import com.zhpan.bannerview.BaseViewHolder
import unnamed.MuteClickListener
import unnamed.SwitchDispatcher
import xyz.doikki.videoplayer.player.BaseVideoView

class ItemFlashHotHolder(val binding: ItemFlashHotBinding) :
    BaseViewHolder<MovieDetailModel>(binding) {

    /**
     * Created at most once per holder and reused by both resumeVideo and setupAutoPlay, which
     * always put it at child index 0.
     */
    private var flashHotView: TikTokView? = null
    private var currentModel: MovieDetailModel? = null
    /**
     * bindData replaces this on every bind, while setupAutoPlay creates one only when it is still
     * null.
     */
    private var controller: TikTokController? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        // Lets code that holds only the root view or item view get this holder back through
        // getTag.
        binding.root.setTag(this)
        itemView.setTag(this)

        // Starts in the same cover-only state that pauseOrStopVideo restores.
        binding.container.removeAllViews()
        binding.ivCover.visible()
        binding.btnVolumeMute.gone()
        binding.container.invisible()
    }

    /**
     * Lazy, so each holder builds one of each listener and hands the same instance to the shared
     * player and the TikTokView on every attach.
     */
    protected val onStateChangeListener = lazy { StateChangeHandler(this) }
    protected val shortControlListener = lazy { ShortControlHandler(this) }

    fun bindData(model: MovieDetailModel?, position: Int) {
        binding.ivCover.visible()
        ImageLoader.loadBannerVideo(binding.ivCover, model?.filmInfo?.imageHome)
        currentModel = model
        setCurrentPosition(position)
        // A new controller per bind means the TikTokView added to an earlier controller is not
        // part of this one until setupAutoPlay adds it again.
        controller = TikTokController(this.itemView.context)
        // Clearing the container also detaches the shared player if it was last attached to this
        // page.
        binding.container.removeAllViews()
        pauseOrStopVideo()
    }

    fun pauseOrStopVideo() {
        Log.e("pauseOrStopVideo: $currentPosition ${currentModel?.filmInfo?.filmName}")
        binding.ivCover.visible()
        binding.btnVolumeMute.gone()
        binding.container.invisible()
    }

    fun resumeVideo() {
        Log.e("resumeVideo: $currentPosition ${currentModel?.filmInfo?.filmName}")
        binding.btnVolumeMute.visible()
        binding.btnVolumeMute.setImageResource(if (PlayerManager.instance.isMuteHomeAutoPlay) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
        binding.container.visible()
        try {
            // Children go back at fixed indices: the TikTokView at 0 and the player at 1.
            binding.container.removeAllViews()
            val playerFlashHot = PlayerManager.instance.playerFlashHot
            // A view can have only one parent and addView throws if it already has one, so the
            // shared player is first detached from whichever page held it.
            Utils.removeViewFormParent(playerFlashHot)
            if (flashHotView == null) {
                flashHotView = TikTokView(this.itemView.context).apply {
                    setupDefaultFlashHotView()
                }
            }
            flashHotView?.setShortControlListener(shortControlListener.value)
            binding.container.addView(flashHotView, 0)
            binding.container.addView(playerFlashHot, 1)
            binding.container.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when the block above threw, so the cover can be hidden while no player is
        // attached.
        binding.ivCover.gone()
    }

    fun setupAutoPlay(position: Int, isForce: Boolean = false) {
        Log.e("setupAutoPlay: $position ${currentModel?.filmInfo?.filmName}")
        if (controller == null) {
            controller = TikTokController(this.itemView.context)
        }
        val playerFlashHot = PlayerManager.instance.playerFlashHot
        // Release clears the previous page's playback before the controller, listeners and URL for
        // this page are set.
        playerFlashHot?.release()
        playerFlashHot?.apply {
            setVideoController(controller)
            setOnStateChangeListener(onStateChangeListener.value)
            setLogActionListener(
                SwitchDispatcher(28)
            )
        }

        try {
            Utils.removeViewFormParent(playerFlashHot)
            // The cover stays up until onPlayStateChanged reports STATE_PLAYING and hides it.
            binding.ivCover.visible()
            binding.container.visible()

            val btnVolumeMute = binding.btnVolumeMute
            btnVolumeMute.visible()
            btnVolumeMute.setImageResource(if (PlayerManager.instance.isMuteHomeAutoPlay) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
            btnVolumeMute.setOnClickListener(MuteClickListener(playerFlashHot, btnVolumeMute, 0))

            if (flashHotView == null) {
                flashHotView = TikTokView(this.itemView.context).apply {
                    setupDefaultFlashHotView()
                }
            }
            flashHotView?.setShortControlListener(shortControlListener.value)
            flashHotView?.apply {
                // Without this check a second call on the same holder would add the view twice and
                // throw, because it is already a child here.
                if (binding.container.indexOfChild(this) == -1) {
                    binding.container.addView(this, 0)
                }
                // Registers the TikTokView with this holder's current controller so the controller
                // drives it along with the player.
                controller?.addControlComponent(this, true)
            }
            // With no model the player is not attached or started, yet the cover, the container
            // and the mute button stay visible.
            currentModel?.apply {
                val mediaUrl = this.startMediaUrl
                Log.e("startPlay position: $position mediaUrl: $mediaUrl")
                playerFlashHot?.setUrl(mediaUrl)
                binding.container.addView(playerFlashHot, 1)
                playerFlashHot?.start()
                // Mute is set after start from the same home-autoplay flag that chose the mute
                // icon above.
                playerFlashHot?.setMute(PlayerManager.instance.isMuteHomeAutoPlay)
                binding.container.requestLayout()
                PlayerManager.instance.onStartPlayer(Constants.PlayerType.HomeFlashHot)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only getCurrentChapter, onClickOpenDetail and onPlaybackError do anything here, and every
     * other callback is empty.
     */
    protected class ShortControlHandler(private val holder: ItemFlashHotHolder) :
        TikTokView.ShortControlListener {
        override fun onClickRetryPlay() {
        }

        override fun onClickUnlockNow() {
        }

        override fun onClickSetting() {
        }

        override fun onClickList(isShowList: Boolean) {
        }

        override fun onClickShare() {
        }

        override fun onClickUnlockAds() {
        }

        override fun onClickChapterLocked() {
        }

        override fun getCurrentChapter(): ChapterModel? {
            // Null when the holder has no model bound.
            return holder.currentModel?.chapterStart
        }

        override fun onClickBack() {
        }

        override fun onClickSave(isSave: Boolean, labelSave: AppCompatTextView?) {
        }

        override fun onClickLike(isLike: Boolean, labelLike: AppCompatTextView?) {
        }

        override fun onClickOpenDetail() {
            FirebaseAnalyticsUtil.clickMedia(
                "click_item_home_flash_hot",
                holder.currentModel,
                "home_flash_hot"
            )
            // Does nothing when no activity is on top, but the analytics event above has already
            // been logged.
            ActivityUtils.getTopActivity()?.apply {
                this.openPlayerMovie(
                    holder.currentModel,
                    Constants.LogView.Source.Home
                )
            }
        }

        override fun onPlaybackError() {
            // Shows the cover again so the page does not stay blank after a failed playback.
            if (holder.binding.ivCover.visibility != View.VISIBLE) {
                holder.binding.ivCover.visible()
            }
        }

        override fun onPlaybackCompleted() {
        }
    }

    protected class StateChangeHandler(private val holder: ItemFlashHotHolder) :
        BaseVideoView.OnStateChangeListener {
        override fun onPlayStateChanged(playState: Int) {
            when (playState) {
                BaseVideoView.STATE_IDLE -> {
                    if (holder.binding.ivCover.visibility != View.VISIBLE) {
                        holder.binding.ivCover.visible()
                    }
                }

                BaseVideoView.STATE_PREPARING -> {

                }

                BaseVideoView.STATE_PLAYING -> {
                    // If playback starts after the home tab is hidden or the page has left the
                    // window, the shared player is paused at once, while the cover and mute
                    // changes below still run.
                    if (!App.instance.isShowTabHome || !holder.itemView.isAttachedToWindow) {
                        PlayerManager.instance.playerFlashHot?.pause()
                    }
                    if (holder.binding.ivCover.visibility == View.VISIBLE) {
                        // Invisible rather than gone, so the cover keeps its place in the layout.
                        holder.binding.ivCover.invisible()
                    }
                    if (holder.binding.btnVolumeMute.visibility != View.VISIBLE) {
                        holder.binding.btnVolumeMute.visible()
                    }
                }

                BaseVideoView.STATE_PAUSED -> {
                    // Pausing hides the mute button, and only the STATE_PLAYING branch shows it
                    // again.
                    if (holder.binding.btnVolumeMute.visibility != View.GONE) {
                        holder.binding.btnVolumeMute.gone()
                    }
                }

                BaseVideoView.STATE_BUFFERING -> {
                }

                BaseVideoView.STATE_BUFFERED -> {
                }

                BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                }

                BaseVideoView.STATE_ERROR -> {
                    if (holder.binding.ivCover.visibility != View.VISIBLE) {
                        holder.binding.ivCover.visible()
                    }
                }
            }

        }

        override fun onPlayerStateChanged(playerState: Int) {
        }
    }
}
