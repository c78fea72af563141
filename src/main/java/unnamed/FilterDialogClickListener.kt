/*
 * Handles one click in the filter bottom sheet by working directly on the dialog's four adapters
 * (country, category, year of release, language) and the selection labels in its binding. Applying
 * collects the current selections into strings, passes them to onFilterApply and closes the
 * dialog. Resetting clears every selection and rebuilds the three dependent lists from the first
 * country item. The other modes pass one section's views to the dialog's shared toggleSection.
 * Every mode except apply dereferences binding with !!, so it throws if the binding is null.
 */
package unnamed

import android.view.View

import com.sollano.shortdrama.App
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.ui.base.AppLanguage
import com.sollano.shortdrama.ui.dialog.filter.FilterBottomSheetDialog

// mode 0 applies the filter, 1 resets all selections, 2-5 toggle a section
class FilterDialogClickListener(
    private val dialog: FilterBottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Only the first selected country counts; with none selected, the id becomes an
                // empty string.
                val countryItem = dialog.countryAdapter.allItems.find { it.isSelected }
                val countryId: String = countryItem?.id?.toString() ?: ""
                // With language filtering off, the user's language choice is ignored and the
                // second element of the current app language pair is sent instead.
                val languageCode = if (ConfigBusiness.getInstance()
                        .isEnableFilterLanguage()
                ) {
                    dialog.languageAdapter.allItems.find { it.isSelected }?.code ?: ""
                } else {
                    AppLanguage.getCurrentLang(App.Companion.getInstance()).second
                }

                // Every selected title is kept and joined by commas, with a null title becoming an
                // empty entry; selecting "Action" and "Drama" gives "Action,Drama", and selecting
                // nothing gives an empty string.
                val selectedCategories = dialog.categoryAdapter.allItems.filter { it.isSelected }
                    .joinToString(",") { it.title.orEmpty() }
                val selectedYearRelease =
                    dialog.yearReleaseAdapter.allItems.filter { it.isSelected }
                        .joinToString(",") { it.title.orEmpty() }
                dialog.onFilterApply(
                    countryId,
                    selectedCategories,
                    selectedYearRelease,
                    languageCode
                )
                dialog.dismiss()
            }

            1 -> {
                val currentItems = dialog.selectedItems
                // Selections are cleared on every country and on each of its nested category, year
                // and language items, so no earlier choice survives under another country.
                currentItems.forEach {
                    it.isSelected = false
                    it.categories?.forEach { it.isSelected = false }
                    it.yearRelease?.forEach { it.isSelected = false }
                    it.languages?.forEach { it.isSelected = false }
                }
                // With an empty country list nothing is selected and the country label keeps its
                // text, while the three dependent adapters receive empty lists.
                currentItems.firstOrNull()?.apply {
                    isSelected = true
                    dialog.binding!!.tvSelectionCountry.text = dialog.selectedItems.first().title
                }
                dialog.countryAdapter.updateItems(currentItems)
                dialog.categoryAdapter.updateItems(currentItems.firstOrNull()?.categories ?: ArrayList())
                dialog.binding!!.tvSelectionCategory.text = ""
                dialog.yearReleaseAdapter.updateItems(currentItems.firstOrNull()?.yearRelease ?: ArrayList())
                dialog.binding!!.tvSelectionYearRelease.text=""
                dialog.languageAdapter.updateItems(currentItems.firstOrNull()?.languages ?: ArrayList())
                dialog.binding!!.tvSelectionLanguage.text = ""

                dialog.updateButtonStates()
            }
            2 -> {
                FilterBottomSheetDialog.Companion.toggleSection(
                    dialog.binding!!.rvCountry,
                    dialog.binding!!.lnTitle1,
                    dialog.binding!!.tvSelectionCountry,
                    dialog.binding!!.ivArrowCountry
                )
            }

            3 -> {
                FilterBottomSheetDialog.Companion.toggleSection(
                    dialog.binding!!.rvCategory,
                    dialog.binding!!.lnTitle2,
                    dialog.binding!!.tvSelectionCategory,
                    dialog.binding!!.ivArrowCategory
                )
            }

            4 -> {
                FilterBottomSheetDialog.Companion.toggleSection(
                    dialog.binding!!.rvYearRelease,
                    dialog.binding!!.lnTitle3,
                    dialog.binding!!.tvSelectionYearRelease,
                    dialog.binding!!.ivArrowYearRelease
                )
            }

            else -> {
                FilterBottomSheetDialog.Companion.toggleSection(
                    dialog.binding!!.rvLanguage,
                    dialog.binding!!.lnTitle4,
                    dialog.binding!!.tvSelectionLanguage,
                    dialog.binding!!.ivArrowLanguage
                )
            }
        }
    }
}
