/*
 * Shows the user's saved list as a three-column grid, with paging, pull-to-refresh, multi-select
 * removal and a banner ad. MyListViewModel loads the pages and reports progress back through the
 * MyListNavigator methods here, which switch the multiStatusView between loading, empty, error and
 * content. Adapter clicks arrive through MyListAdapterListener. gotoSelectMode turns off
 * pull-to-refresh and detaches the paging scroll listener, and cancelSelectMode or
 * removeItemsSuccess turns them back on, so these calls must come in pairs. selectedItems and each
 * item's isSelect flag are kept in step, and the banner is re-evaluated on resume and on EventBus
 * events using vipState and adShown.
 */
package com.sollano.shortdrama.ui.mylist

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.ads.AdView
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ads.AdsCommon
import com.sollano.shortdrama.ads.BannerAdsListener
import com.sollano.shortdrama.ads.MaxBannerHelper
import com.sollano.shortdrama.business.AccountBusiness
import com.sollano.shortdrama.business.ConfigBusiness
import com.sollano.shortdrama.data.model.MyListModel
import com.sollano.shortdrama.databinding.FragmentMylistBinding
import com.sollano.shortdrama.databinding.LayoutEmptyCommonBinding
import com.sollano.shortdrama.interfaces.eventBus.UpdateCanShowAdEvent
import com.sollano.shortdrama.interfaces.eventBus.UpdateVipInfoEvent
import com.sollano.shortdrama.interfaces.listener.MyListAdapterListener
import com.sollano.shortdrama.interfaces.listener.MyListNavigator
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.BaseSelectModeFragment
import com.sollano.shortdrama.ui.dialog.ConfirmDialog
import com.sollano.shortdrama.utils.Constants
import com.sollano.shortdrama.utils.Log
import com.sollano.shortdrama.utils.gone
import com.sollano.shortdrama.utils.openPlayerMovie
import com.sollano.shortdrama.utils.openWatchHistory
import com.sollano.shortdrama.utils.translateHide
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.recycler.CustomGridLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MyListCallback

class MyListFragment : BaseSelectModeFragment<FragmentMylistBinding, MyListViewModel>(), MyListNavigator, MyListAdapterListener {

    /**
     * Created with this fragment as its listener, so taps on the grid reach onClickItem and
     * onLongClickItem.
     */
    val adapter by lazy {
        MyListAdapter(this)
    }

    /**
     * Holds exactly the models whose isSelect is true. It is emptied on cancel, on a full deselect
     * and after a removal.
     */
    val selectedItems by lazy { arrayListOf<MyListModel>() }
    private val bannerHelper by lazy {
        MaxBannerHelper()
    }

    // Placeholder shown when every item has been removed
    val defaultItem by lazy {
        MyListModel().apply { isAddMyList = true }
    }
    /**
     * Set true by either banner onAdShow callback and false whenever the banner is torn down.
     * onResume reads it to choose between resuming the banner and trying to load it again.
     */
    private var adShown = false
    /**
     * The VIP flag last passed to initAdView. onResume compares it with the account's current
     * value to notice a change.
     */
    private var vipState = false

    var needsRefresh = true

