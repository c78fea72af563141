/*
 * Handles two kinds of results for a MyListFragment, chosen by the id: a removal confirmation and
 * a loaded page of list items. On a positive confirmation it shows loading and asks the view model
 * to remove the selected items. A loaded page either replaces the adapter contents, for the first
 * page or before two successful calls, or is appended. After either path it clears the view
 * model's pending remove and add lists, then picks the empty, content or error view and the select
 * button tint from the resulting item count.
 */
package unnamed

import android.graphics.Color

import com.blankj.utilcode.util.NetworkUtils
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.ui.dialog.ConfirmType
import com.sollano.shortdrama.ui.mylist.MyListFragment
import com.sollano.shortdrama.utils.gone

/**
 * id 0 handles a removal confirmation, and any other id handles a loaded page.
 */
class MyListCallback(val owner: MyListFragment, val id: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(id) {
            0 -> { // removeItemsCallback
                val type = p1 as ConfirmType
                // Any answer other than positive leaves the list untouched and shows no loading.
                if(type == ConfirmType.positive) {
                    owner.showDialogLoading()
                    owner.viewModel.removeItemMyList(
                        owner.selectedItems,
                        owner.selectedItems.size == owner.adapter.itemCount && owner.selectedItems.size > 0
                    )
                }
            }
            else -> { // loadDataCallback
                val binding = owner.binding
                // A copy, so the view model's page, which it counts and checks for empty, keeps no
                // default item. Removing then re-adding leaves exactly one default item in this
                // page, always at its end.
                val items = ArrayList(p1 as ArrayList<MyListModel>)
                items.remove(owner.defaultItem)
                items.add(owner.defaultItem)
                binding.layoutLoadMore.gone()
                // Fewer than two successful calls is treated like a first page, so the list is
                // replaced and scrolled to the top instead of appended.
                if (owner.viewModel.isFirstPage() || owner.viewModel.countCallApiSuccess < 2) {
                    // Refresh or Prepare
                    owner.adapter.updateItems(items)
                    binding.recyclerView.scrollToPosition(0)
                    if (owner.needsRefresh) owner.needsRefresh = false
                } else {
                    // Load More Action
                    try {
                        // Drops the default item that ends the current list, so after appending it
                        // appears only once, at the end of the new page.
                        owner.adapter.allItemsNew.remove(owner.defaultItem)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    owner.adapter.addItems(items)
                }
                owner.viewModel.listRemove?.clear()
                owner.viewModel.listRecentAddMyList?.clear()
                if (owner.adapter.itemCount == 0) {
                    binding.multiStatusView.showEmpty()
                } else if (owner.adapter.itemCount == 1) {
                    if (NetworkUtils.isConnected()) {
                        binding.multiStatusView.showContent()
                    } else {
                        binding.multiStatusView.showError()
                    }
                } else {
                    binding.multiStatusView.showContent()
                }
                owner.fakeItemCount = owner.adapter.itemCount
                if (owner.fakeItemCount == 0) {
                    binding.btnSelect.setColorFilter(Color.parseColor("#999999"))
                } else if (owner.fakeItemCount == 1) {
                    // With one item, the select button is greyed when that item is flagged
                    // isAddMyList and is white otherwise; a null item also gives white.
                    val callItem = owner.adapter.getItem(0) as MyListModel?
                    if (callItem != null && callItem.isAddMyList == true) {
                        binding.btnSelect.setColorFilter(Color.parseColor("#999999"))
                    } else {
                        binding.btnSelect.setColorFilter(Color.WHITE)
                    }
                } else {
                    binding.btnSelect.setColorFilter(Color.WHITE)
                }
            }
        }
    }
}
