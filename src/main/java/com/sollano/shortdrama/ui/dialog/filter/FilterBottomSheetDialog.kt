/*
 * Shows a bottom sheet where the user picks one country, then categories, release years and a
 * language within it, and passes the picks back through onFilterApply. initData takes the library
 * list from the cache on App or loads it with RetrofitInstance.getLibrary, and both paths end in
 * bindLibraryData. bindLibraryData turns the list into DTOs, marks the earlier picks and fills the
 * four adapters from the chosen country. initView sets up the four Flexbox lists, the apply and
 * reset buttons and the collapsible section headers. The isSelected flags in the adapters'
 * allItems are the selection state, and updateButtonStates, the apply handler and the reset
 * handler all read or write them.
 */
package com.sollano.shortdrama.ui.dialog.filter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sollano.shortdrama.App
import com.sollano.shortdrama.R
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.api.RetrofitInstance
import com.sollano.shortdrama.data.model.CommonException
import com.sollano.shortdrama.data.model.LibraryModel
import com.sollano.shortdrama.data.model.LibraryModelDto
import com.sollano.shortdrama.data.model.toDto
import com.sollano.shortdrama.databinding.DialogBottomSheetFilterBinding
import com.sollano.shortdrama.interfaces.listener.CallbackApiListener
import com.sollano.shortdrama.ui.dialog.BaseBottomSheetDialogFragment
import com.sollano.shortdrama.ui.dialog.filter.adapter.CategoryFilterAdapter
import com.sollano.shortdrama.ui.dialog.filter.adapter.CountryFilterAdapter
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.FlexboxSpacingItemDecoration
import unnamed.FilterAdapterFactory

/**
 * The constructor arguments are the earlier picks, in the formats the apply button produces:
 * filmTypeSelected is a country id, categorySelected is comma-joined category ids,
 * yearReleasesSelected is comma-joined year titles and languagesSelected is a language code. The
 * lint suppression covers the whole-list notifyDataSetChanged calls in the reset handler.
 */
