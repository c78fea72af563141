/*
 * Banner page holder for the newer flash-hot layout that shows the movie's cover and marks the
 * selected page with a play icon, dimming every other page with an overlay.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.view.View
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.ItemFlashHotNewBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.utils.visible
import com.zhpan.bannerview.BaseViewHolder

class ItemFlashHotNewHolder(val binding: ItemFlashHotNewBinding) : BaseViewHolder<MovieInfo>(binding) {

    init {
        binding.root.setTag(this)
        itemView.setTag(this)
    }

    fun bindData(model: MovieInfo?, position: Int, currentItem: Int) {
        setCurrentPosition(position)
        binding.ivCover.visible()
        ImageLoader.loadBannerVideo(binding.ivCover, model?.imageHome)

        // Example: with currentItem 2, page 2 shows the icon and no overlay, and pages 0, 1 and 3
        // show the overlay and no icon.
        binding.icPlay.visibility = when (position == currentItem) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        binding.viewOverlay.visibility = when (position == currentItem) {
            true -> View.GONE
            else -> View.VISIBLE
        }
    }
}
