/*
 * Handles HomeFragment data results, with the kind chosen at construction. Kind 0 replaces the
 * home list and sets the banner flag and status view. Kind 1 appends a page. Kind 2 places a
 * continue-watching row. Any other kind decides whether MainActivity shows the trending dialog.
 * Results go to the fragment's adapter, its binding's multiStatusView and flags on the App
 * singleton. An argument of the wrong type throws ClassCastException.
 */
package unnamed

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.business.TrackingBusiness
import com.sollano.shortdrama.data.model.ContinueData
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.databinding.FragmentHomeBinding
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.home.HomeFragment

class HomeDataCallback(private val fragment: HomeFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // hasBanner is true only when the list is non-empty and some item of type 0 has
                // content or watching entries. A null item in the list throws
                // NullPointerException.
                val arrayList: ArrayList<TabHomeModel?>? = o as ArrayList<TabHomeModel?>?
                fragment.hasBanner = CollectionUtils.isNotEmpty(arrayList) && arrayList!!.any { it!!.type == 0 && (CollectionUtils.isNotEmpty(it.listContent) || CollectionUtils.isNotEmpty(
                    it.listWatching
                )) }
                // The adapter is updated first because itemCount and allItems are read below.
                fragment.adapter.updateItems(arrayList)
                if (fragment.tabHomeListener != null) {
                    fragment.tabHomeListener!!.showViewNoBanner(fragment.hasBanner)
                }
                // With no rows, the status view shows loading while the view model is still
                // loading, and the empty layout otherwise.
                if (fragment.adapter.itemCount == 0) {
                    if (fragment.viewModel.isLoading) {
                        (fragment.binding as FragmentHomeBinding).multiStatusView.showLoading()
                    } else {
                        (fragment.binding as FragmentHomeBinding).multiStatusView.showEmpty(com.daily.shortdrama.R.layout.layout_empty_home)
                    }
                } else {
                    (fragment.binding as FragmentHomeBinding).multiStatusView.showContent()
                    // Logs the box count, then one line per box sized from listContent, falling
                    // back to listWatching when that is null. A box of type 3 with 12 entries
                    // titled "X" logs "Home showData 12 items_3_X".
                    if (!App.instance.isPlayed && ConfigBusiness.instance.isEnableLogDebugApp) {
                        TrackingBusiness.saveLogDebugApp("Home showData " + fragment.adapter.itemCount + " boxes")
                        for (item in fragment.adapter.allItems) {
                            val listItems = item!!.listContent ?: item.listWatching
                            val msg = StringBuilder()
                            val size = listItems?.size ?: 0
                            msg.append(size)
                            msg.append(" items")
                            msg.append("_").append(item.type).append("_").append(item.title)
                            TrackingBusiness.saveLogDebugApp("Home showData $msg")
                        }
                    }
                }
                if (arrayList != null && arrayList.isNotEmpty()) {
                    arrayList.size
                }
            }

            1 -> {
                // This appends a page without changing the status view.
                fragment.adapter.addItems(o as ArrayList<TabHomeModel?>?)
                if (o != null) {
                    o.isEmpty()
                }
            }

            2 -> {
                val continueData = o as ContinueData
                // With null data nothing is inserted, but the status view is still refreshed
                // below.
                val model = continueData.data
                if (model != null) {
                    if (!fragment.adapter.allItems.isEmpty()) {
                        // The row updates in place only when index is 0 or above, inside both lists,
                        // and of type 3 in allItems.
                        if (continueData.index >= 0 && continueData.index < fragment.adapter.allItems.size && continueData.index < fragment.adapter.allItemsNew.size && 3 == fragment.adapter.allItems[continueData.index]!!.type) {
                            // The type is checked in allItems, but only listWatching of the same
                            // index in allItemsNew is replaced and that row redrawn.
                            fragment.adapter.allItemsNew[continueData.index]!!.listWatching = model.listWatching
                            fragment.adapter.notifyItemChanged(continueData.index)
                        } else if (continueData.index >= 0 && continueData.index < fragment.adapter.allItemsNew.size) {
                            // Inserting shifts later rows down. Index 2 with allItemsNew of size 5
                            // moves the old rows 2–4 to 3–5.
                            fragment.adapter.allItemsNew.add(continueData.index, model)
                            fragment.adapter.notifyItemInserted(continueData.index)
                        } else {
                            // A negative or out-of-range index appends the row, and the notified
                            // position is the new last index.
                            fragment.adapter.allItemsNew.add(model)
                            fragment.adapter.notifyItemInserted(fragment.adapter.allItemsNew.size - 1)
                        }
                    } else {
                        // With no rows yet, the continue-watching row goes to the top.
                        fragment.adapter.allItemsNew.add(0, model)
                        fragment.adapter.notifyItemInserted(0)
                    }
                }
                // The status is decided after the insert, so a first row switches the empty view
                // to content.
                if (fragment.adapter.itemCount == 0) {
                    (fragment.binding as FragmentHomeBinding).multiStatusView.showEmpty(com.daily.shortdrama.R.layout.layout_empty_home)
                } else (fragment.binding as FragmentHomeBinding).multiStatusView.showContent()
            }

            else -> {
                val o1: ArrayList<MovieInfo>? = o as ArrayList<MovieInfo>?
                val isToday = TimeUtils.isToday(SPUtils.getInstance().getLong(
                    "PREF_LAST_TIME_SHOW_TRENDING" + AccountBusiness.instance.userId
                ))
                if (isToday) {
                    // If the dialog was last shown today for this user, it is suppressed and the
                    // cached list cleared.
                    App.instance.isMustShowHomeTrendingDialog = false
                    App.instance.listTrending = null
                } else if (App.instance.isShowedHomeTrendingDialog) {
                    // Already shown in this app session: suppressed, but listTrending is left as
                    // is.
                    App.instance.isMustShowHomeTrendingDialog = false
                } else {
                    if (CollectionUtils.isEmpty(o1)) {
                        App.instance.isMustShowHomeTrendingDialog = false
                    } else {
                        App.instance.isMustShowHomeTrendingDialog = true
                        if (o1!!.size > 3) {
                            // At most three movies are kept, so five become the first three. They
                            // are copied because subList is only a view of o1.
                            App.instance.listTrending = ArrayList<MovieInfo>(o1.subList(0, 3))
                        } else {
                            App.instance.listTrending = o1
                        }
                    }
                    // The dialog opens only when the flag was just set, the fragment allows it,
                    // and its activity is a MainActivity.
                    if (App.instance.isMustShowHomeTrendingDialog && fragment.isCanShowDialog()) {
                        val activity =
                            fragment.activity
                        (if (activity is MainActivity) activity else null)?.showDialogHomeFragment()
                    }
                }
            }
        }
    }
}
