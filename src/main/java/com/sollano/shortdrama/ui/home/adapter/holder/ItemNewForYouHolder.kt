/*
 * Binds a home feed card and moves the single shared PlayerManager.playerHome view into it for
 * autoplay. bindData fills text and covers, builds a fresh TikTokController and returns the card
 * to its cover-only state. setupAutoPlay releases playerHome, wires it to this holder's controller
 * and state listener, and starts startMediaUrl. resumeVideo only reattaches the shared player and
 * this holder's TikTokView without restarting playback, and pauseOrStopVideo only swaps views back
 * without touching the player.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.ItemHomeNewForYouBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.player.util.Utils
import com.sollano.shortdrama.player.util.toggleMuteHome
import com.sollano.shortdrama.player.widget.component.TikTokView
import com.sollano.shortdrama.player.widget.controller.TikTokController
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.setLabelFilm
import com.sollano.shortdrama.utils.visible

class ItemNewForYouHolder(val binding: ItemHomeNewForYouBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * This is the overlay's index, and the player goes at INITIAL_POSITION + 1 so it is drawn
         * after the overlay.
         */
        private const val INITIAL_POSITION = 0
    }

    /**
     * This view is created lazily once per holder and reused across binds.
     */
    private var tikTokView: TikTokView? = null
    private var videoController: TikTokController? = null
    var movieDetail: MovieDetailModel? = null
    /**
     * The value is -1 until bindData runs, and here it is read only by the log lines.
     */
    var currentPosition = -1
    /**
     * Lazy creation gives one listener per holder, so every setupAutoPlay registers the same
     * object.
     */
    private val onStateChangeListener by lazy { HolderStateChangeListener(this) }
    private val mShortControlListener by lazy { HolderShortControlListener(this) }

    init {
        // binding.root is itemView, so both lines set the same tag, letting callers recover the
        // holder from the view.
        binding.root.tag = this
        itemView.tag = this
        binding.container.removeAllViews()
        binding.ivCover.visible()
        binding.btnVolumeMute.gone()
        binding.container.invisible()
    }

    private fun initTikTokView() {
        if (tikTokView == null) {
            tikTokView = TikTokView(itemView.context)
            tikTokView?.setupDefaultHomeAutoView()
        }
        // The listener is reset on every call, including when the view already existed.
        tikTokView?.setShortControlListener(mShortControlListener)
    }

    fun bindData(model: MovieDetailModel, position: Int) {
        binding.apply {
            tvTitle.text = model.filmInfo?.filmName
            if (model.filmInfo?.filmDesc.isNullOrEmpty()) {
                tvDesc.gone()
            } else {
                tvDesc.text = model.filmInfo?.filmDesc
                tvDesc.visible()
            }

            ImageLoader.loadCoverVideo(ivCover, model.filmInfo?.imageHome)
            ImageLoader.loadCoverVideo(ivCoverSmall, model.filmInfo?.filmImage)
            // Set LabelFilm
            tvLabel.setLabelFilm(model.filmInfo?.labelType ?: 0, model.filmInfo?.labelTitle)
        }
        this.movieDetail = model
        this.currentPosition = position

        // Each bind replaces the controller, while setupAutoPlay only creates one when it is still
        // null.
        videoController = TikTokController(itemView.context)
        // Clears any shared player or overlay left in this recycled card from a previous bind.
        binding.container.removeAllViews()
        pauseOrStopVideo()
    }

    fun pauseOrStopVideo() {
        Log.e("pauseOrStopVideo: $currentPosition ${movieDetail?.filmInfo?.filmName}")
        binding.ivCover.visible()
        binding.btnVolumeMute.gone()
        binding.container.invisible()
    }

    fun resumeVideo() {
        Log.e("resumeVideo: $currentPosition ${movieDetail?.filmInfo?.filmName}")
        binding.btnVolumeMute.visible()
        binding.btnVolumeMute.setImageResource(if (PlayerManager.instance.isMuteHomeAutoPlay) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
        binding.container.visible()
        try {
            binding.container.removeAllViews()
            val videoHome = PlayerManager.instance.playerHome
            // A View can have only one parent, and addView throws IllegalStateException if
            // playerHome is still attached to another card.
            Utils.removeViewFormParent(videoHome)
            initTikTokView()
            binding.container.addView(tikTokView, INITIAL_POSITION)
            binding.container.addView(videoHome, INITIAL_POSITION + 1)
            binding.container.requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even if the reattach above threw, so the cover disappears either way.
        binding.ivCover.gone()
    }

    fun setupAutoPlay(position: Int, isForce: Boolean = false) {
        Log.e("setupAutoPlay: $position ${movieDetail?.filmInfo?.filmName}")

        if (videoController == null) {
            videoController = TikTokController(itemView.context)
        }

        val videoHome = PlayerManager.instance.playerHome
        // Stops whatever the shared player was playing for another card before rebinding it here.
        videoHome?.release()
        videoHome?.apply {
            setVideoController(videoController)
            setOnStateChangeListener(this@ItemNewForYouHolder.onStateChangeListener)
            setLogActionListener { }
        }
        try {
            Utils.removeViewFormParent(videoHome)
            binding.ivCover.visible()
            binding.container.visible()
            binding.btnVolumeMute.visible()
            binding.btnVolumeMute.setImageResource(if (PlayerManager.instance.isMuteHomeAutoPlay) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
            // Toggles the mute state and then re-reads isMuteHomeAutoPlay, so the icon follows
            // whatever toggleMuteHome stored.
            binding.btnVolumeMute.setOnClickListener {
                videoHome?.toggleMuteHome()
                binding.btnVolumeMute.setImageResource(if (PlayerManager.instance.isMuteHomeAutoPlay) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
            }

            initTikTokView()
            tikTokView?.let { view ->
                if (binding.container.indexOfChild(view) == -1) binding.container.addView(view, INITIAL_POSITION)
                videoController?.addControlComponent(view, true)
            }

            // Start play
            movieDetail?.let { model ->
                val mediaUrl = model.startMediaUrl
                Log.e("startPlay position: $position mediaUrl: $mediaUrl")
                videoHome?.setUrl(mediaUrl)
                binding.container.addView(videoHome, INITIAL_POSITION + 1)
                videoHome?.start()
                // Mute is applied after start, using the shared home flag.
                videoHome?.setMute(PlayerManager.instance.isMuteHomeAutoPlay)
                binding.container.requestLayout()
                PlayerManager.instance.onStartPlayer(Constants.PlayerType.HomeAutoPlay)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
