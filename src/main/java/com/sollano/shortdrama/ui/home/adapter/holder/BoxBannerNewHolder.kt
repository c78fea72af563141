/*
 * Shows a paged banner of MovieInfo items without starting any playback. Selecting a page marks
 * its holder as active, pauses the HomeFlashHot player, reports the item to the listener and moves
 * the indicator. bindData fills the items that the page callback reads and rebuilds the banner
 * from them.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.HolderBannerBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.player.util.PlayerManager
import com.sollano.shortdrama.ui.home.adapter.BannerNewAdapter
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.setCurrentIndicator
import com.sollano.shortdrama.utils.setMarginPager
import com.sollano.shortdrama.utils.setupIndicators
import com.zhpan.bannerview.BannerViewPager

class BoxBannerNewHolder (
    val binding: HolderBannerBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root){

    private val adapter by lazy { BannerNewAdapter(listener) }
    private val items = ArrayList<MovieInfo>()


    init {
        val viewpager2 = binding.viewPagerBanner as BannerViewPager<MovieInfo>
        // Inside apply, adapter is the banner view's own property, so the holder's lazy
        // BannerNewAdapter is installed only when the view has none.
        viewpager2?.apply {
            if (adapter == null) {
                adapter = this@BoxBannerNewHolder.adapter
            }
            setMarginPager(this, true)
        }
        viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@BoxBannerNewHolder.adapter.currentItem = position
                updateAllItemsVisibility(position)  // ← CẬP NHẬT ICON
                //Stop play player HomeFlashHot
                PlayerManager.instance.onPausePlayer(Constants.PlayerType.HomeFlashHot)
                // The item and indicator use position modulo items.size: with 4 items, position 5
                // reports items[1] and lights indicator 1.
                items[(position) % items.size].let { movie -> listener?.onBannerChange(position, movie) }
                binding.indicators.setCurrentIndicator(position % items.size)

            }
        })

    }
    /**
     * Only holders attached to the inner RecyclerView change. The holder whose currentPosition
     * equals the active page shows the play icon and hides its overlay. Every other
     * ItemFlashHotNewHolder hides the icon and shows the overlay.
     */
    private fun updateAllItemsVisibility(activePosition: Int) {
        try {
            val viewPager = binding.viewPagerBanner
            // The inner RecyclerView is reached through the banner's first child, a ViewPager2; if
            // either cast fails, the update does nothing.
            val recyclerView = viewPager.getChildAt(0) as? ViewPager2
            val recyclerViewInner = recyclerView?.getChildAt(0) as? RecyclerView

            recyclerViewInner?.let { rv ->
                for (i in 0 until rv.childCount) {
                    val child = rv.getChildAt(i)
                    val holder = rv.getChildViewHolder(child)

                    if (holder is ItemFlashHotNewHolder) {
                        val isActive = holder.currentPosition == activePosition
                        holder.binding.icPlay.visibility = if (isActive) View.VISIBLE else View.GONE
                        holder.binding.viewOverlay.visibility = if (isActive) View.GONE else View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Items are cleared before refilling, so a null list leaves an empty banner with zero
     * indicators.
     */
    fun bindData(movies: ArrayList<MovieInfo>?) {
        val bannerView = binding.viewPagerBanner
        items.clear()
        movies?.let { items.addAll(it) }
        bannerView?.create(items)
        binding.indicators.setupIndicators(items.size)
        binding.indicators.setCurrentIndicator(0)
    }
}
