/*
 * Shows a paged movie banner and plays video for the page in view. Page changes and bindData both
 * schedule startAutoPlay 300 ms later on the main thread. That call finds the attached
 * ItemFlashHotHolder for the page and starts it. playingPosition decides whether a call restarts
 * playback or only resumes it. currentFlashHotHolder is the holder that pause and resume act on,
 * and it keeps its old value when no match is found. When the listener is a HomeFragment, the
 * holder registers itself as its currentAutoPlayHolder.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.sollano.shortdrama.AppCoroutine
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.databinding.HolderBannerBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.home.adapter.BannerAdapter
import com.sollano.shortdrama.ui.home.adapter.BannerNewAdapter
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.setCurrentIndicator
import com.sollano.shortdrama.utils.setMarginPager
import com.sollano.shortdrama.utils.setupIndicators
import com.zhpan.bannerview.BannerViewPager

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BoxBannerHolder(
    val binding: HolderBannerBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
) : BoxAutoPlayHolder(binding.root){

    private val adapter by lazy { BannerNewAdapter(listener) }
    private val items = ArrayList<MovieDetailModel>()
    /**
     * Index of the page last started, or -1 before any match, so a first call for page 0 still
     * searches.
     */
    private var playingPosition = -1
    private var currentFlashHotHolder: ItemFlashHotHolder? = null

    /**
     * A forced call or a new position pauses the current holder and searches again; a repeated
     * position only resumes. Example: with page 2 playing, startAutoPlay(2, false) resumes and
     * startAutoPlay(3, false) pauses page 2 and looks for page 3.
     */
    fun startAutoPlay(position: Int, isForceRetry: Boolean) {
        if (isForceRetry || playingPosition != position ){   //isForceRetry dc gọi lần đầu tiên, khi autoPlay
            currentFlashHotHolder?.pauseOrStopVideo()
            val viewPager = binding.viewPagerBanner
            try {
                // Item holders are reached through the banner's first child, a ViewPager2, then
                // its first child, a RecyclerView; if either is missing, nothing starts.
                val recyclerView = viewPager.getChildAt(0)
                if (recyclerView is ViewPager2) {
                    val recyclerViewChild = recyclerView.getChildAt(0)
                    if (recyclerViewChild is RecyclerView) {
                        val itemCount = recyclerViewChild.childCount
                        // Only attached children are scanned, each holder is read from the child's
                        // tag, and the match uses the raw page index.
                        for (i in 0 until itemCount) {
                            val childItem = recyclerViewChild.getChildAt(i)
                            val viewHolder = childItem?.tag

                            if (viewHolder is ItemFlashHotHolder
                                && viewHolder.currentPosition == position
                            ) {
                                playingPosition = position
                                viewHolder.setupAutoPlay(position, isForceRetry)
                                currentFlashHotHolder = viewHolder
                                break
                            }
                        }
                    }
                }
            } catch (e : Exception){
                e.printStackTrace()
            }
        } else {
            if (PlayerManager.instance.onResumePlayer(Constants.PlayerType.HomeFlashHot)){
                currentFlashHotHolder?.resumeVideo()
            }
        }
    }
    //abstract
    override fun autoPlayVideo() {
        startAutoPlay(binding.viewPagerBanner.currentItem, false)
    }



    init {
        // Inside apply, adapter is the banner view's own property, so a BannerAdapter is installed
        // only when the view has none.
        val bannerView = binding.viewPagerBanner as BannerViewPager<MovieDetailModel>
        bannerView?.apply {
            if (adapter == null) {
                adapter = BannerAdapter(listener)
            }
            setMarginPager(this, false) //set kho hoang của viewpager
        }

        // The item and indicator use index modulo items.size: with 3 items, index 4 reports
        // items[1] and lights indicator 1. The player is paused at once, before the delayed start.
        binding.viewPagerBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(index: Int) {
                    adapter.currentItem = index
                    //Stop play player HomeFlashHot
                    PlayerManager.instance.onPausePlayer(Constants.PlayerType.HomeFlashHot)
                    //callback to page home fragment
                    items[(index) % items.size].let { listener?.onBannerChange(index,it) }
                    binding.indicators.setCurrentIndicator(index % items.size)

                    // start play video sau 0.3s
                    AppCoroutine.coroutineScopeHandlerException.launch(Dispatchers.Main) {
                        delay(TimeUnit.MILLISECONDS.toMillis(300))
                        startAutoPlay(index, false)
                        if (listener is HomeFragment) {
                            listener.currentAutoPlayHolder = this@BoxBannerHolder
                        }
                    }
                }
            })

    }
    /**
     * The delayed start passes isForceRetry true, so page 0 restarts even when playingPosition is
     * already 0.
     */
    fun bindData(movies: ArrayList<MovieDetailModel>?) {
        val bannerView = binding.viewPagerBanner
        items.clear()
        movies?.let { items.addAll(it) }
        bannerView?.create(items)
        binding.indicators.setupIndicators(items.size)
        binding.indicators.setCurrentIndicator(0)

        AppCoroutine.coroutineScopeHandlerException.launch(Dispatchers.Main) {
            delay(TimeUnit.MILLISECONDS.toMillis(300))
            startAutoPlay(0, true)
            if (listener is HomeFragment) {
                listener.currentAutoPlayHolder = this@BoxBannerHolder
            }
        }
    }




/**
 * With isForcePlayer, the shared HomeFlashHot player is also paused directly before the remembered
 * holder is told to stop.
 */
override fun pauseOrStopAutoPlayVideo(isForcePlayer: Boolean) {
    if (isForcePlayer) {
        PlayerManager.instance.getPlayer(Constants.PlayerType.HomeFlashHot)?.pause()
    }
    currentFlashHotHolder?.pauseOrStopVideo()
}
override fun resumePlayVideo() {
    if (PlayerManager.instance.onResumePlayer(Constants.PlayerType.HomeFlashHot)){
        currentFlashHotHolder?.resumeVideo()
    }
}

}
