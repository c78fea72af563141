/*
 * Shows a two-column staggered grid of movies that match film type, category, release year and
 * language filters, and lets the user change those filters from a bottom sheet. start packs the
 * four values into intent extras. initData copies them into FilterViewModel, registers this
 * activity as its RecyclerNavigator and starts the first load. The view model then drives the
 * screen two ways: LiveData carries the movie list and the active-filter count, and navigator
 * callbacks switch between loading, content, empty, error and load-more states. Scroll and
 * pull-to-refresh events go straight to listeners owned by the view model.
 */
package com.sollano.shortdrama.ui.search.filter

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.ActivityFilterBinding
import com.sollano.shortdrama.interfaces.listener.RecyclerNavigator
import com.sollano.shortdrama.ui.base.BaseActivity
import com.sollano.shortdrama.ui.dialog.filter.FilterBottomSheetDialog
import com.sollano.shortdrama.ui.search.filter.adapter.FilterMovieAdapter
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.StaggeredSpacingItemDecoration
import unnamed.CursorBinderFunction

/**
 * Màn hình kết quả lọc phim.
 */
class FilterActivity : BaseActivity<ActivityFilterBinding, FilterViewModel>(), RecyclerNavigator {

    lateinit var movieAdapter: FilterMovieAdapter

    /**
     * Built on the first filter tap from the filter values current at that moment, then reused.
     * Later values are never passed to its constructor again.
     */
    lateinit var filterDialog: FilterBottomSheetDialog

    companion object {

        fun start(
            context: Context,
            filmType: String?,
            cateId: String?,
            yearRelease: String?,
            language: String?
        ) {
            val intent = Intent(context, FilterActivity::class.java)
            // Each key must match the one read back in initData. The release year travels under
            // extra_language_code and is read back from that same key.
            intent.putExtra("extra_film_type", filmType)
            intent.putExtra("extra_cate_id", cateId)
            intent.putExtra("extra_language_code", yearRelease)
            intent.putExtra("extra_language", language)
            context.startActivity(intent)
        }
    }

    override fun setTheme() {
        setTransparentStatusBar()
    }

    override fun initViewBinding(): ActivityFilterBinding {
        return ActivityFilterBinding.inflate(layoutInflater)
    }

    override fun initData(intent: Intent?, isNewIntent: Boolean) {
        super.initData(intent, isNewIntent)
        // A missing extra leaves the field null, and countActiveFilters counts a null value as
        // zero.
        viewModel.filmType = intent?.getStringExtra("extra_film_type")
        viewModel.cateId = intent?.getStringExtra("extra_cate_id")
        viewModel.yearRelease = intent?.getStringExtra("extra_language_code")
        viewModel.language = intent?.getStringExtra("extra_language")
        // Set before the load calls below, because filterLibrary reports progress through
        // navigator with safe calls and drops those reports while it is null.
        viewModel.navigator = this
        viewModel.countActiveFilters()
        viewModel.autoOffRefresh()
        viewModel.onRefreshData()
    }

    override fun initView() {
        movieAdapter = FilterMovieAdapter { openPlayerMovie(it, Constants.LogView.Source.Search) }
        binding.rvMovies.apply {
            // These guards stop a second initView call from replacing an existing layout manager
            // or stacking another spacing decoration.
            if (layoutManager == null) layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setHasFixedSize(true)
            if (itemDecorationCount <= 0)
                // The 8 dp gap is converted to pixels for the current screen density.
                addItemDecoration(StaggeredSpacingItemDecoration(SizeUtils.dp2px(8f)))
            adapter = movieAdapter
            addOnScrollListener(viewModel.onScrollListener)
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.btnFilter.setOnClickListener { showFilterDialog() }
        binding.swipeRefresh.setOnRefreshListener(viewModel.onRefreshListener)

        viewModel.data.observe(this) {
            // The view model emits the same ArrayList instance on every page, so each emission
            // hands the adapter a separate copy.
            movieAdapter.submitList(it?.toMutableList())
        }
        viewModel.filterCountLiveData.observe(this) {
            setupFilterButton(it)
        }
    }

    private fun showFilterDialog() {
        // Created once and reused on every later open. Applying sets the view model's filters,
        // reloads and recounts them (CursorBinderFunction kind 0).
        if (!::filterDialog.isInitialized) {
            filterDialog = FilterBottomSheetDialog(
                viewModel.filmType, viewModel.cateId, viewModel.yearRelease, viewModel.language
            ) { filmType, cateId, yearRelease, language ->
                CursorBinderFunction(this, 0)(filmType, cateId, yearRelease, language)
            }
        }
        // Reusing the instance means its state carries over between opens.
        filterDialog.show(supportFragmentManager, "filter_dialog")
    }

    private fun setupFilterButton(activeCount: Int) {
        // With a count of 3 the label is the filter title, a space, then the formatted count text.
        // With 0 only the title shows.
        val parts = mutableListOf<String>()
        parts.add(getString(R.string.filter_title))
        if (activeCount > 0) {
            parts.add(getString(R.string.filter_count_active, activeCount))
        }

        binding.tvFilterCount.text = parts.joinToString(" ")
    }

    private fun loadMovies() {
        viewModel.onLoadMoreData()
    }

    override fun loadBegin() {
        // The full-screen loader appears only for a first page that was not started by
        // pull-to-refresh. Otherwise the swipe spinner or the load-more footer shows progress.
        if (!binding.swipeRefresh.isRefreshing && viewModel.isFirstPage()) binding.multiStatusView.showLoading()
    }

    override fun loadFinished() {
        binding.layoutLoadMore.gone()
        // Load-more triggers this too, so the footer is hidden first.
        binding.multiStatusView.showContent()
    }

    override fun loadEmpty() {
        binding.layoutLoadMore.gone()
        // Empty and error states replace the grid only on the first page. On later pages the items
        // already shown stay and only the footer hides.
        if (viewModel.isFirstPage()) binding.multiStatusView.showEmpty()
    }

    override fun loadError() {
        binding.layoutLoadMore.gone()
        if (viewModel.isFirstPage()) binding.multiStatusView.showErrorOrNoNetwork()
    }

    override fun showLoadMore() {
        binding.layoutLoadMore.visible()
    }

    override fun retryLoadData() {
        // loadData returns at once while a request is still running, so repeated retry taps start
        // at most one request.
        viewModel.loadData()
    }

    override fun autoOffWipeRefresh() {
        // The spinner is hidden 800 ms later on the UI thread, so this can be called from any
        // thread.
        ThreadUtils.runOnUiThreadDelayed({
            binding.swipeRefresh.isRefreshing = false
        }, 800)
    }
}
