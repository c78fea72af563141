/*
 * Builds the explore block of the search list: a title over an inner list whose chips wrap across
 * rows. The init block sets up the shared HolderRecentSearchBinding once per holder. It hides the
 * clear icon, sets the title and attaches a lazily created ExploreAdapter that receives the
 * listener. bindData then only swaps that adapter's items with the SearchModel's data.
 */
package com.sollano.shortdrama.ui.search.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.api.response.Explore
import com.sollano.shortdrama.databinding.HolderRecentSearchBinding
import com.sollano.shortdrama.ui.search.ExploreAdapter
import com.sollano.shortdrama.ui.search.SearchAdapter
import com.sollano.shortdrama.ui.search.SearchModel

class ExploreSearchViewHolder(
    binding: HolderRecentSearchBinding,
    private val listener: SearchAdapter.SearchAdapterListener?
) : RecyclerView.ViewHolder(binding.root) {

    private val exploreAdapter by lazy {
        ExploreAdapter(listener)
    }

    init {
        with(binding) {
            icClear.visibility = View.GONE
            title.setText(R.string.explore)
            recyclerView.apply {
                // A layout manager is installed only when none is present, so an existing one is
                // kept. ROW with WRAP fills each line from the start and moves chips that do not
                // fit onto a new line.
                if (layoutManager == null) layoutManager = FlexboxLayoutManager(itemView.context).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                    alignItems = AlignItems.FLEX_START
                    justifyContent = JustifyContent.FLEX_START
                }
                adapter = exploreAdapter
                setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(6f), SizeUtils.dp2px(10f), 0)
            }
        }
    }

    fun bindData(model: SearchModel?) {
        // A null model, or data that is not an ArrayList, gives null from the cast, and that null
        // is what the adapter receives.
        exploreAdapter.updateItems(model?.data as? ArrayList<Explore>)
    }

}
