/*
 * Binds a home box made of a large cover image above a horizontal row of videos. init builds the
 * inner list and sizes the cover once per holder. bindData gives the row its items, makes a cover
 * tap call onViewAllClick with the current box, and loads the box's background into the cover.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeWithCoverBinding
import com.sollano.shortdrama.helper.ImageLoader
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.VideoAdapter
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class BoxCategoryWithCoverHolder(
    val binding: HolderHomeWithCoverBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.recyclerWithCover) {
            tag = viewType.toString()
            // These guards keep repeated setup from adding a second layout manager or stacking
            // dividers.
            if (layoutManager == null) {
                layoutManager =
                    CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0) {
                addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz_8dp))
            }
            adapter = VideoAdapter(viewType, listener)
        }
        // The cover height is 65 percent of the screen width; for example, 1080 px gives 702 px.
        // It is set only here, not on each bind.
        binding.ivCover.layoutParams.height = (ScreenUtils.getScreenWidth() * (0.65)).toInt()
    }

    fun bindData(data: TabHomeModel?) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)

        // This box has no title, so binding starts with the items. The cast is guarded by the type
        // check.
        val check = binding.recyclerWithCover.adapter is VideoAdapter
        if(check) {
            (binding.recyclerWithCover.adapter as VideoAdapter).apply {
                updateItems(data?.listContent)
            }
        }

        // Only the cover triggers view-all. It is reset on every bind so the click reports the
        // current data.
        binding.ivCover.setOnClickListener {
            listener?.onViewAllClick(it, data)
        }

        // The background is null when data is null, and it is passed on to ImageLoader as is.
        ImageLoader.setImage(binding.ivCover, data?.background)
    }

}
