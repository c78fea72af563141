/*
 * Shows a horizontal continue-watching strip backed by ContinueWatchingAdapter. The init block
 * configures the RecyclerView once with a divider and the adapter. bindData sets the title, hands
 * the model's listWatching to the adapter unchanged and forwards title clicks to the listener only
 * when the model is dynamic content.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeWatchingBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.ContinueWatchingAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class BoxWatchingHolder(
    val binding: HolderHomeWatchingBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(binding.recyclerView) {
            tag = viewType.toString()
            if (layoutManager == null) layoutManager =
                CustomLinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            if (itemDecorationCount <= 0) addItemDecoration(
                LinearItemDecoration(
                    context,
                    R.drawable.divider_horiz_8dp
                )
            )
            adapter = ContinueWatchingAdapter(listener)
        }
    }

    fun bindData(model: TabHomeModel?) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)
        // The more icon is hidden in both branches; only the title's visibility follows the model.
        if (model?.title.isNullOrEmpty()) {
            binding.tvTitle.gone()
            binding.ivMore.gone()
        } else {
            binding.tvTitle.visible()
            binding.ivMore.gone()
            binding.tvTitle.text = model?.title
        }

        binding.recyclerView.adapter.let {
            if (it is ContinueWatchingAdapter) {
                val moreRecent = model?.listWatching
                // listWatching goes in as it is, including null, with no placeholders or chunking.
                it.updateItems(moreRecent)
            }
        }

        // The listener is set again on each bind so the click sees the current model; clicks on
        // non-dynamic content do nothing.
        binding.layoutTitle.setOnClickListener {
            if (model?.isDynamicContent == true) {
                listener?.onClickTitle(it, model)
            }
        }
    }
}
