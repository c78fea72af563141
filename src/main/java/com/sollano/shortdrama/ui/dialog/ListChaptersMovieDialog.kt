/*
 * Bottom sheet that lists a movie's chapters in a six-column grid, with a row of tabs that each
 * cover a block of 30 chapters. initData reads the movie, the chapter list and the current
 * position from the arguments. It sizes the adapter by the movie's total chapter count, builds one
 * tab per block and preselects the tab of the current chapter. The tabs and the grid drive each
 * other: picking a tab scrolls the grid, and scrolling the grid selects a tab. The flags
 * scrollingFromTab and autoScrollEnabled stop each side from triggering the other in a loop.
 */
package com.sollano.shortdrama.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.sollano.shortdrama.R
import com.sollano.shortdrama.data.model.ChapterModel
import com.sollano.shortdrama.data.model.MovieInfo
import com.sollano.shortdrama.databinding.DialogListChaptersMovieBinding
import com.sollano.shortdrama.databinding.ItemTabChapterBinding
import com.sollano.shortdrama.interfaces.listener.ListChaptersDialogAdapterListener
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.getSerializableArrayList
import com.sollano.shortdrama.utils.getSerializableNew
import com.sollano.shortdrama.widgets.recycler.CustomGridLayoutManager
import com.sollano.shortdrama.widgets.recycler.GridItemDecoration
import unnamed.ChapterAdapter

class ListChaptersMovieDialog : BaseBottomSheetDialogFragment() {

    /**
     * Comes from movieInfo.totalChapter, not from chapters.size. It sets both the adapter's item
     * count and the number of tabs, and stays 0 with no tabs when movieInfo is missing.
     */
    var totalChapters = 0
    var movieInfo: MovieInfo? = null
    /**
     * The tab lookup treats this as a 1-based chapter number. Chapter 30 maps to tab 0 and chapter
     * 31 to tab 1; a value of 0 also gives tab 0, because Kotlin integer division rounds -1/30 to
     * 0.
     */
    var chapterPosition = 0
    val binding by lazy { DialogListChaptersMovieBinding.inflate(layoutInflater) }
    var layoutManager: CustomGridLayoutManager? = null
    /**
     * The adapter is built on first access and takes chapters and adapterListener as they are at
     * that moment. newInstance sets adapterListener before that can happen.
     */
    val adapter by lazy { ChapterAdapter(chapters, adapterListener) }


    val chapters = arrayListOf<ChapterModel>()
    /**
     * -1 means no tab recorded yet, so the first scroll check always sees a change.
     */
    private var selectedTabIndex = -1
    private var scrollingFromTab = false
    private var autoScrollEnabled = true
    private val pageSize = 30
    var adapterListener: ListChaptersDialogAdapterListener? = null