    /**
     * Does nothing while a load is running. Detaching the paging scroll listener stops new pages
     * from arriving while items are being picked.
     */
    override fun gotoSelectMode() {
        if (viewModel.isLoading) return
        adapter.isSelectMode = true

        (activity as? MainActivity)?.run {
            this.gotoSelectMode()
            // Remove starts enabled only if a selection already exists.
            this.enableRemove(selectedItems.isNotEmpty())
        }

        binding.swipeRefresh.isEnabled = false
        binding.recyclerView.removeOnScrollListener(viewModel.onScrollListener)
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears each item's isSelect flag before emptying the list, so the redraw shows every row
     * unchecked. It re-attaches the scroll listener that gotoSelectMode removed and always returns
     * true.
     */
    override fun cancelSelectMode(): Boolean {
        selectedItems.forEach {
            it.isSelect = false
        }
        selectedItems.clear()
        adapter.isSelectMode = false
        adapter.notifyDataSetChanged()

        binding.layoutSelect.translateHide(-binding.layoutSelect.height)
        binding.btnSelectAll.isChecked = false
        binding.swipeRefresh.isEnabled = true

        binding.recyclerView.addOnScrollListener(viewModel.onScrollListener)
        return true
    }

    /**
     * Only hides the select bar and unchecks select-all. The adapter's select mode and the current
     * selection stay as they are.
     */
    fun cancelSelectModeFromFragment() {
        binding.layoutSelect.translateHide(-binding.layoutSelect.height)
        binding.btnSelectAll.isChecked = false
    }

    /**
     * Returns false without any change when the grid is empty or holds only the placeholder tile.
     * Otherwise it toggles: with 12 items and 12 selected it clears everything and returns false;
     * with 12 items and 5 selected it selects all 12 and returns true.
     */
    override fun clickSelectAll(): Boolean {
        if (adapter.itemCount == 0) return false
        if (adapter.itemCount == 1) {
            adapter.getItem(0)?.let {
                if (it.isAddMyList) return false
            }
        }

        var isSelectAll = false
        if (selectedItems.size == adapter.itemCount) {
            selectedItems.clear()
            adapter.allItems.forEach {
                it.isSelect = false
            }
            isSelectAll = false
        } else {
            adapter.allItems.forEach {
                it.isSelect = true
            }
            // Clearing first keeps items that were already selected from being added a second
            // time.
            selectedItems.clear()
            selectedItems.addAll(adapter.allItems)
            isSelectAll = true
        }

        (activity as? MainActivity)?.run {
            this.enableRemove(selectedItems.isNotEmpty())
        }
        adapter.notifyDataSetChanged()
        return isSelectAll
    }

    fun confirmRemoveItem() {
        removeItem()
    }

    fun actionRemove() {
        removeItem()
    }

    /**
     * Wires the navigator, starts the first refresh and subscribes to EventBus. The isRegistered
     * check prevents a second registration, which EventBus rejects with an exception.
     */
    override fun initData() {
        viewModel.navigator = this
        // A first page replaces the list and later pages are appended, each ending with the "add"
        // tile. The select button is grey when the list is empty; its click handler also ignores
        // taps while fakeItemCount is 0.
        viewModel.data.observe(viewLifecycleOwner) { items ->
            MyListCallback(this, 1).invoke(items)
        }

        viewModel.autoOffRefresh()
        viewModel.onRefreshData()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        // The empty view is laid out at full width and wrap-content height, centred in the status
        // view. Loading is shown until the first result arrives.
        val emptyViewBinding = LayoutEmptyCommonBinding.inflate(layoutInflater, binding.multiStatusView, false)
        val params = RelativeLayout.LayoutParams(-1, -2)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        emptyViewBinding.icEmpty.setImageResource(R.drawable.ic_empty)
        emptyViewBinding.tvEmpty.setText(R.string.seem_can_not_any_my_list)
        binding.multiStatusView.showEmpty(emptyViewBinding.root, params, false)
        binding.multiStatusView.showLoading()

        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.swipeRefresh.setOnRefreshListener(viewModel.onRefreshListener)
        binding.multiStatusView.setOnRetryClickListener(View.OnClickListener { retryLoadData() })
        val recyclerView = binding.recyclerView
        // These guards keep a second call on the same RecyclerView from adding another layout
        // manager or a second decoration.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = CustomGridLayoutManager(activity, 3)
        }

        recyclerView.setHasFixedSize(true)
        if (recyclerView.itemDecorationCount <= 0) {
            // Passes 3 columns plus 8 dp and 16 dp, converted to pixels.
            recyclerView.addItemDecoration(MyListGridDecoration(3, SizeUtils.dp2px(8f), SizeUtils.dp2px(16f)))
        }
        recyclerView.adapter = adapter
        // With no item animator, the frequent notifyDataSetChanged calls in select mode redraw
        // without change animations.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(viewModel.onScrollListener)
        recyclerView.isNestedScrollingEnabled = true

        binding.btnSelect.setOnClickListener {
            // fakeItemCount is 0 when no saved items remain, and then the button does nothing.
            if (fakeItemCount != 0) gotoSelectMode()
        }
        binding.btnHistory.setOnClickListener (object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.openWatchHistory()
            }
        })
        binding.btnCancel.setOnClickListener {
            cancelSelectMode()
        }
        binding.btnSelectAll.setOnClickListener(SelectAllClickListener(this))
    }

    /**
     * In select mode, a tap flips the item's flag and its membership in selectedItems, and only
     * the tapped holder is redrawn. Select-all is reported as checked only when every adapter item
     * is selected and at least one is. Outside select mode, the tap opens the player with the
     * MyList source.
     */
    override fun onClickItem(holder: RecyclerView.ViewHolder, model: MyListModel) {
        if (adapter.isSelectMode) {
            model.isSelect = !model.isSelect
            Log.d(TAG, "onClickItem isSelectMode: ${model.isSelect} model: $model")
            if (model.isSelect) {
                selectedItems.add(model)
            } else {
                selectedItems.remove(model)
            }
            (activity as? MainActivity)?.run {
                this.enableRemove(selectedItems.isNotEmpty())
                this.changeSelectAll(selectedItems.size == adapter.itemCount && selectedItems.size > 0)
            }
            if (holder is MyListAdapter.MyListVideoHolder) {
                holder.updateSateSelect(model.isSelect)
            }
        } else {
            activity?.openPlayerMovie(model, Constants.LogView.Source.MyList)
        }
    }

    override fun onLongClickItem(holder: RecyclerView.ViewHolder, model: MyListModel) {
    }

    override fun initViewBinding(): FragmentMylistBinding {
        return FragmentMylistBinding.inflate(layoutInflater)
    }

    /**
     * Unsubscribes from EventBus and destroys the banner, so a later attach starts with adShown
     * false.
     */
    override fun onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        adShown = false
        bannerHelper.onDestroy()
        super.onDetach()
    }

    /**
     * A banner loads only when the user is not VIP, AdsCommon.isForceShowAd() is true, the MAX
     * unit id is non-empty and the account is not marked no-ads. In every other case both else
     * branches do the same teardown: destroy the banner, hide layoutAd and clear adShown.
     */
    private fun initAdView(isVip: Boolean) {
        vipState = isVip
        Log.d("initAdView: $isVip")
        if (!isVip && AdsCommon.isForceShowAd()) {
            if (ConfigBusiness.instance.bannerAdUnitIdMax.isNotEmpty() && !AccountBusiness.instance.isNoAds) {
                bannerHelper.init(
                    requireActivity(),
                    ConfigBusiness.instance.bannerAdUnitIdMax,
                    object : BannerAdsListener {
                        override fun getPlacement(): String {
                            return "MyList"
                        }

                        override fun onAdLoading() {
                        }

                        override fun onAdShow(adView: AdView?) {
                            adShown = true
                        }

                        override fun onAdShow(adView: MaxAdView?, maxAd: MaxAd?) {
                            adShown = true
                        }

                        override fun onAdLoadFailed() {
                        }

                    }
                )
            } else {
                bannerHelper.onDestroy()
                binding.layoutAd.gone()
                adShown = false
            }
        } else {
            bannerHelper.onDestroy()
            binding.layoutAd.gone()
            adShown = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateVipInfoEvent) {
        // Re-runs the ad decision only while isCanShowDialog() allows it. These handlers pass
        // isCurrentVip, while onResume passes isVip.
        if (isCanShowDialog()) {
            initAdView(AccountBusiness.instance.isCurrentVip)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateCanShowAdEvent) {
        if (isCanShowDialog()) {
            initAdView(AccountBusiness.instance.isCurrentVip)
        }
    }

    override fun onPause() {
        bannerHelper.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A change in VIP state always re-runs the ad setup. For a non-VIP user whose banner never
        // showed, every resume retries the load. A banner that has shown is just resumed.
        if (vipState != AccountBusiness.instance.isVip) {
            initAdView(AccountBusiness.instance.isVip)
        } else if (!vipState && !adShown) {
            initAdView(AccountBusiness.instance.isVip)
        } else if (adShown) {
            bannerHelper.onResume()
        }

        // After a login the list is cleared and reloaded from the start. The select button turns
        // grey and fakeItemCount takes the adapter count right after the clear. The return skips
        // the checks below.
        if (viewModel.isLoginSuccess) {
            binding.multiStatusView.showLoading()
            adapter.updateItems(null)
            viewModel.loadData()
            viewModel.isLoginSuccess = false
            fakeItemCount = adapter.itemCount
            binding.btnSelect.setColorFilter(Color.parseColor("#999999"))
            return
        }
        // After a logout the list is cleared and shown as empty without any load.
        if (viewModel.isLogout) {
            adapter.updateItems(null)
            binding.multiStatusView.showEmpty()
            viewModel.isLogout = false
            fakeItemCount = adapter.itemCount
            binding.btnSelect.setColorFilter(Color.parseColor("#999999"))
            return
        }

        // A locale change forces a full refresh and clears the flag so it runs once.
        if (viewModel.isChangeLocal) {
            needsRefresh = true
            viewModel.resetChangeLocal()
            viewModel.onRefreshData()
        }
        // An empty grid shows the empty view when connected and the error or no-network view when
        // offline.
        if (adapter.itemCount == 0) {
            if (NetworkUtils.isConnected()) binding.multiStatusView.showEmpty() else binding.multiStatusView.showErrorOrNoNetwork()
            binding.btnSelect.setColorFilter(Color.parseColor("#999999"))
        }
    }

    /**
     * confirmRemoveItem and actionRemove both end here. The selection is only shown a confirmation
     * dialog at this point.
     */
    override fun removeItem() {
        val content = getString(R.string.confirm_from_collection)
        val confirm = getString(R.string.confirm)
        val dialogFragment = ConfirmDialog.newInstance(confirm, content)
        dialogFragment.callback = MyListCallback(this, 0)
        dialogFragment.show(childFragmentManager, "ConfirmDialog")
    }

    override fun removeItemFailure() {
        hideDialogLoading()
        ToastUtils.showShort(R.string.msg_error_load_api_desc)
    }

    override fun removeItemsSuccess() {
        hideDialogLoading()
        // The result holds the adapter items minus the selected ones and is copied into an
        // ArrayList. If nothing remains, the placeholder tile is added so the grid is not blank.
        val itemsRemaining = CollectionUtils.removeAll(adapter.allItems, selectedItems)
        val remainingList = ArrayList(itemsRemaining)
        if (remainingList.isEmpty()) {
            remainingList.add(defaultItem)
        }

        // Clears the flags before emptying the list, because the same model objects may be shown
        // again.
        selectedItems.forEach {
            it.isSelect = false
        }

        selectedItems.clear()
        adapter.isSelectMode = false
        adapter.updateItems(remainingList)
        // The next page is fetched from the count of saved items still shown, without the "add"
        // tile. For example, 20 loaded minus 5 removed gives offset 15.
        val savedCount = itemsRemaining.count { !it.isAddMyList }
        viewModel.offset = savedCount
        fakeItemCount = savedCount
        adapter.notifyDataSetChanged()

        (activity as? MainActivity)?.run {
            this.cancelSelectModeFromFragment()
        }
        if (fakeItemCount == 0) {
            binding.multiStatusView.showEmpty()
        } else {
            binding.multiStatusView.showContent()
        }

        // Restores refresh and paging, which were turned off when select mode began.
        binding.swipeRefresh.isEnabled = true
        binding.recyclerView.addOnScrollListener(viewModel.onScrollListener)
        // White when saved items remain, grey otherwise.
        binding.btnSelect.setColorFilter(if (fakeItemCount != 0) Color.WHITE else Color.parseColor("#999999"))
    }

    override fun showLoadMore() {
        binding.layoutLoadMore.visible()
    }

    override fun showNoLoadMore() {
        super<MyListNavigator>.showNoLoadMore()
    }

    override fun loadBegin() {
        // A full-page loading view appears only for a first page that pull-to-refresh did not
        // start, because the swipe spinner already covers that case.
        if (!binding.swipeRefresh.isRefreshing && viewModel.isFirstPage()) {
            binding.multiStatusView.showLoading()
        }
    }

    override fun loadError() {
        binding.layoutLoadMore.gone()
        // Only a failed first page replaces the whole screen. A failed later page just hides the
        // load-more footer.
        if (viewModel.isFirstPage()) {
            binding.multiStatusView.showErrorOrNoNetwork()
        }
    }

    override fun loadEmpty() {
        binding.layoutLoadMore.gone()
        // An empty later page only means the end of the list, so the grid stays as it is.
        if (viewModel.isFirstPage()) {
            binding.multiStatusView.showEmpty()
        }
    }

    override fun loadFinished() {
        binding.layoutLoadMore.gone()
        binding.multiStatusView.showContent()
    }

    override fun autoOffWipeRefresh() {
        // The spinner stays up for 800 ms. The view may be destroyed within that time, so the
        // view is checked first.
        ThreadUtils.runOnUiThreadDelayed({
            if (view != null) {
                binding.swipeRefresh.isRefreshing = false
            }
        }, 800)
    }

    override fun retryLoadData() {
        viewModel.loadData()
    }

    /**
     * Adds the view model's recently added items and subtracts its removed ones, counting a null
     * list as 0. For example, 10 in the adapter, 2 added and 3 removed gives 9.
     */
    override fun getItemCount(): Int {
        return adapter.itemCount + (viewModel.listRecentAddMyList?.size ?: 0) - (viewModel.listRemove?.size ?: 0)
    }

    fun isSelectAll(selected: Boolean) {
        // Only sets the checkbox state. selectedItems is not changed.
        binding.btnSelectAll.isChecked = selected
    }

    /**
     * Redraws the checkbox of every row on screen from its item's isSelect flag.
     */
    fun updateStateSelectHolder() {
        for (i in 0 until binding.recyclerView.childCount) {
            val holder = binding.recyclerView.getChildViewHolder(binding.recyclerView.getChildAt(i))
            (holder as? MyListAdapter.MyListVideoHolder)?.showSelectMode()
        }
    }

    fun enableSelectMode() {
        // Places the bar one bar-height above its spot and then animates it down to 0, so it
        // slides into view.
        binding.layoutSelect.translationY = (-binding.layoutSelect.height).toFloat()
        binding.layoutSelect.visible()
        binding.layoutSelect.translateHide(0, false)
    }
}
