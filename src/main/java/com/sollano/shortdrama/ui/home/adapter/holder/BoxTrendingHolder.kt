/*
 * Shows a ranked horizontal trending strip in which each adapter item is a column of up to three
 * films. The init block sets up the RecyclerView and TrendingAdapter once. bindData fills the
 * title, numbers the films and passes them in groups of three, and it hooks the title click to the
 * listener only for dynamic content.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import androidx.recyclerview.widget.RecyclerView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeTrendingBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.TrendingAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class BoxTrendingHolder(val binding: HolderHomeTrendingBinding, val listener: HomeAdapterListener?, val viewType: Int) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        binding.recyclerTrending.apply {
            tag = viewType.toString()
            if (layoutManager == null) layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            setItemViewCacheSize(5)
            isNestedScrollingEnabled = false
            // The count check keeps a single divider even if the view already carries one.
            if (itemDecorationCount <= 0) addItemDecoration(LinearItemDecoration(context, R.drawable.divider_horiz_12))
            adapter = TrendingAdapter(listener)
        }
    }

    fun bindData(model: TabHomeModel?) {
        binding.root.setMarginTopBoxHome(bindingAdapterPosition)

        if (model?.title.isNullOrEmpty()) {
            binding.ivMore.gone()
            binding.tvTitle.gone()
        } else {
            binding.ivMore.visible()
            binding.tvTitle.apply {
                visible()
                text = model?.title
            }
        }
        binding.recyclerTrending.adapter.let {
            if (it is TrendingAdapter) {
                val moreRecent = model?.listContent

                val chunks = ArrayList<List<MovieInfo>>()

                if(!moreRecent.isNullOrEmpty()){
                    // Ranks are 1-based over the whole list and are written into the items
                    // themselves; for example, seven films get ranks 1 to 7 and chunk into columns
                    // [1,2,3], [4,5,6] and [7].
                    moreRecent.forEachIndexed { index, item ->
                        item.ranking = index + 1
                    }
                    chunks.addAll(moreRecent.chunked(3))
                }

                // A null or empty list still passes an empty chunk list to the adapter.
                it.updateItems(chunks)
            }
        }

        // The listener is set again on every bind, so the click uses the model of the current
        // bind.
        binding.layoutTitle.setOnClickListener {
            if(model?.isDynamicContent == true){
                listener?.onClickTitle(it, model)
            }
        }
    }
}
