/*
 * Shows a titled box of movies as a horizontal list of pages. The top-ranked movie gets a page to
 * itself, and the rest follow in groups of three. bindData numbers the movies by list order,
 * splits them into pages and hands the pages to the BestNewAdapter that init installs.
 */
package com.sollano.shortdrama.ui.home.adapter.holder

import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.HolderHomeBestNewBinding
import com.sollano.shortdrama.interfaces.listener.HomeAdapterListener
import com.sollano.shortdrama.ui.home.adapter.BestNewAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.setMarginTopBoxHome
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration

class BoxBestNewHolder (
    val binding: HolderHomeBestNewBinding,
    val listener: HomeAdapterListener?,
    val viewType: Int
): RecyclerView.ViewHolder(binding.root){

    init {
        binding.recyclerBestNew.apply {
            tag = viewType.toString()
            if (layoutManager == null) {
                layoutManager = CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            }
            setHasFixedSize(true)
            setItemViewCacheSize(3)
            isNestedScrollingEnabled = false

            // The layout manager and divider are added only when absent, so running this again on
            // the same RecyclerView does not stack a second divider.
            if (itemDecorationCount <= 0) {
                val dividerItemDecoration = LinearItemDecoration(context, R.drawable.divider_horiz_12)
                addItemDecoration(dividerItemDecoration)
            }
            adapter = BestNewAdapter(listener)
        }
    }

    fun bindData(item: TabHomeModel?) {
        val rootView = binding.root
        rootView.setMarginTopBoxHome(bindingAdapterPosition)

        if (TextUtils.isEmpty(item?.title)) {
            binding.ivMore.gone()
            binding.tvTitle.gone()
        } else {
            binding.ivMore.visible()
            binding.tvTitle.visible()
            binding.tvTitle.text = item?.title
        }

        val adapter = binding.recyclerBestNew.adapter
        if (adapter is BestNewAdapter) {
            // The copy is shallow, so the ranking set below is also written onto the movie objects
            // in item.listContent.
            var newList = item?.listContent?.let { ArrayList(it) }

            val splitItems = ArrayList<List<MovieInfo>>()
            // Phần tử đầu
            if (!newList.isNullOrEmpty()) {
                newList.forEachIndexed { index, movie ->
                    movie.ranking = index + 1
                }
                // newList is a copy of item.listContent, so removing the first entry leaves the
                // model's own list intact.
                val firstRankingItem = newList.removeAt(0)
                val firstRankingList = ArrayList<MovieInfo>().apply { add(firstRankingItem) }
                val pagedList = newList.chunked(3)

                splitItems.add(firstRankingList)
                splitItems.addAll(pagedList)
            }

            adapter.updateItems(splitItems)
        }

        // The click is forwarded only while the box has content, and the listener is set again on
        // every bindData.
        binding.layoutTitle.setOnClickListener {
            if (!item?.listContent.isNullOrEmpty()) {
                listener?.onClickTitle(it, item)
            }
        }
    }
}
