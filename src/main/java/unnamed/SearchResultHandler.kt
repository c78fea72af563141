/*
 * Applies a result list to the SearchFragment's adapter, picked by mode: 0 recent searches, 1
 * explore, 2 trending, and any other mode a page of search results. Sections are SearchModel
 * entries in adapter.allItemsNew. The recent section (type 0) is expected at position 0, with
 * explore (type 1) after it. Each insertion is paired with a matching notify call so the
 * RecyclerView stays in step. In modes 0 and 1, the list is left alone when the fragment reports
 * content search.
 */
package unnamed

import com.blankj.utilcode.util.CollectionUtils
import com.sollano.shortdrama.ui.search.SearchFragment
import com.sollano.shortdrama.ui.search.SearchModel
import com.sollano.shortdrama.utils.gone

class SearchResultHandler(
    val fragment: SearchFragment,
    val mode: Int
) : (ArrayList<*>?) -> Unit {
    override fun invoke(list: ArrayList<*>?) {
        when(mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                if (list != null && list.isNotEmpty()) {
                    // Stored before the content-search check, so the data is kept even when the
                    // list isn't touched.
                    fragment.recentSearchModel.data = list
                    if (!fragment.isHasContentSearch()) {
                        // Inserts the recent section at 0 unless position 0 already holds a type-0
                        // entry. In that case the row is only refreshed, so a second result
                        // updates in place instead of adding a duplicate.
                        if (!(!fragment.adapter.allItemsNew.isEmpty() && (fragment.adapter.allItemsNew[0] as SearchModel).type == 0)) {
                            fragment.adapter.allItemsNew.add(0, fragment.recentSearchModel)
                            fragment.adapter.notifyItemInserted(0)
                            // Content is shown only on the insertion path.
                            fragment.binding.multiStatusView.showContent()
                        } else {
                            fragment.adapter.notifyItemChanged(0)
                        }
                    }
                }
            }
            1 -> {
                // Shown before any checks, even for an empty or null list.
                fragment.binding.multiStatusView.showContent()
                if (list != null && list.isNotEmpty()) {
                    // An empty or null list keeps the previous explore data.
                    fragment.exploreModel.data = list
                }
                // If recent data exists, explore goes at position 1 after it; otherwise it goes at
                // position 0.
                if (fragment.recentSearchModel.data != null) {
                    if (fragment.isHasContentSearch()) return
                    // For example, [recent] becomes [recent, explore]. Nothing is inserted when
                    // allItems position 1 is already type 1.
                    if ((fragment.adapter.allItemsNew.size == 1
                                || fragment.adapter.allItems.size >= 2 && (fragment.adapter.allItems[1] as SearchModel).type != 1)
                    ) {
                        fragment.adapter.allItemsNew.add(1, fragment.exploreModel)
                        fragment.adapter.notifyItemInserted(1)
                    }
                } else {
                    if (fragment.isHasContentSearch()) return
                    // Inserts when the list is empty or when the first entry of allItems isn't
                    // type 1.
                    if (fragment.adapter.allItemsNew.size == 0
                        || (!fragment.adapter.allItems.isEmpty() && (fragment.adapter.allItems[0] as SearchModel).type != 1)
                    ) {
                        fragment.adapter.allItemsNew.add(0, fragment.exploreModel)
                        fragment.adapter.notifyItemInserted(0)
                    }
                }
            }
            2 -> {
                // Null counts as empty here. An existing trendingList is cleared in place, and a
                // null one is left null.
                if (CollectionUtils.isEmpty(list)) {
                    fragment.trendingList?.clear()
                } else {
                    // Keeps the incoming list by reference, not a copy.
                    fragment.trendingList = list as ArrayList<Any>?
                }
                fragment.addTrendingSection()
                // Empty or content state is decided after the trending section is added.
                if (fragment.adapter.itemCount == 0) {
                    fragment.binding.multiStatusView.showEmpty()
                } else {
                    fragment.binding.multiStatusView.showContent()
                }
            }
            else -> {
                gone(fragment.binding.layoutLoadMore)
                // Size before appending is the start of the inserted range; for example, 20 items
                // plus 10 new gives notifyItemRangeInserted(20, 10).
                val currentSize = fragment.adapter.itemCount
                if (currentSize == 0) {
                    fragment.binding.rvContent.scrollToPosition(0)
                }
                // Page 0 replaces everything through updateItems, while later pages append. A null
                // list on a later page changes nothing.
                if (fragment.viewModel.pageSearch == 0) {
                    fragment.adapter.updateItems(list as ArrayList<SearchModel>?)
                } else if (list != null) {
                    for (videoModel in list) {
                        // Any entry that isn't a SearchModel fails this cast.
                        fragment.adapter.allItemsNew.add(videoModel as SearchModel)
                    }
                    fragment.adapter.notifyItemRangeInserted(currentSize, list.size)
                }
                // The empty view appears only when the adapter has no items after the update.
                if (fragment.adapter.itemCount == 0) {
                    fragment.binding.multiStatusView.showEmpty()
                } else {
                    fragment.binding.multiStatusView.showContent()
                }
            }
        }
    }
}
