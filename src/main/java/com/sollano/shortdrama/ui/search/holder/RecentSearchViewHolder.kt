/*
 * Shows the recent searches block: a title, a wrapping list of past query strings and a clear
 * icon. All setup happens once in init. The list gets a flex layout manager and the lazily built
 * RecentAdapter, and the clear icon forwards taps to the listener's clearRecentSearch. bindData
 * only refreshes the adapter's items.
 */
package com.sollano.shortdrama.ui.search.holder

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.HolderRecentSearchBinding
import com.sollano.shortdrama.ui.search.RecentAdapter
import com.sollano.shortdrama.ui.search.SearchAdapter
import com.sollano.shortdrama.ui.search.SearchModel

class RecentSearchViewHolder(
    binding: HolderRecentSearchBinding,
    val listener: SearchAdapter.SearchAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {

    private val recentAdapter by lazy {
        RecentAdapter(listener)
    }

    init {
        with(binding) {
            title.setText(R.string.recent_searches)
            recyclerView.apply {
                if (layoutManager == null) layoutManager = FlexboxLayoutManager(itemView.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.FLEX_START
                    justifyContent = JustifyContent.FLEX_START
                }

                // Padding is 6dp left, 4dp top, 16dp right and none at the bottom, converted to
                // pixels for the screen density.
                setPadding(SizeUtils.dp2px(6f), SizeUtils.dp2px(4f), SizeUtils.dp2px(16f), 0)
                adapter = recentAdapter
            }

            icClear.setOnClickListener {
                // With a null listener the tap does nothing; the holder removes no items itself
                // and only reports the request.
                listener?.clearRecentSearch()
            }
        }
    }

    fun bindData(model: SearchModel?) {
        // A null model, or data that is not an ArrayList, reaches the adapter as null.
        recentAdapter.updateItems(model?.data as? ArrayList<String>)
    }

}
