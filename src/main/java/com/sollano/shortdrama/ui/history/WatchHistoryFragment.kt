/*
 * Shows the user's watch history as a paged list, lets the user pick entries in a select mode and
 * delete them, toggles each entry's saved state, and hosts a banner ad. Rows flow from the view
 * model's data LiveData into updateState and loadData, which replace the adapter rows, refresh the
 * select icon and store the first row as the last watched movie in the "user" preferences. The
 * view model reports back through the navigator callbacks (loadBegin, loadEmpty,
 * removeItemsSuccess, addOrRemoveFromMyList and others) to drive the status view and the row
 * holders. Select mode is state shared by historyAdapter.isSelectMode, each model's isSelect flag
 * and selectedItems, and it turns off pull-to-refresh and the paging scroll listener until it
 * ends. Under MainActivity the select and remove controls are handed to the activity; otherwise
 * the fragment animates its own bars.
 */
package com.sollano.shortdrama.ui.history

import android.graphics.Color
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.gms.ads.AdView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsCommon
import com.sollano.shortdrama.ads.BannerAdsListener
import com.sollano.shortdrama.ads.MaxBannerHelper
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.MovieDetailModel
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.databinding.FragmentWatchHistoryBinding
import com.sollano.shortdrama.databinding.LayoutEmptyCommonBinding
import com.sollano.shortdrama.interfaces.eventBus.UpdateLastWatchedEvent
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.WatchHistoryNavigator
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.BaseSelectModeFragment
import com.sollano.shortdrama.ui.dialog.ConfirmDialog
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.translateHide
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomLinearLayoutManager
import com.sollano.shortdrama.widgets.recycler.LinearItemDecoration
import org.greenrobot.eventbus.EventBus
import android.view.View
import unnamed.WatchHistoryFragmentAction