@SuppressLint("NotifyDataSetChanged")
class FilterBottomSheetDialog(
    private val filmTypeSelected: String? = null,
    private val categorySelected: String? = null,
    private val yearReleasesSelected: String? = null,
    private val languagesSelected: String? = null,
    val onFilterApply: (type: String?, category: String?, yearRelease: String?, language: String?) -> Unit = { _, _, _, _ -> }
) : BaseBottomSheetDialogFragment() {

    /**
     * The framework rebuilds a restored sheet with the no-argument constructor, which has lost the
     * earlier picks and the callback, so that sheet closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismissAllowingStateLoss does not throw when the host's state has already been saved,
        // which can happen during a restore.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    // The adapters and their selection actions come from FilterAdapterFactory.
    val countryAdapter by lazy { FilterAdapterFactory(this, 0)() as CountryFilterAdapter }
    val categoryAdapter by lazy { FilterAdapterFactory(this, 1)() as CategoryFilterAdapter }
    // The year and language adapters are also cast to CategoryFilterAdapter. If the factory
    // returns another type, the cast throws ClassCastException the first time the lazy property is
    // read.
    val yearReleaseAdapter by lazy { FilterAdapterFactory(this, 2)() as CategoryFilterAdapter }
    val languageAdapter by lazy { FilterAdapterFactory(this, 3)() as CategoryFilterAdapter }

    // Holds every country from the library as a DTO, not only the selected one. It is cleared and
    // refilled on each bindLibraryData, and this same list is what countryAdapter shows.
    val selectedItems = arrayListOf<LibraryModelDto>()

    // Set in initView and cleared in onDestroyView. Every use is null-safe, so a bind while no
    // view exists only skips the view updates.
    var binding: DialogBottomSheetFilterBinding? = null
    override fun initData(arguments: Bundle?) {
        val data = App.instance.dataFilter
        // Cached filter data is shown right away and only reloaded once it is stale
        if (!data.isNullOrEmpty()) {
            bindLibraryData(data)
            // MAX_TIME_RELOAD_LIBRARY is 1,800,000 ms. Data loaded 10 minutes ago (600,000 ms)
            // returns here. After 40 minutes the code falls through to a reload, so
            // bindLibraryData runs twice: once with the cache and once with the fresh response.
            if (System.currentTimeMillis() - App.instance.lastTimeLoadLibraryFilter <= MAX_TIME_RELOAD_LIBRARY) {
                return
            }
        }
        // Also reached when the cache is null or empty. In that case nothing is bound until the
        // request succeeds.
        loadLibraryData()
    }

    private fun loadLibraryData() {
        RetrofitInstance.getLibrary(object : CallbackApiListener<ArrayList<LibraryModel>> {
            override fun onLoading() {}

            override fun onLoadedSuccess(response: ArrayList<LibraryModel>) {
                // The cache and its timestamp are updated before binding, so the next sheet opened
                // within the reload window skips the network.
                App.instance.dataFilter = response
                App.instance.lastTimeLoadLibraryFilter = System.currentTimeMillis()
                bindLibraryData(response)
            }

            override fun onLoadedNoInfo() {
                // Clearing the cache makes the next open go straight to the network. The current
                // views keep whatever was bound before.
                App.instance.dataFilter = null
            }

            override fun onLoadedNoNetwork() {
                super.onLoadedNoNetwork()
            }

            // Failures, no-network and loading leave both the cache and the views untouched.
            override fun onLoadedFailure(error: CommonException) {
            }

        })
    }

    override fun initView(): View? {
        binding = DialogBottomSheetFilterBinding.inflate(layoutInflater)
        // A 6 dp gap in pixels, for example 18 px at density 3. It is used for both spacing
        // arguments of every list.
        val space = SizeUtils.dp2px(6f)
        binding?.let { binding ->
            binding.rvCountry.apply {
                // The layout manager and the decoration are added only when missing, so each list
                // ends up with one of each and the spacing does not stack.
                if (layoutManager == null) {
                    layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.FLEX_START
                    }
                }
                adapter = countryAdapter
                if (itemDecorationCount <= 0) {
                    addItemDecoration(FlexboxSpacingItemDecoration(space, space))
                }
            }

            binding.rvCategory.apply {
                if (layoutManager == null) {
                    layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.FLEX_START
                    }
                }
                adapter = categoryAdapter
                if (itemDecorationCount <= 0) {
                    addItemDecoration(FlexboxSpacingItemDecoration(space, space))
                }
            }

            binding.rvYearRelease.apply {
                if (layoutManager == null) {
                    layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.FLEX_START
                    }
                }
                adapter = yearReleaseAdapter
                if (itemDecorationCount <= 0) {
                    addItemDecoration(FlexboxSpacingItemDecoration(space, space))
                }
            }

            binding.rvLanguage.apply {
                if (layoutManager == null) {
                    layoutManager = FlexboxLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.FLEX_START
                    }
                }
                adapter = languageAdapter
                if (itemDecorationCount <= 0) {
                    addItemDecoration(FlexboxSpacingItemDecoration(space, space))
                }
            }

            binding.btnApply.setOnClickListener {
                // Example: country id 5, categories 3 and 7, years "2023" and "2024", and language
                // "en" give ("5", "3,7", "2023,2024", "en"). If no category or year is picked,
                // those arguments are empty strings, not null. If no country or language is
                // picked, those arguments are null.
                onFilterApply(
                    countryAdapter.allItems.firstOrNull { it.isSelected }?.id?.toString(),
                    categoryAdapter.allItems.filter { it.isSelected }.joinToString(",") { it.id.toString() },
                    yearReleaseAdapter.allItems.filter { it.isSelected }.joinToString(",") { it.title.toString() },
                    languageAdapter.allItems.firstOrNull { it.isSelected }?.code
                )
                // The callback runs before the sheet closes.
                dismiss()
            }
            binding.btnReset.setOnClickListener {
                // Country selections are kept. With only a country left, updateButtonStates then
                // disables both buttons until another pick is made.
                categoryAdapter.allItems.forEach { it.isSelected = false }
                yearReleaseAdapter.allItems.forEach { it.isSelected = false }
                languageAdapter.allItems.forEach { it.isSelected = false }
                categoryAdapter.notifyDataSetChanged()
                yearReleaseAdapter.notifyDataSetChanged()
                languageAdapter.notifyDataSetChanged()
                binding.tvSelectionCategory.text = ""
                binding.tvSelectionYearRelease.text = ""
                binding.tvSelectionLanguage.text = ""
                updateButtonStates()
            }

            // Each header opens or closes its own list.
            binding.lnTitle1.setOnClickListener {
                toggleSection(binding.rvCountry, binding.lnTitle1, binding.tvSelectionCountry, binding.ivArrowCountry)
            }
            binding.lnTitle2.setOnClickListener {
                toggleSection(binding.rvCategory, binding.lnTitle2, binding.tvSelectionCategory, binding.ivArrowCategory)
            }
            binding.lnTitle3.setOnClickListener {
                toggleSection(binding.rvYearRelease, binding.lnTitle3, binding.tvSelectionYearRelease, binding.ivArrowYearRelease)
            }
            binding.lnTitle4.setOnClickListener {
                toggleSection(binding.rvLanguage, binding.lnTitle4, binding.tvSelectionLanguage, binding.ivArrowLanguage)
            }
            // Remote config flags decide whether the language and year headers are shown.
            if (!ConfigBusiness.instance.isEnableFilterLanguage) binding.lnTitle4.gone() else binding.lnTitle4.visible()
            if (!ConfigBusiness.instance.isEnableFilterYear) binding.lnTitle3.gone() else binding.lnTitle3.visible()
            return binding.root
        }
        return null
    }

    // Converts the raw library, restores the constructor picks inside the matching country, sets
    // the header summary texts and fills all four adapters. The isSelected flags are set on the
    // DTOs before they reach the adapters, so the adapters show the restored picks.
    private fun bindLibraryData(data: ArrayList<LibraryModel>) {
        selectedItems.apply {
            clear()
            addAll(data.toDto())
        }
        val selectedCountryInfo: LibraryModelDto? =
            selectedItems.firstOrNull { info -> info.id.toString() == filmTypeSelected }

        if (selectedCountryInfo != null) {
            selectedCountryInfo?.isSelected = true
            binding?.tvSelectionCountry?.text = selectedCountryInfo?.title

            languagesSelected?.let {
                // A language is restored only if the chosen country lists it. The first language
                // with that code is used.
                selectedCountryInfo?.languages?.firstOrNull { it.code == languagesSelected }
                    ?.let { languages ->
                        languages.isSelected = true
                        binding?.tvSelectionLanguage?.text = languages.title
                    }
            }

            // Ids not found in the country are skipped. The summary text is reset on every loop
            // pass, so it ends up showing the last result: for "3,7" with both found,
            // countCategory is 2 and the text is the items_selected string with 2; with only 3
            // found, it is that category's title.
            var countCategory = 0
            categorySelected?.split(",")?.let {
                var categoryTitle: String? = ""
                it.forEach { idSelected ->
                    selectedCountryInfo?.categories?.firstOrNull { cate -> cate.id.toString() == idSelected }
                        ?.let { cate ->
                            cate.isSelected = true
                            countCategory++
                            categoryTitle = cate.title
                        }
                    binding?.tvSelectionCategory?.text = when (countCategory) {
                        0 -> ""
                        1 -> categoryTitle ?: ""
                        else -> App.instance.getString(R.string.items_selected, countCategory)
                    }
                }
            }

            // Years are matched by title, which is the same format the apply button sends.
            var countYearRelease = 0
            yearReleasesSelected?.split(",")?.let {
                var yearTitle: String? = ""
                it.forEach { idSelected ->
                    selectedCountryInfo?.yearRelease?.firstOrNull { year -> year.title.toString() == idSelected }
                        ?.let { year ->
                            year.isSelected = true
                            countYearRelease++
                            yearTitle = year.title
                        }
                    binding?.tvSelectionYearRelease?.text = when (countYearRelease) {
                        0 -> ""
                        1 -> yearTitle ?: ""
                        else -> App.instance.getString(R.string.items_selected, countYearRelease)
                    }
                }
            }
        } else {
            // Without a known earlier country, the first country is selected and no category, year
            // or language is restored. An empty library selects nothing.
            selectedItems.firstOrNull()?.apply {
                isSelected = true
                binding?.tvSelectionCountry?.text = title
            }
        }
        countryAdapter.updateItems(selectedItems)
        // The lists shown are the selected country's, where the picks above were restored.
        categoryAdapter.updateItems((selectedCountryInfo ?: selectedItems.firstOrNull())?.categories ?: arrayListOf())
        // With an empty library, each list becomes an empty ArrayList.
        yearReleaseAdapter.updateItems((selectedCountryInfo ?: selectedItems.firstOrNull())?.yearRelease ?: arrayListOf())
        languageAdapter.updateItems((selectedCountryInfo ?: selectedItems.firstOrNull())?.languages ?: arrayListOf())
        // The country section opens with the same colours and arrow state that toggleSection uses
        // for an open section.
        binding?.rvCountry?.visible()
        binding?.lnTitle1?.setBackgroundColor(ContextCompat.getColor(App.instance, R.color.color_0D999999))
        binding?.ivArrowCountry?.isSelected = true
        binding?.tvSelectionCountry?.setTextColor(ContextCompat.getColor(App.instance, R.color.color_FF6164))
        // Recomputed after restoring, so a restored country plus one other pick enables the
        // buttons at once.
        updateButtonStates()
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment does not keep the destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun setHeightDialog() {
        try {
            // If any lookup fails, the method returns early and the default sheet height stays.
            val dialog = dialog as? BottomSheetDialog ?: return
            val bottomSheet = dialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet) ?: return
            val behavior = BottomSheetBehavior.from(bottomSheet)

            // Uses the full display height, for example 2400 px × 0.75 = 1800 px.
            val heightPx = (Resources.getSystem().displayMetrics.heightPixels * MAX_HEIGHT_DIALOG_RATIO).toInt()
            bottomSheet.layoutParams.height = heightPx
            behavior.isFitToContents = false
            // peekHeight and maxHeight are both set to the full sheet height, and the sheet is
            // collapsed, not draggable and not hideable. Together these keep it at that one
            // height.
            behavior.peekHeight = heightPx
            behavior.maxHeight = heightPx
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            behavior.isDraggable = false
            behavior.isHideable = false
            behavior.skipCollapsed = true
        } catch (e: Exception) {
            // Any error is only printed, and the sheet is still shown.
            e.printStackTrace()
        }
    }

    fun updateButtonStates() {
        val hasCountrySelected = countryAdapter.allItems.any { it.isSelected }
        val hasOtherSelected = categoryAdapter.allItems.any { it.isSelected } ||
                yearReleaseAdapter.allItems.any { it.isSelected } ||
                languageAdapter.allItems.any { it.isSelected }
        
        // Examples: a country alone gives false, and a country plus one year gives true. Both
        // buttons always share one enabled state.
        val shouldEnableButtons = hasCountrySelected && hasOtherSelected
        
        binding?.btnApply?.isEnabled = shouldEnableButtons
        binding?.btnReset?.isEnabled = shouldEnableButtons
        
        // Update button colors for the enabled or disabled state
        if (shouldEnableButtons) {
            binding?.btnApply?.setTextColor(ContextCompat.getColor(App.instance, R.color.white))
            binding?.btnReset?.setTextColor(ContextCompat.getColor(App.instance, R.color.white))
        } else {
            binding?.btnApply?.setTextColor(ContextCompat.getColor(App.instance, R.color.color_ABABAB))
            binding?.btnReset?.setTextColor(ContextCompat.getColor(App.instance, R.color.color_666666))
        }
    }

    companion object {
        /**
         * 30 minutes: 30 × 60 × 1000 = 1,800,000 ms.
         */
        private const val MAX_TIME_RELOAD_LIBRARY = 30 * 60 * 1000L
        /**
         * Share of the screen height that the sheet takes up.
         */
        private const val MAX_HEIGHT_DIALOG_RATIO = 0.75

        /**
         * Decides by the list's current visibility. GONE opens the section with a highlighted
         * header, a selected arrow and red summary text. VISIBLE or INVISIBLE collapses it to GONE
         * with a transparent header and grey text.
         */
        fun toggleSection(rvList: RecyclerView, rlHeader: LinearLayout, tvHeader: TextView, ivArrow: ImageView) {
            if (rvList.visibility == View.GONE) {
                rvList.visible()
                rlHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.color_0D999999
                    )
                )
                ivArrow.isSelected = true
                tvHeader.setTextColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.color_FF6164
                    )
                )
            } else {
                rvList.gone()
                rlHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        App.instance,
                        R.color.transparent
                    )
                )
                ivArrow.isSelected = false
                tvHeader.setTextColor(ContextCompat.getColor(App.instance, R.color.color_A6A6A6))
            }
        }
    }
}
