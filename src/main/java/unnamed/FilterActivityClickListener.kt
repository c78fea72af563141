/*
 * Handles clicks on the filter screen and picks its behavior by the action code given at
 * construction. Code 0 closes the activity, and any other code opens the filter sheet.
 */
package unnamed

import android.view.View
import com.sollano.shortdrama.ui.dialog.filter.FilterBottomSheetDialog
import com.sollano.shortdrama.ui.search.filter.FilterActivity

private class FilterActivityClickListener(
    private val activity: FilterActivity,
    private val action: Int
): View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            else -> {
                with(activity) {
                    // Any sheet already shown is dismissed first, allowing state loss, so only one
                    // filter sheet stays open. The new sheet starts from the view model's current
                    // selections.
                    filterDialog?.dismissAllowingStateLoss()
                    filterDialog = FilterBottomSheetDialog(
                        filmTypeSelected = viewModel.filmType,
                        categorySelected = viewModel.cateId,
                        yearReleasesSelected = viewModel.yearRelease,
                        languagesSelected = viewModel.language,
                        onFilterApply = { filmType, cateId, yearRelease, language ->
                            CursorBinderFunction(activity, 0)(filmType, cateId, yearRelease, language)
                        }
                    )
                    filterDialog?.show(supportFragmentManager, "FilterActivity")
                }
            }
        }
    }
}
