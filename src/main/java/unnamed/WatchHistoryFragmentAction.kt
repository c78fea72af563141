/*
 * Handles two kinds of callback for the watch history screen. One is a confirm-dialog result that
 * may start removing the selected entries. The other is a loaded page of history items that
 * refreshes the list, its status view and the select button.
 */
package unnamed

import android.graphics.Color

import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.ui.dialog.ConfirmType
import com.sollano.shortdrama.ui.history.WatchHistoryFragment

class WatchHistoryFragmentAction(
    private val fragment: WatchHistoryFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val confirmType = value as ConfirmType
                if (ConfirmType.positive == confirmType) {
                    fragment.showDialogLoading()
                    val viewModel = fragment.viewModel
                    val selectedItems = fragment.getSelectedItems()
                    // The second argument is true only when something is selected and the
                    // selection covers every adapter item: 5 of 5 gives true, while 3 of 5 or 0 of
                    // 0 gives false.
                    viewModel.removeFromHistory(
                        selectedItems,
                        fragment.getSelectedItems().size == fragment.getHistoryAdapter().itemCount && fragment.getSelectedItems().size > 0
                    )
                }
            }

            else -> {
                val items = value as ArrayList<MyListModel>
                fragment.binding.swipeRefresh.isRefreshing = false
                // The first page replaces the list and scrolls to the top; later pages are
                // appended.
                if (fragment.viewModel.isFirstPage()) {
                    fragment.getHistoryAdapter().updateItems(items)
                    fragment.binding.recyclerView.scrollToPosition(0)
                } else {
                    fragment.getHistoryAdapter().addItems(items)
                }
                if (fragment.firstLoad) {
                    fragment.firstLoad = false
                }
                // An empty list shows the loading view while the view model is still loading, and
                // the empty view otherwise.
                if (fragment.getHistoryAdapter().getItemCount() == 0) {
                    if (fragment.viewModel.isLoading) {
                        fragment.binding.multiStatusView.showLoading()
                    } else {
                        fragment.binding.multiStatusView.showEmpty()
                    }
                } else {
                    fragment.binding.multiStatusView.showContent()
                }
                // fakeItemCount copies the adapter count, and the select button gets the -1 color
                // filter when items exist or gray #999999 when the list is empty.
                fragment.fakeItemCount = fragment.getHistoryAdapter().getItemCount()
                fragment.binding.btnSelect.setColorFilter(if (fragment.fakeItemCount != 0) -1 else Color.parseColor("#999999"))
            }
        }
    }
}
