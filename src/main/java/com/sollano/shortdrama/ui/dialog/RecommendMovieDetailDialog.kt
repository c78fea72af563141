/*
 * Shows a dialog of recommended movies in a swipeable pager. One shared recommend player moves
 * between pages, so only the selected page plays. initData shuffles the serialized list, hands it
 * to the pager and starts autoplay after a delay. Each page change calls autoPlayAt, which pauses
 * the previous holder, finds the holder for the new position through view tags and has it load the
 * shared video view. The close, play, item and background taps set isItemClicked and isCancelled
 * before dismissing, and onDismiss turns those flags into onCancel or onDismiss for the listener.
 */
package com.sollano.shortdrama.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.DialogRecommendMovieBinding
import com.sollano.shortdrama.databinding.ItemRecommendMovieDetailBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.DialogRecommendMovieListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.RecommendMovieAdapterListener
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.player.util.Utils
import com.sollano.shortdrama.player.widget.component.TikTokView
import com.sollano.shortdrama.player.widget.controller.TikTokController
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Constants.LogView
import com.sollano.shortdrama.utils.Constants.PlayerType
import com.sollano.shortdrama.utils.Constants.PlayerType.PlayerRecommend
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.getSerializableArrayList
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.invisible
import com.sollano.shortdrama.utils.isCanShowDialog
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.setMarginPager
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.CustomBannerViewPager
import com.zhpan.bannerview.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import unnamed.MuteClickListener

class RecommendMovieDetailDialog : BaseDialogFragment(), RecommendMovieAdapterListener {
    /**
     * Passed to the listener's onDismiss; it is true only after the play button or an item tap
     * opened a movie.
     */
    var isItemClicked = false
    /**
     * Starts true, so any dismissal that does not go through the close, play or item handlers
     * reports onCancel instead of onDismiss.
     */
    var isCancelled = true

    var listener: DialogRecommendMovieListener? = null

    private val binding by lazy {
        DialogRecommendMovieBinding.inflate(layoutInflater)
    }
    /**
     * Backing list for the pager; showMovieInfo and the play button index into it by pager
     * position, so its order must match what the pager was created with.
     */
    private val movies = arrayListOf<MovieDetailModel>()
    private val adapter by lazy {
        RecommendMovieBannerAdapter(this)
    }
    private var bannerViewPager: CustomBannerViewPager? = null

    /**
     * The holder that last received setupAutoPlay; it is paused before another page starts and
     * resumed when the same page is selected again.
     */
    var currentHolder: ItemRecommendMovieHolder? = null
    /**
     * Position of the last successful setupAutoPlay; -1 means nothing has played yet, so the first
     * autoPlayAt never takes the resume path.
     */
    var currentPlayPosition = -1

    override fun setStyleDialog() {
        setStyle(STYLE_NO_TITLE, R.style.DialogRecommendStyle)
    }

