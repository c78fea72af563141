/*
 * A function object that builds a filter adapter chosen by type. Each adapter is wired to a
 * FilterSelectionAction for the same sheet, with an index that runs opposite to the type.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.sollano.shortdrama.ui.dialog.filter.FilterBottomSheetDialog
import com.sollano.shortdrama.ui.dialog.filter.adapter.CategoryFilterAdapter
import com.sollano.shortdrama.ui.dialog.filter.adapter.CountryFilterAdapter

class FilterAdapterFactory(
    val sheet: FilterBottomSheetDialog,
    val type: Int,
) : () -> RecyclerView.Adapter<*> {

    /**
     * Types 0, 1 and 2 map to action indices 3, 2 and 1, and any other type maps to 0. Every type
     * but 0 reads sheet.binding with !!, so these cases throw if the sheet has no binding yet.
     */
    override fun invoke(): RecyclerView.Adapter<*> {
        return when(type) {
            0 -> CountryFilterAdapter(FilterSelectionAction(sheet, 3))
            1 -> CategoryFilterAdapter(sheet.binding!!.root.context, 2, FilterSelectionAction(sheet, 2))
            2 -> CategoryFilterAdapter(sheet.binding!!.root.context, 2, FilterSelectionAction(sheet, 1))
            else -> CategoryFilterAdapter(sheet.binding!!.root.context, 1, FilterSelectionAction(sheet, 0))
        }
    }
}