    override fun initData(bundle: Bundle?) {
        bundle?.let {
            movieInfo = it.getSerializableNew(Constants.KEY_DATA, MovieInfo::class.java)
            // Falls back to an empty list when the key is absent.
            chapters.addAll(
                it.getSerializableArrayList(
                    Constants.KEY_TYPE,
                    ChapterModel::class.java
                ) ?: arrayListOf()
            )
            // getInt returns 0 when the key is missing.
            chapterPosition = it.getInt(Constants.KEY_INDEX)
        }

        movieInfo?.let {
            binding.tvTitle.text = it.filmName
            binding.tvDesc.text = it.filmDesc
            totalChapters = it.totalChapter
        }

        // The count follows totalChapters even when the chapters list holds fewer entries.
        adapter.setItemCount(totalChapters)
        adapter.setPlayingIndex(chapterPosition)

        //Generate tab
        for (i in 0 until totalChapters step pageSize) {
            // Example with 75 chapters: i takes the values 0, 30 and 60, giving tabs "1-30",
            // "31-60" and "61-75".
            val from = i + 1
            val to = (i + pageSize).coerceAtMost(totalChapters)
            val binding = ItemTabChapterBinding.inflate(LayoutInflater.from(activity))
            binding.tabText.text = "$from-$to"
            // Only the last tab hides its separator, since nothing follows it.
            val isLastTab =  to >= totalChapters
            binding.tabSeparator.visibility = if (isLastTab) View.GONE else View.VISIBLE
            val tab = this@ListChaptersMovieDialog.binding.tabLayout.newTab()
            tab.customView = binding.root
            this@ListChaptersMovieDialog.binding.tabLayout.addTab(tab)
        }

        //Select tab of current index
        val tabIndex = (getCurrentChapterPosition()-1) / pageSize
        // This guard skips selection when no tabs exist, for example when totalChapters is 0.
        if (tabIndex >= 0 && tabIndex < this@ListChaptersMovieDialog.binding.tabLayout.tabCount) {
            // The tab is selected and recoloured here. The listener is attached afterwards, so building
            // the tabs triggers no scroll.
            this@ListChaptersMovieDialog.binding.tabLayout.getTabAt(tabIndex)?.select()
            updateTabStyle(this@ListChaptersMovieDialog.binding.tabLayout.getTabAt(tabIndex), true)
        }

        //Add callback when select tab
        this@ListChaptersMovieDialog.binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.e("onTabSelected ${tab.position}")
                val index = tab.position
                // Grid positions are 0-based, so tab 2 scrolls to item 60, which is chapter 61.
                val targetItem = index * pageSize
                
                // Mark that we're scrolling from tab selection
                scrollingFromTab = true
                
                // Scroll so the first chapter of the tab is at the top
                if (autoScrollEnabled) {
                    layoutManager?.scrollToPositionWithOffset(targetItem,0)
                }
                
                updateTabStyle(tab, true)
                // Records the tab so the scroll listener sees no change when the grid reaches this
                // block.
                selectedTabIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                Log.e("onTabUnselected ${tab.position}")
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Redraws the grid with the new item count and playing index.
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(): View {
        // Adjust height for tablets
        if (DeviceUtils.isTablet()) {
            val screenHeight = ScreenUtils.getScreenHeight()
            // On tablets the grid takes half the screen height.
            binding.recyclerView.layoutParams?.height = (0.5f * screenHeight).toInt()
        } else {
            val widthScreen = ScreenUtils.getScreenWidth()
            // Integer division happens first: a width of 1080 gives 180 * 5 = 900 pixels.
            binding.recyclerView.layoutParams?.height = widthScreen / 6 *5;
        }

        // Option Button
        binding.btnClose.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                dismissAllowingStateLoss()
            }
        })


        // Recycler view
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                // Skip tab sync once when the scroll came from a tab selection
                if (scrollingFromTab) {
                    scrollingFromTab = false
                    return
                }
                
                // The first visible item decides which block is current.
                val index = layoutManager?.findFirstVisibleItemPosition()
                index?.let {
                    // Item 65 gives 65 / 30 = 2, the "61-75" tab.
                    val newTabIndex = (it / pageSize)
                    if (newTabIndex != selectedTabIndex && newTabIndex >= 0 && 
                        newTabIndex < binding.tabLayout.tabCount) {
                        selectedTabIndex = newTabIndex
                        
                        // Keep the tab listener from scrolling the list while the tab is selected here
                        autoScrollEnabled = false
                        binding.tabLayout.getTabAt(selectedTabIndex)?.select()
                        autoScrollEnabled = true
                    }
                }
            }
        })
        layoutManager = CustomGridLayoutManager(activity, 6)
        // The binding is created once and reused, so both guards keep a repeated initView from
        // replacing the manager or stacking decorations.
        if (binding.recyclerView.getLayoutManager() == null) {
            binding.recyclerView.setLayoutManager(layoutManager)
        }
        binding.recyclerView.setHasFixedSize(true)
        if (binding.recyclerView.getItemDecorationCount() <= 0) {
            // Six columns to match the grid's span count, with 10dp spacing.
            binding.recyclerView.addItemDecoration(GridItemDecoration(6, SizeUtils.dp2px(10f), true))
        }
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun setHeightDialog() {
        try {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                // Opens fully expanded, and the sheet cannot be swiped away.
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Binds the tab's custom view to reach its text; a tab without a custom view is left
        // unchanged.
        val binding = tab?.customView?.let { ItemTabChapterBinding.bind(it) }
        val textView = binding?.tabText
        if (isSelected) {
            // requireContext throws if the fragment is no longer attached.
            textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        } else {
            textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    companion object {
        /**
         * The listener is set as a field, not placed in the bundle, so it is not part of the
         * arguments used to recreate the fragment.
         */
        fun newInstance(
            movieInfo: MovieInfo,
            chapters: ArrayList<ChapterModel>,
            currentPosition: Int,
            listener: ListChaptersDialogAdapterListener?
        ): ListChaptersMovieDialog {
            val args = Bundle()
            args.putSerializable(Constants.KEY_DATA, movieInfo)
            args.putSerializable(Constants.KEY_TYPE, chapters)
            args.putInt(Constants.KEY_INDEX, currentPosition)

            val fragment = ListChaptersMovieDialog().apply {
                arguments = args
                adapterListener = listener
            }
            return fragment
        }
    }

    fun getCurrentChapterPosition(): Int {
        return chapterPosition
    }

    /**
     * Updates the grid's playing highlight only; the selected tab stays as it was.
     */
    fun updateCurrentChapter(index: Int) {
        chapterPosition = index
        adapter.setPlayingIndex(index)
        adapter.notifyDataSetChanged()
    }
}