    companion object {
        /**
         * Stores the list in the arguments bundle under Constants.KEY_DATA; a null list is stored
         * as is.
         */
        fun newInstance(movies: ArrayList<MovieDetailModel>?): RecommendMovieDetailDialog {
            val args = Bundle()
            args.putSerializable(Constants.KEY_DATA, movies)
            val fragment = RecommendMovieDetailDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads the list from the saved state bundle under KEY_DATA and shuffles it with Random, so
     * page order changes on each load, before creating the pager pages.
     */
    override fun initData(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            val movieArgs = it.getSerializableArrayList(Constants.KEY_DATA, MovieDetailModel::class.java)
            movieArgs?.let { list ->
                list.shuffle(Random)
                movies.addAll(list)
            }
        }
        bannerViewPager?.create(movies)
        // Falls back to 0 when the pager is null.
        val currentPosition = bannerViewPager?.currentItem ?: 0
        showMovieInfo(currentPosition)
        // The forced call skips the same-position resume shortcut, so the first page gets a full
        // setup even though nothing is playing yet; the two-second wait runs on the main thread
        // before the holder lookup.
        AppCoroutine.coroutineScopeHandlerException.launch(Dispatchers.Main) {
            delay(2000)
            autoPlayAt(currentPosition, true)
        }
    }

    /**
     * Fills the title and description from the movie at this pager position; a null or empty start
     * description hides the text view rather than showing a blank line.
     */
    fun showMovieInfo(position: Int) {
        val model = movies[position]
        binding.txtMovieName.text = model.filmInfo?.filmName ?: ""
        val desc = model.startMediaDesc
        if (TextUtils.isEmpty(desc)) {
            binding.txtMovieDesc.gone()
        } else {
            binding.txtMovieDesc.visible()
            binding.txtMovieDesc.text = desc
        }
    }

    override fun initView(): View {
        // Binds the pager to the dialog's lifecycle and attaches the adapter, which gets this
        // dialog as its item-tap listener.
        bannerViewPager = binding.viewPagerRecommend.apply {
            registerLifecycleObserver(lifecycle)
            setAdapter(this@RecommendMovieDetailDialog.adapter)
            setMarginPager(false)
        }

        // Close counts as neither a cancel nor an item click, so the listener gets
        // onDismiss(false).
        binding.ivClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                isItemClicked = false
                isCancelled = false
                dismissAllowingStateLoss()
            }
        })
        binding.viewPagerRecommend.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // autoPlayAt runs before showMovieInfo; a non-forced call for the position already
            // playing only resumes playback.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                autoPlayAt(position, false)
                showMovieInfo(position)
            }
        })
        // Opens the movie on the current page with its own analytics label, then dismisses, which
        // gives onDismiss(true).
        binding.btnPlay.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                isItemClicked = true
                isCancelled = false
                val position = bannerViewPager?.currentItem ?: 0
                val model = movies[position]
                FirebaseAnalyticsUtil.clickMedia(
                    "click_item_dialog_recommend",
                    model,
                    "dialog_recommend_btn_play"
                )
                activity.openPlayerMovie(model, LogView.Source.Recommend)
                dismissAllowingStateLoss()
            }
        })
        // A tap that reaches the root view dismisses the dialog and reports onCancel.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                isCancelled = true
                dismissAllowingStateLoss()
            }
        })
        return binding.root
    }

    /**
     * This call is non-forced, so for the page already playing it only resumes.
     */
    fun autoPlayVideo() {
        autoPlayAt(binding.viewPagerRecommend.currentItem, false)
    }


    /**
     * Example: with page 0 playing, selecting page 1 pauses holder 0, scans the pager's
     * RecyclerView children for the tag whose currentPosition is 1 and calls setupAutoPlay on it.
     * Selecting page 0 again without force asks PlayerManager to resume and, if it agrees,
     * re-attaches the video in the current holder. Nothing happens when isCanShowDialog is false.
     */
    fun autoPlayAt(position: Int, isForce: Boolean) {
        if (!isCanShowDialog()) return
        if (!isForce && currentPlayPosition == position) {
            if (PlayerManager.instance.onResumePlayer(PlayerRecommend)) {
                currentHolder?.resumeVideo() ?: return
            }
            return
        }
        // Returns the previous page to its cover before another page takes the shared player.
        currentHolder?.pauseOrStopVideo()
        try {
            // Find the holder currently bound to the page at this position
            val recyclerView = binding.viewPagerRecommend.getChildAt(0)
            // The pager wraps a ViewPager2 whose first child is its RecyclerView; if either check
            // fails, or no bound child matches, currentPlayPosition and currentHolder keep their
            // old values.
            if (recyclerView is ViewPager2) {
                val child = recyclerView.getChildAt(0)
                if (child is RecyclerView) {
                    for (i in 0 until child.childCount) {
                        val tag = child.getChildAt(i)?.tag
                        if (tag is ItemRecommendMovieHolder && position == tag.currentPosition) {
                            currentPlayPosition = position
                            tag.setupAutoPlay(position, isForce)
                            currentHolder = tag
                            break
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Page holder that shows a cover image. While its page is active, its container hosts the
     * shared recommend video view at index 1, drawn above a TikTokView overlay at index 0.
     */
    class ItemRecommendMovieHolder(
        val binding: ItemRecommendMovieDetailBinding, val listener: RecommendMovieAdapterListener?
    ) : BaseViewHolder<MovieDetailModel>(binding.root) {
        /**
         * Created once per holder and attached again each time this holder takes the shared
         * player.
         */
        private val stateChangeListener by lazy {
            RecommendMovieHolderStateChangeListener(this)
        }

        private val shortControlListener by lazy {
            RecommendMovieHolderShortControlListener(this)
        }

        var movie: MovieDetailModel? = null

        private var tikTokView: TikTokView? = null
        var controller: TikTokController? = null

        init {
            // autoPlayAt finds this holder through the tag on the RecyclerView's child view.
            binding.root.tag = this
            itemView.tag = this
            // Starts in the cover state: cover shown, mute button gone, and the container
            // invisible but still taking layout space.
            binding.container.removeAllViews()
            binding.ivCover.visible()
            binding.btnVolumeMute.gone()
            binding.container.invisible()
        }

        /**
         * Creates the overlay only once per holder, but sets the control listener on every call.
         */
        private fun ensureTikTokView() {
            if (tikTokView == null) {
                tikTokView = TikTokView(itemView.context)
                tikTokView!!.setupDefaultRecommendView()
            }
            tikTokView!!.setShortControlListener(shortControlListener)
        }

        /**
         * Runs on each bind. It loads the cover, records the position, makes a new
         * TikTokController and clears the container, so a recycled holder does not keep the
         * previous page's video view.
         */
        fun bindData(model: MovieDetailModel?, position: Int) {
            binding.ivCover.visible()
            ImageLoader.loadBannerVideo(binding.ivCover, model?.filmInfo?.filmImage)
            this.movie = model
            setCurrentPosition(position)
            controller = TikTokController(itemView.context)
            binding.container.removeAllViews()
            pauseOrStopVideo()
        }

        /**
         * Only resets the views to the cover state; the player itself is not paused here.
         */
        fun pauseOrStopVideo() {
            Log.e("pauseOrStopVideo: $currentPosition ${movie?.filmInfo?.filmName}")
            binding.ivCover.visible()
            binding.btnVolumeMute.gone()
            binding.container.invisible()
        }

        /**
         * Moves the shared video view into this container without calling setUrl or start, so it
         * shows whatever the player already holds; the cover is hidden even if attaching throws.
         */
        fun resumeVideo() {
            Log.e("resumeVideo: " + currentPosition + " " + movie?.filmInfo?.filmName)
            binding.btnVolumeMute.visible()
            binding.btnVolumeMute.setImageResource(
                if (PlayerManager.instance.isMuteRecommendAutoPlay) R.drawable.ic_volume_off
                else R.drawable.ic_volume_on
            )
            binding.container.visible()
            try {
                binding.container.removeAllViews()
                val videoView = PlayerManager.instance.playerRecommend
                // A view can have only one parent, so the shared player is first detached from
                // whichever holder held it.
                Utils.removeViewFormParent(videoView)
                ensureTikTokView()
                binding.container.addView(tikTokView, 0)
                binding.container.addView(videoView, 1)
                binding.container.requestLayout()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            binding.ivCover.gone()
        }

        /**
         * Releases the shared player and gives it this holder's controller and state listener. It
         * then detaches the player from its old parent, adds the overlay and the video view, and
         * starts the movie's startMediaUrl with the saved mute setting. With a null movie the
         * views are prepared but nothing plays.
         */
        fun setupAutoPlay(position: Int, isForce: Boolean = false) {
            Log.e("setupAutoPlay: $position ${movie?.filmInfo?.filmName}")
            if (controller == null) {
                controller = TikTokController(itemView.context)
            }
            val videoView = PlayerManager.instance.playerRecommend
            videoView?.let {
                it.release()
                it.setVideoController(controller)
                it.setOnStateChangeListener(stateChangeListener)
            }
            try {
                Utils.removeViewFormParent(videoView)
                binding.ivCover.visible()
                binding.container.visible()
                binding.btnVolumeMute.run {
                    visible()
                    setImageResource(
                        if (PlayerManager.instance.isMuteRecommendAutoPlay) R.drawable.ic_volume_off
                        else R.drawable.ic_volume_on
                    )
                    setOnClickListener(MuteClickListener(videoView, this, 2))
                }
                ensureTikTokView()
                tikTokView?.let {
                    // The overlay may still be attached from resumeVideo, so it is added only when
                    // missing.
                    if (binding.container.indexOfChild(it) == -1) {
                        binding.container.addView(it, 0)
                    }
                    controller?.addControlComponent(it, true)
                }
                movie?.let { model ->
                    val mediaUrl = model.startMediaUrl
                    Log.e("startPlay position: $position mediaUrl: " + mediaUrl)
                    videoView?.setUrl(mediaUrl)
                    binding.container.addView(videoView, 1)
                    videoView?.start()
                    videoView?.setMute(PlayerManager.instance.isMuteRecommendAutoPlay)
                    // Registers the recommend player as started with PlayerManager.
                    PlayerManager.instance.onStartPlayer(PlayerRecommend)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        companion object {
            const val defaultPosition = 0
        }
    }

    /**
     * Item taps open the movie and dismiss the dialog, which gives onDismiss(true).
     */
    override fun onClickItem(view: View, position: Int, model: MovieDetailModel?) {
        isItemClicked = true
        isCancelled = false
        activity.openPlayerMovie(model, LogView.Source.Recommend)
        dismissAllowingStateLoss()
    }

    /**
     * Releases the shared recommend player before the dialog's views are torn down.
     */
    override fun onDestroyView() {
        PlayerManager.instance.onReleasePlayer(PlayerRecommend)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * isCancelled picks the callback: true gives onCancel, and false gives onDismiss with
     * isItemClicked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isCancelled) {
            listener?.onCancel()
        } else {
            listener?.onDismiss(isItemClicked)
        }
    }

    /**
     * Pauses the recommend player with the dialog's lifecycle; onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        PlayerManager.instance.onPausePlayer(PlayerRecommend)
    }

    override fun onResume() {
        super.onResume()
        PlayerManager.instance.getPlayer(PlayerType.PlayerRecommend)?.resume()
    }

    /**
     * Pauses the player only when isForcePlayer is true; the current holder's views always return
     * to the cover.
     */
    fun pauseOrStopAutoPlayVideo(isForcePlayer: Boolean) {
        if (isForcePlayer) {
            PlayerManager.instance.getPlayer(PlayerType.PlayerRecommend)?.pause()
        }
        currentHolder?.pauseOrStopVideo()
    }

    fun resumePlayVideo() {
        PlayerManager.instance.getPlayer(PlayerType.PlayerRecommend)?.resume()
    }
}
