/*
 * Reacts to a pick in one of the filter dialog's lists, chosen by type: 0 is language, 1 is
 * release year, 2 is category, and any other code is country. Each case refreshes the matching
 * label and then the dialog's button states.
 */
package unnamed

import com.sollano.shortdrama.data.model.CateInfo
import com.sollano.shortdrama.data.model.LibraryModelDto
import com.sollano.shortdrama.ui.dialog.filter.FilterBottomSheetDialog

/** Handles item selection for the language, release year, category and country filters of the dialog. */
class FilterSelectionAction(
    val receiver: FilterBottomSheetDialog,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The cast only checks the argument's class; the label text comes from the
                // adapter's selected items, not from p1.
                p1 as CateInfo
                with(receiver) {
                    binding!!.tvSelectionLanguage.setText(languageAdapter.getItemsSelected())
                    updateButtonStates()
                }
            }

            1 -> {
                p1 as CateInfo
                with(receiver) {
                    binding!!.tvSelectionYearRelease.setText(yearReleaseAdapter.getItemsSelected())
                    updateButtonStates()
                }
            }

            2 -> {
                p1 as CateInfo
                with(receiver) {
                    binding!!.tvSelectionCategory.setText(categoryAdapter.getItemsSelected())
                    updateButtonStates()
                }
            }

            else -> {
                val cateInfo = p1 as LibraryModelDto
                with(receiver) {
                    binding!!.tvSelectionCountry.setText(cateInfo.title)
                    // A new country clears the other three selections and labels before their
                    // lists are replaced, so no pick from the previous country carries over.
                    categoryAdapter.unselectOtherItems()
                    yearReleaseAdapter.unselectOtherItems()
                    languageAdapter.unselectOtherItems()
                    binding!!.tvSelectionCategory.setText("")
                    binding!!.tvSelectionYearRelease.setText("")
                    binding!!.tvSelectionLanguage.setText("")

                    // Each list is refilled from the chosen country's data, and updateButtonStates
                    // runs last so it sees the cleared state.
                    categoryAdapter.updateItems(cateInfo.categories)
                    yearReleaseAdapter.updateItems(cateInfo.yearRelease)
                    languageAdapter.updateItems(cateInfo.languages)
                    updateButtonStates()
                }
            }
        }
    }
}
