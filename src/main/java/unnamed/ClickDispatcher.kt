/*
 * Handles one View click by branching on the kind fixed at construction, then casting holder and
 * data to the types that branch needs, so a mismatched pair throws ClassCastException only when
 * the click happens. Twelve kinds forward a TabHomeModel to a home holder's title listener. The
 * filter, language, ranking and search kinds update selection state or read the row position at
 * click time before calling adapter callbacks. Kind 17 chains another listener with a Snackbar
 * dismiss, and any unlisted kind goes to the moloco b.a function.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.sollano.shortdrama.data.model.AppLanguageModel
import com.sollano.shortdrama.data.model.CateInfo
import com.sollano.shortdrama.data.model.LibraryModelDto
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.data.model.RankingTab
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.ui.dialog.filter.adapter.CategoryFilterAdapter
import com.sollano.shortdrama.ui.dialog.filter.adapter.CountryFilterAdapter
import com.sollano.shortdrama.ui.home.adapter.holder.BoxBestNewHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxBuzzWorthyHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxCategoryHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxCategoryWithCoverHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxConditionHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxLimitedDiscountHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxLimitedFreeHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxNewForYouHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxTrendingHolder
import com.sollano.shortdrama.ui.home.adapter.holder.BoxWatchingHolder
import com.sollano.shortdrama.ui.home.adapter.holder.RecommendedHolder
import com.sollano.shortdrama.ui.home.adapter.holder.YouMightLikeHolder
import com.sollano.shortdrama.ui.ranking.adapter.RankingMenuAdapter
import com.sollano.shortdrama.ui.search.SearchAdapter
import com.sollano.shortdrama.ui.search.filter.adapter.FilterMovieAdapter
import com.sollano.shortdrama.ui.search.holder.ShortVideoSearchHolder
import com.sollano.shortdrama.ui.setting.LanguageSettingFragment

/**
 * Shared click listener; [kind] selects which screen's click handling runs on
 * [holder] and [data].
 */
class ClickDispatcher(
    @JvmField val kind: Int,
    @JvmField val holder: Any?,
    @JvmField val data: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Kinds 0 through 9, 15 and 18 share this shape. The listener is nullable, so with
            // none set the click does nothing, and view!! throws if onClick receives a null view.
            1 -> (holder as BoxBuzzWorthyHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            15 -> (holder as RecommendedHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            0 -> (holder as BoxBestNewHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            9 -> (holder as BoxWatchingHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            4 -> (holder as BoxConditionHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            8 -> (holder as BoxTrendingHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            2 -> (holder as BoxCategoryHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            18 -> (holder as YouMightLikeHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            7 -> (holder as BoxNewForYouHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            3 -> (holder as BoxCategoryWithCoverHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            5 -> (holder as BoxLimitedDiscountHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            6 -> (holder as BoxLimitedFreeHolder).listener?.onClickTitle(view!!, data as TabHomeModel)
            10 -> {
                val adapter = holder as CategoryFilterAdapter
                val info = data as CateInfo
                // Mode 1 is single selection; otherwise several categories can be toggled
                if (adapter.filterType != 1 && !info.isAll) {
                    for (item in adapter.allItems) {
                        if (item.isAll) {
                            item.isSelected = false
                        }
                    }
                    info.isSelected = !info.isSelected
                } else {
                    for (item in adapter.allItems) {
                        item.isSelected = false
                    }
                    info.isSelected = true
                }
                // The callback runs before notifyDataSetChanged, so it already sees the updated
                // flags, and the redraw follows.
                adapter.onItemClick.invoke(info)
                adapter.notifyDataSetChanged()
            }
            11 -> {
                val adapter = holder as CountryFilterAdapter
                // Country selection is always exclusive: all flags are cleared, then only dto is
                // set.
                for (item in adapter.allItems) {
                    item.isSelected = false
                }
                val dto = data as LibraryModelDto
                dto.isSelected = true
                adapter.onItemClick.invoke(dto)
                adapter.notifyDataSetChanged()
            }
            // No selection flag changes for this kind; the movie goes straight to the callback.
            12 -> (holder as FilterMovieAdapter).onItemClick.invoke(data as MovieInfo)
            13 -> {
                // A null language from the view holder is passed to changeLanguage as is.
                val language: AppLanguageModel? = (data as LanguageSettingFragment.LanguageAdapter.LangViewHolder).data
                (holder as LanguageSettingFragment).changeLanguage(language)
            }
            14 -> {
                // The position is read at click time rather than at bind time, so it reflects
                // moves. A row being removed reports -1 and its click is ignored.
                val position = (holder as RankingMenuAdapter.MenuViewHolder).adapterPosition
                // -1 is RecyclerView.NO_POSITION
                if (position != -1) {
                    val adapter = data as RankingMenuAdapter
                    val tab: RankingTab = adapter.currentList[position]
                    // onTabSelected runs before selectedPosition is updated, so the callback still
                    // observes the previous selection.
                    adapter.onTabSelected.invoke(tab)
                    adapter.selectedPosition = position
                }
            }
            16 -> {
                val adapter = holder as SearchAdapter
                // The row is resolved from the search holder's position at the moment of the
                // click.
                adapter.listener.clickItemSearch(adapter.getItem((data as ShortVideoSearchHolder).adapterPosition))
            }
            17 -> {
                // The wrapped listener in data receives the same view and runs before the dismiss
                // below.
                val snackbar = holder as Snackbar
                (data as View.OnClickListener).onClick(view)
                // Snackbar's public dismiss; its callbacks see the "manual" dismiss event (3), as
                // the "action" event (1) can only be dispatched from inside the snackbar
                snackbar.dismiss()
            }
            else -> {
                // Every kind from 0 to 18 is matched above, so only values outside that range
                // reach this branch, and data must then be a String.
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b.a(
                    holder as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.b,
                    data as String,
                    view
                )
            }
        }
    }
}
