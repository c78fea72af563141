/*
 * Binds a home box that shows a titled row of videos scrolling sideways. init attaches a
 * VideoAdapter once per holder. bindData sets the top margin and the title, hands listContent to
 * that adapter, and points the title click at the current box.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeCategoryBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.VideoAdapter
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class BoxCategoryHolder(
    val binding: HolderHomeCategoryBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.recyclerCategory) {
            tag = viewType.toString()
            // These guards keep repeated setup from adding a second layout manager or stacking
            // dividers.
            if (layoutManager == null) {
                layoutManager =
                    CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            // Tells the list that changes to its items do not change its own size.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0) {
                addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz_8dp))
            }
            adapter = VideoAdapter(viewType, listener)
        }
    }

    fun bindData(data: TabHomeModel?) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)
        // The whole title row is hidden when the title is null or empty, and also when data itself
        // is null.
        if (data?.title.isNullOrEmpty()) {
            binding.layoutTitle.gone()
        } else {
            binding.layoutTitle.visible()
            binding.tvTitle.text = data?.title
        }

        // The type check guards the cast. When data is null, updateItems receives null as is.
        if(binding.recyclerCategory.adapter is VideoAdapter){
            (binding.recyclerCategory.adapter as VideoAdapter).apply {
                updateItems(data?.listContent)
            }
        }

        // Set on every bind so a recycled holder reports its current box. It stays attached even
        // while the title row is hidden.
        binding.layoutTitle.setOnClickListener {
             listener?.onViewAllClick(it, data)
        }

    }

}