class WatchHistoryFragment :
    BaseSelectModeFragment<FragmentWatchHistoryBinding, WatchHistoryViewModel>(),
    WatchHistoryAdapter.MyHistoryAdapterListener, WatchHistoryNavigator {
    /**
     * The adapter gets this fragment as its listener, so row taps come back to onClickItem and
     * clickAddToList.
     */
    val historyAdapter: WatchHistoryAdapter by lazy {
        WatchHistoryAdapter(this)
    }

    /**
     * The JVM name keeps this function from clashing with the getter the property already
     * generates; Kotlin callers still write getHistoryAdapter().
     */
    @JvmName("historyAdapterCall")
    fun getHistoryAdapter() = historyAdapter

    /**
     * Gives the base select-mode class the live row count from the adapter.
     */
    override fun getItemCount(): Int {
        return historyAdapter.itemCount
    }

    /**
     * Holds the rows picked in select mode. It must stay in step with each model's isSelect flag,
     * so every path that changes one (onClickItem, clickSelectAll, cancelSelectMode,
     * removeItemsSuccess) changes the other.
     */
    val selectedItems: MutableList<MyListModel> by lazy { mutableListOf<MyListModel>() }

    @JvmName("selectedItemsCall")
    fun getSelectedItems() = selectedItems
    val bannerHelper: MaxBannerHelper by lazy { MaxBannerHelper() }

    /**
     * Holds the VIP state the banner was last set up for; onResume compares it with the current
     * state to decide whether to rebuild the banner.
     */
    var adInitVip = false

    /**
     * Set by either onAdShow callback and cleared on teardown; when true, onResume only resumes
     * the existing banner.
     */
    var adShown = false

    var firstLoad = true

    override fun initViewBinding(): FragmentWatchHistoryBinding {
        return FragmentWatchHistoryBinding.inflate(layoutInflater)
    }

    /**
     * The empty view is built once and registered with showEmpty(..., false), so the later bare
     * showEmpty() calls reuse it.
     */
    override fun initView() {
        val emptyView = LayoutEmptyCommonBinding.inflate(
            layoutInflater, binding.multiStatusView, false)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        emptyView.icEmpty.setImageResource(R.drawable.ic_empty_history)
        emptyView.tvEmpty.setText(R.string.seem_can_not_any_history)

        binding.multiStatusView.showEmpty(emptyView.root, layoutParams, false)
        binding.multiStatusView.showLoading()

        // Set before any load starts, so the view model's callbacks reach this fragment from the
        // first request on.
        viewModel.navigator = this

        binding.recyclerView.apply {
            layoutManager =
                CustomLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@WatchHistoryFragment.historyAdapter
            addItemDecoration(LinearItemDecoration(SizeUtils.dp2px(16f)))
            // The view model's scroll listener drives paging; gotoSelectMode removes it and
            // cancelSelectMode or removeItemsSuccess adds it back.
            addOnScrollListener(viewModel.onScrollListener)
            // With no item animator, rows updated in place through notifyItemChanged redraw
            // without change animations.
            itemAnimator = null
            isNestedScrollingEnabled = true
        }
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.data.observe(viewLifecycleOwner, ::updateState)
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefresh.setOnRefreshListener(viewModel.onRefreshListener)
        binding.multiStatusView.setOnRetryClickListener {
            binding.multiStatusView.showLoading()
            viewModel.loadData()
        }

        binding.btnSelect.setOnClickListener { gotoSelectMode() }
        binding.btnCancel.setOnClickListener { cancelSelectMode() }
        binding.btnSelectAll.setOnClickListener { clickSelectAll() }
        binding.btnRemove.setOnClickListener {
            removeItem()
        }
    }

    /**
     * The view model publishes every row loaded so far, and drives the status view through the
     * navigator, so each emission replaces the rows.
     */
    private fun updateState(it: ArrayList<MyListModel>?) {
        // A null emission is ignored and leaves the current rows in place.
        if (it == null) return
        // The refresh spinner is stopped only when the first page arrives.
        if (viewModel.isFirstPage()) {
            binding.swipeRefresh.isRefreshing = false
        }
        loadData(it, true)
    }

    /**
     * With isCreateNew the list is replaced, and an empty or null list clears the adapter.
     * Otherwise rows are appended, and an empty batch calls showNoLoadMore and returns before the
     * counter and preference updates.
     */
    private fun loadData(movies: List<MyListModel>?, isCreateNew: Boolean) {
        if (isCreateNew) {
            if (CollectionUtils.isNotEmpty(movies)) {
                historyAdapter.updateItems(movies)
            } else {
                historyAdapter.updateItems(null)
            }
        } else {
            if (!CollectionUtils.isNotEmpty(movies)) {
                showNoLoadMore()
                return
            }
            historyAdapter.addMoreItems(movies)
        }

        // The select icon is active only when rows exist: 3 rows give a white icon, 0 rows give
        // grey.
        fakeItemCount = historyAdapter.itemCount
        if (activity is MainActivity) {
            (activity as MainActivity).enableIconSelect(fakeItemCount > 0)
        } else {
            binding.btnSelect.setColorFilter(if (fakeItemCount > 0) Color.WHITE else  Color.parseColor("#999999"))
        }
        // The first history entry is kept as the last watched movie
        if (CollectionUtils.isNotEmpty(historyAdapter.allItems)) {
            // Only filmInfo and chapterStart are copied into a MovieDetailModel and stored as
            // JSON, so an empty list deletes the key rather than leaving an old movie behind.
            val first = historyAdapter.allItems[0]
            val model = MovieDetailModel()
            model.filmInfo = first.filmInfo
            model.chapterStart = first.chapterStart
            SPUtils.getInstance("user").put("last_movie_watched", GsonUtils.toJson(model))
        } else {
            SPUtils.getInstance("user").remove("last_movie_watched")
        }
    }

    /**
     * isProcessing blocks repeat taps while a request is pending, and the success or failure
     * callback clears it. A saved film is removed, and anything else, including a null filmInfo,
     * is added.
     */
    override fun clickAddToList(
        holder: WatchHistoryAdapter.WatchHistoryViewHolder, model: MyListModel) {
        if (model.isProcessing) return
        model.isProcessing = true
        holder.updateStateProgress(true)
        val isSave = model.filmInfo?.isSaved
        if (isSave == true) {
            viewModel.removeItemMyList(model)
        } else {
            viewModel.addItemMyList(model)
        }
    }

    override fun addOrRemoveFromMyList(item: MyListModel) {
        // Toggle the saved flag: 1 becomes 0, anything else becomes 1
        item.filmInfo?.isSave = if (item.filmInfo?.isSave == 1) 0 else 1
        item.isProcessing = false
        // Only the first row with the same filmId is updated. A holder on screen is refreshed
        // directly; an off-screen row is marked changed so it rebinds when scrolled into view.
        for ((index, oldModel) in historyAdapter.allItems.withIndex()) {
            val model = oldModel as? MyListModel
            if (item.filmInfo?.filmId == model?.filmInfo?.filmId) {
                val viewHolder =
                    binding.recyclerView.findViewHolderForAdapterPosition(index)
                if (viewHolder != null) {
                    val holder: WatchHistoryAdapter.WatchHistoryViewHolder =
                        viewHolder as WatchHistoryAdapter.WatchHistoryViewHolder
                    holder.updateStateMyList(item.filmInfo?.isSaved)
                    holder.updateStateProgress(false)
                } else historyAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * On failure the saved flag is left as it was; only the spinner and isProcessing are reset so
     * the user can tap again.
     */
    override fun addOrRemoveFromMyListFailure(item: MyListModel) {
        item.isProcessing = false
        for ((index, oldModel) in historyAdapter.allItems.withIndex()) {
            val model = oldModel as? MyListModel
            if (item.filmInfo?.filmId == model?.filmInfo?.filmId) {
                val viewHolder =
                    binding.recyclerView.findViewHolderForAdapterPosition(index)
                if (viewHolder != null) {
                    val holder: WatchHistoryAdapter.WatchHistoryViewHolder =
                        viewHolder as WatchHistoryAdapter.WatchHistoryViewHolder
                    holder.updateStateProgress(false)
                } else historyAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * The full-screen loading state appears only when the list is empty, so a refresh keeps the
     * current rows visible.
     */
    override fun loadBegin() {
        if (historyAdapter.itemCount == 0) {
            binding.multiStatusView.showLoading()
        }
    }

    override fun loadFinished() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showContent()
    }

    override fun loadError() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showErrorOrNoNetwork()
    }

    /**
     * An empty page shows the empty state only when no rows are loaded, so an empty later page
     * keeps the rows already shown.
     */
    override fun loadEmpty() {
        binding.layoutLoadMore.gone()
        if (historyAdapter.itemCount == 0) {
            binding.multiStatusView.showEmpty()
        }
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Refused while a load is running, so a selection is never made over a list that is about to
     * change.
     */
    override fun gotoSelectMode() {
        if (viewModel.isLoading) return
        historyAdapter.isSelectMode = true
        if (activity is MainActivity) {
            (activity as MainActivity).apply {
                gotoSelectMode()
                enableRemove(selectedItems.isNotEmpty())
            }
        } else {
            binding.btnRemove.isEnabled = selectedItems.isNotEmpty()
            // Each bar is moved off screen by its own height, then translateHide(0, false) brings
            // it back to 0, so the remove bar slides up from below and the select bar slides down
            // from above.
            binding.layoutRemove.translationY = binding.layoutRemove.height.toFloat()
            binding.layoutRemove.visible()
            binding.layoutRemove.translateHide(0, false)

            binding.layoutSelect.translationY = -binding.layoutSelect.height.toFloat()
            binding.layoutSelect.visible()
            binding.layoutSelect.translateHide(0, false)
        }
        // Every row rebinds so it can show its select state.
        historyAdapter.notifyDataSetChanged()

        // Refresh and paging are paused so the list stays fixed while the user selects.
        binding.swipeRefresh.isEnabled = false
        binding.recyclerView.removeOnScrollListener(viewModel.onScrollListener)
    }

    /**
     * Returns the new select-all state. With 5 of 5 rows picked, everything is cleared and it
     * returns false; with 3 of 5, all rows are marked, selectedItems is refilled with all 5 and it
     * returns true. Clearing before addAll keeps duplicates out, and an empty list returns false
     * without changes.
     */
    override fun clickSelectAll(): Boolean {
        if (historyAdapter.itemCount == 0) return false
        val isSelectAll: Boolean
        if (selectedItems.size == historyAdapter.itemCount) {
            isSelectAll = false
            selectedItems.clear()
            historyAdapter.allItems.forEach {
                val model = it as? MyListModel
                model?.isSelect = false
            }
        } else {
            isSelectAll = true
            historyAdapter.allItems.forEach {
                val model = it as? MyListModel
                model?.isSelect = true
            }
            selectedItems.clear()
            selectedItems.addAll(historyAdapter.allItems)
        }

        if (activity is MainActivity) {
            (activity as MainActivity).enableRemove(selectedItems.isNotEmpty())
        } else {
            binding.btnRemove.isEnabled = selectedItems.isNotEmpty()
        }
        historyAdapter.notifyDataSetChanged()
        return isSelectAll
    }

    /**
     * In select mode a tap toggles the row; otherwise it opens the player with History as the
     * source.
     */
    override fun onClickItem(holder: RecyclerView.ViewHolder, model: MyListModel) {
        if (historyAdapter.isSelectMode) {
            model.isSelect = !model.isSelect
            Log.d(TAG, "onClickItem isSelectMode: ${model.isSelect} model: $model")
            if (model.isSelect) selectedItems.add(model)
            else selectedItems.remove(model)
            val viewHolder =
                holder as WatchHistoryAdapter.WatchHistoryViewHolder
            viewHolder.updateSateSelect(model.isSelect)
            if (activity is MainActivity) {
                (activity as MainActivity).apply {
                    enableRemove(selectedItems.isNotEmpty())
                    // Select-all shows as checked only when every row is picked and at least one
                    // exists, so 0 of 0 stays unchecked.
                    changeSelectAll(selectedItems.size == historyAdapter.itemCount && selectedItems.size > 0)
                }
            } else {
                binding.btnRemove.isEnabled = selectedItems.isNotEmpty()
                binding.btnSelectAll.isChecked = selectedItems.size == historyAdapter.itemCount && selectedItems.size > 0
            }
        } else {
            activity?.let { it.openPlayerMovie(model, Constants.LogView.Source.History) }
        }
    }

    override fun onLongClickItem(holder: RecyclerView.ViewHolder, model: MyListModel) {}

    /**
     * Returns true only when a select mode was actually ended. Flags are cleared before the rebind
     * so rows redraw unchecked, and refresh and paging, which gotoSelectMode switched off, are
     * turned back on.
     */
    override fun cancelSelectMode(): Boolean {
        if (historyAdapter.isSelectMode) {
            selectedItems.forEach {
                it.isSelect = false
            }
            selectedItems.clear()
            if (historyAdapter.isSelectMode) {
                historyAdapter.isSelectMode = false
                historyAdapter.notifyDataSetChanged()

                // Negative height slides the select bar up and out; positive height slides the
                // remove bar down and out.
                binding.layoutSelect.translateHide(-binding.layoutSelect.height)
                binding.btnSelectAll.isChecked = false
                binding.layoutRemove.translateHide(binding.layoutRemove.height)

                binding.swipeRefresh.isEnabled = true
                binding.recyclerView.addOnScrollListener(viewModel.onScrollListener)
                return true
            }
        }
        return false
    }

    override fun removeItem() {
        val content = getString(R.string.confirm_from_history)
        val btn = getString(R.string.confirm)
        val confirmDialog = ConfirmDialog.newInstance(btn, content)
        // Items are removed only after the user confirms the dialog; the view model then reports
        // removeItemsSuccess or removeItemFailure.
        confirmDialog.callback = WatchHistoryFragmentAction(this, 0)
        confirmDialog.show(childFragmentManager, "ConfirmDialog")
    }

    /**
     * The remaining rows are the adapter rows minus selectedItems. The selection is reset, select
     * mode ends, and the last watched entry is rewritten the same way loadData does it.
     */
    override fun removeItemsSuccess() {
        hideDialogLoading()
        val newList = ArrayList<MyListModel>()
        newList.addAll(CollectionUtils.removeAll(historyAdapter.allItems, selectedItems))
        selectedItems.forEach {
            it.isSelect = false
        }
        selectedItems.clear()
        historyAdapter.isSelectMode = false
        historyAdapter.updateItems(newList)
        fakeItemCount = historyAdapter.itemCount

        if (historyAdapter.itemCount == 0 || newList.isEmpty()) {
            binding.multiStatusView.showEmpty()
            SPUtils.getInstance("user").remove("last_movie_watched")
        } else {
            binding.multiStatusView.showContent()
            try {
                val model = newList[0]
                val sendModel = MovieDetailModel()
                sendModel.filmInfo = model.filmInfo
                sendModel.chapterStart = model.chapterStart
                SPUtils.getInstance("user")
                    .put("last_movie_watched", GsonUtils.toJson(sendModel))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // A sticky post also reaches subscribers that register after this point.
        EventBus.getDefault().postSticky(UpdateLastWatchedEvent())
        // The offset is set to the remaining row count: 20 rows with 3 deleted gives 17.
        viewModel.offset = historyAdapter.itemCount

        // Restores the refresh and paging that gotoSelectMode switched off.
        binding.swipeRefresh.isEnabled = true
        binding.recyclerView.addOnScrollListener(viewModel.onScrollListener)

        if (activity is MainActivity) {
            (activity as MainActivity).cancelSelectModeFromFragment()
        } else {
            hideSelectBars()
        }
        binding.btnSelect.setColorFilter(if (fakeItemCount != 0) Color.WHITE else  Color.parseColor("#999999"))
    }

    /**
     * Select mode and the selection stay in place, so the user can try the removal again.
     */
    override fun removeItemFailure() {
        hideDialogLoading()
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    /**
     * When the KEY_TITLE argument is true, the fragment shows its own action bar, and the back
     * button finishes the host activity.
     */
    override fun initData() {
        if (arguments?.getBoolean(Constants.KEY_TITLE, false) == true) {
            binding.layoutActionBar.visible()
            binding.btnBack.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    activity?.finish()
                }
            })
            binding.tvTitle.setText(R.string.watch_history)
        }
        viewModel.autoOffRefresh()
        viewModel.onRefreshData()
    }

    /**
     * The banner is rebuilt when the VIP state differs from adInitVip, or when it was set up as
     * non-VIP and never shown; otherwise a shown banner is resumed. For example, adInitVip false
     * with the user now VIP calls initAdView(true), which tears the banner down.
     */
    override fun onResume() {
        super.onResume()
        if (adInitVip != AccountBusiness.instance.isVip
        ) {
            initAdView(
                AccountBusiness.instance.isVip
            )
        } else if (!adInitVip && !adShown) {
            initAdView(
                AccountBusiness.instance.isVip
            )
        } else if (adShown) {
            bannerHelper.onResume()
        }

        // A login reloads from scratch and a logout clears the rows. Both return early, so the
        // empty-list check below is skipped.
        if (viewModel.isLoginSuccess) {
            binding.multiStatusView.showLoading()
            historyAdapter.updateItems(null)
            viewModel.loadData()
            viewModel.isLoginSuccess = false
            binding.btnSelect.setColorFilter(Color.parseColor("#999999"))
            return
        } else if (viewModel.isLogout) {
            historyAdapter.updateItems(null)
            binding.multiStatusView.showEmpty()
            viewModel.isLogout = false
            binding.btnSelect.setColorFilter(Color.parseColor("#999999"))
            return
        } else if (viewModel.isChangeHistory) {
            viewModel.isChangeHistory = false
            viewModel.onRefreshData()
            fakeItemCount = 1
        }
        
        // With no rows and no load running, the status reflects connectivity: empty when online,
        // error or no-network when offline.
        if (historyAdapter.itemCount == 0) {
            if (!viewModel.isLoading) {
                if (NetworkUtils.isConnected()) binding.multiStatusView.showEmpty()
                else binding.multiStatusView.showErrorOrNoNetwork()
            }
            binding.btnSelect.setColorFilter(Color.parseColor("#999999"))
        }
    }

    /**
     * The banner is set up only for non-VIP users when AdsCommon.isForceShowAd() is true, the MAX
     * unit id is not empty and isNoAds is false. Any other case destroys the helper, hides the ad
     * container and clears adShown. adInitVip is recorded first so onResume can compare against
     * it.
     */
    fun initAdView(isVip: Boolean) {
        adInitVip = isVip
        Log.d("initAdView: $isVip")
        if (!isVip && AdsCommon.isForceShowAd()) {
            if (ConfigBusiness.instance.bannerAdUnitIdMax.isNotEmpty() && !AccountBusiness.instance.isNoAds) {
                bannerHelper.init(
                    requireActivity(),
                    ConfigBusiness.instance.bannerAdUnitIdMax,
                    object : BannerAdsListener {
                        override fun getPlacement(): String {
                            return "History"
                        }

                        // Both overloads, one for the Google ads AdView and one for the AppLovin
                        // MaxAdView, mark the banner as shown.
                        override fun onAdShow(adView: AdView?) {
                            adShown = true
                        }

                        override fun onAdShow(adView: MaxAdView?, maxAd: MaxAd?) {
                            adShown = true
                        }

                        override fun onAdLoadFailed() {
                        }

                        override fun onAdLoading() {
                        }
                    })
                return
            }
        }
        bannerHelper.onDestroy()
        binding.layoutAd.gone()
        adShown = false
    }

    /**
     * The banner is paused before the fragment's own pause.
     */
    override fun onPause() {
        bannerHelper.onPause()
        super.onPause()
    }

    /**
     * Uses the same bar animation as cancelSelectMode, for the case where the fragment is not
     * hosted by MainActivity after a removal.
     */
    fun hideSelectBars() {
        binding.layoutSelect.translateHide(-binding.layoutSelect.height)
        binding.btnSelectAll.isChecked = false
        binding.layoutRemove.translateHide(binding.layoutRemove.height)
    }

    override fun showLoadMore() {
        binding.layoutLoadMore.visible()
    }

    /**
     * Stops the refresh spinner after 800 ms on the UI thread.
     */
    override fun autoOffWipeRefresh() {
        ThreadUtils.runOnUiThreadDelayed({
            binding.swipeRefresh.isRefreshing = false
        }, 800)
    }

    /**
     * The banner is destroyed and adShown cleared, so the next attach builds a new banner through
     * onResume.
     */
    override fun onDetach() {
        adShown = false
        bannerHelper.onDestroy()
        super.onDetach()
    }
}
