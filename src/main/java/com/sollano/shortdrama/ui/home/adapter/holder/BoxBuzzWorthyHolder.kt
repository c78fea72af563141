/*
 * Shows a home box with one featured movie in a large card and the rest in a horizontal list.
 * bindData uses the first entry of listWatching for the top card. It then groups the remaining
 * entries into pairs that BuzzWorthyAdapter shows as columns. The inner list is built once in
 * init, so each rebind only swaps the data and the click handlers.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeBuzzWorthyBinding
import com.sollano.shortdrama.firebase.FirebaseAnalyticsUtil
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.home.adapter.BuzzWorthyAdapter
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class BoxBuzzWorthyHolder(
    val binding: HolderHomeBuzzWorthyBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once per holder. The inner list is set up here so that rebinding to another box only
     * replaces its items.
     */
    init {
        with(binding.recyclerBuzzWorthy) {
            tag = viewType.toString()
            // These guards keep repeated setup from adding a second layout manager or stacking a
            // second divider, which would double the gap between items.
            if (layoutManager == null) {
                layoutManager =
                    CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            setHasFixedSize(true)
            // Keeps up to three off-screen columns built, so scrolling back does not have to
            // rebind them.
            setItemViewCacheSize(3)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0) {
                addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz_12))
            }
            adapter = BuzzWorthyAdapter(listener)
        }
    }

    fun bindData(data: TabHomeModel?) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)
        // A null box also lands here and hides both the title and the more icon.
        if (data?.title.isNullOrEmpty()) {
            binding.ivMore.gone()
            binding.tvTitle.gone()
        } else {
            binding.ivMore.visible()
            binding.tvTitle.visible()
            binding.tvTitle.text = data?.title
        }

        // The listener is set on every bind so that the click reports the current box, not one
        // bound earlier to this recycled holder.
        binding.layoutTitle.setOnClickListener {
            listener?.onViewAllClick(it, data)
        }

        val layoutTop = binding.layoutTop
        // getOrNull keeps a null or empty list from throwing. In that case the card keeps its
        // previous text and image, and its click reports a null item.
        val itemTop = data?.listWatching?.getOrNull(0)
        layoutTop.layoutRoot.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                FirebaseAnalyticsUtil.clickMedia("click_item_home_buzz_worthy", itemTop, "home_buzz_worthy")
                listener?.onClickItem(view, itemTop)
            }
        })
        itemTop?.let { data ->
            layoutTop.tvTitle.text = data.filmInfo?.filmName
            layoutTop.tvDesc.text = data.filmInfo?.filmDesc
            ImageLoader.loadCoverVideo(layoutTop.ivCover, data.filmInfo?.filmImage)
        }

        val currentSize = data?.listWatching?.size ?: 0
        // For example, 6 entries give entry 0 to the top card and entries 1 to 5 to remainingData.
        // With 0 or 1 entries, remainingData is null.
        val remainingData = if (currentSize > 1) {
            data?.listWatching?.subList(1, currentSize)
        } else null
        
        if(binding.recyclerBuzzWorthy.adapter is BuzzWorthyAdapter){
            val adapter = binding.recyclerBuzzWorthy.adapter as BuzzWorthyAdapter
            // Items after the top one are shown two per column
            val newList = arrayListOf<List<MovieDetailModel>>()
            if (!remainingData.isNullOrEmpty()) {
                // Entries 1 to 5 become [1,2], [3,4] and [5], so an odd count leaves a last column
                // holding one item.
                val pairList = remainingData.chunked(2)
                newList.addAll(pairList)
            }
            // An empty list is still passed, so a recycled holder drops the columns of the box it
            // showed before.
            adapter.updateItems(newList)
        }
    }

}
