/*
 * Binds a home box that shows its videos in a three-column grid under an optional title. init sets
 * up the grid, its spacing and a VideoAdapter once per holder. bindData sets the margin and title,
 * swaps the grid's items, points the title click at the current box, and clears the root's bottom
 * padding.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeConditionBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.VideoAdapter
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.utils.setPaddingBottom
import com.sollano.shortdrama.widgets.recycler.CustomGridLayoutManager
import com.sollano.shortdrama.widgets.recycler.GridItemDecoration

class BoxConditionHolder(
    val binding: HolderHomeConditionBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.recyclerCondition) {
            tag = viewType.toString()
            if (layoutManager == null) {
                // Three columns: for example, 7 items fill rows of 3, 3 and 1.
                layoutManager = CustomGridLayoutManager(context, 3)
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // The guard adds the 8 dp grid spacing only once. Its column count of 3 matches the
            // span count of the layout manager above.
            if (itemDecorationCount <= 0) {
                addItemDecoration(
                    GridItemDecoration(3, SizeUtils.dp2px(8f), true)
                )
            }
            adapter = VideoAdapter(viewType, listener)
        }
    }

    fun bindData(data: TabHomeModel?) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)
        // Only the title text is hidden here. The layoutTitle row and its click handler stay in
        // place.
        if (data?.title.isNullOrEmpty()) {
            binding.tvTitle.gone()
        } else {
            binding.tvTitle.visible()
            binding.tvTitle.text = data?.title
        }

        // The type check guards the cast. When data is null, updateItems receives null as is.
        if(binding.recyclerCondition.adapter is VideoAdapter){
            (binding.recyclerCondition.adapter as VideoAdapter).apply {
                updateItems(data?.listContent)
            }
        }

        binding.layoutTitle.setOnClickListener {
            listener?.onViewAllClick(it, data)
        }
        // The root's bottom padding is reset to 0 on every bind, whatever the layout set.
        binding.layoutRoot.setPaddingBottom(0)
    }

}
