/*
 * Shows a home-page section with an optional title and a horizontal list filled from the model's
 * listWatching. The list is set up once in init, and bindData only replaces its items; the
 * auto-play hooks inherited from BoxAutoPlayHolder have empty bodies.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderNewForYouBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.NewForYouAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration
import unnamed.ClickDispatcher

class BoxNewForYouHolder(
    val binding: HolderNewForYouBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
) : BoxAutoPlayHolder(binding.root) {

    /**
     * The checks on layoutManager and decoration count keep setup from adding a second manager or
     * divider.
     */
    init {
        binding.recyclerView.apply {
            tag = viewType.toString()
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0) {
                addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz_8dp))
            }
            adapter = NewForYouAdapter(listener)
        }
    }

    /**
     * Takes non-null data, unlike the limited-offer holders. An empty or null title hides the
     * title view.
     */
    fun bindData(data: TabHomeModel) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)

        if (!data.title.isNullOrEmpty()) {
            binding.tvTitle.visible()
            binding.tvTitle.text = data.title
        } else {
            binding.tvTitle.gone()
        }

        binding.layoutTitle.setOnClickListener(ClickDispatcher(7, this, data))

        (binding.recyclerView.adapter as? NewForYouAdapter)?.updateItems(data.listWatching)
    }

    /**
     * This body is empty, as are resumePlayVideo and autoPlayVideo below, so pause, resume and
     * auto-play requests have no effect on this section.
     */
    override fun pauseOrStopAutoPlayVideo(isForcePlayer: Boolean) {

    }

    override fun resumePlayVideo() {

    }

    override fun autoPlayVideo() {

    }
}
