/*
 * Hosts a tab layout over a ViewPager2 of pages that support select mode, and drives a shared
 * select-mode bar above them. initData builds the pager only once and records the selected page in
 * currentTabIndex, which currentFragment uses to send select-all, cancel and remove actions to
 * that page. Page state arrives as DataStateMyListEvent over EventBus, registered in onResume and
 * unregistered in onDestroyView. Each event records whether the list or history page has data, and
 * the pager jumps to history only when the list is empty and history is not. Every page change
 * sets isUserSwitching and isPaused; onResume clears isPaused and selectTab clears
 * isUserSwitching.
 */
package com.sollano.shortdrama.ui.mylist

import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.sollano.shortdrama.databinding.FragmentMyListHostBinding
import com.sollano.shortdrama.interfaces.eventBus.DataStateMyListEvent
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.base.BaseSelectModeFragment
import com.sollano.shortdrama.ui.base.NonViewModel
import com.sollano.shortdrama.ui.history.WatchHistoryFragment
import com.sollano.shortdrama.utils.openWatchHistory
import com.sollano.shortdrama.utils.translateHide
import com.sollano.shortdrama.utils.visible
import com.sollano.shortdrama.widgets.ViewPagerFragmentAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.TabConfigurator

class MyListHostFragment : BaseFragment<FragmentMyListHostBinding, NonViewModel>() {
    /**
     * While true, onEvent ignores events, so events cannot override a tab the user picked.
     */
    var isUserSwitching = false
    /**
     * Set on page changes as well, not just on pause; only onResume clears it.
     */
    var isPaused = false
    private val pagerAdapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(
            this
        )
    }
    var isPendingInit = true
    /**
     * Tab states are -1 for unknown, 1 for empty and 2 for has data; historyTabState uses the same
     * values.
     */
    var listTabState = -1
    var historyTabState = -1

    /**
     * Stays -1 until the first onPageSelected.
     */
    var currentTabIndex = -1

    /**
     * A null item passes the nullable cast, but a page of any other type would throw
     * ClassCastException.
     */
    val currentFragment: BaseSelectModeFragment<*, *>?
        get() = pagerAdapter.getItem(currentTabIndex) as BaseSelectModeFragment<*, *>?

    override fun initViewBinding(): FragmentMyListHostBinding {
        return FragmentMyListHostBinding.inflate(layoutInflater)
    }

    override fun initData() {
        if (isPendingInit) {
            isPendingInit = false
            binding.viewPagerMyList.setNestedScrollingEnabled(true)
            binding.viewPagerMyList.adapter = pagerAdapter

            // ViewPager2 keeps up to two pages on each side of the current one alive.
            binding.viewPagerMyList.offscreenPageLimit = 2

            // Tắt vuốt để chuyển trang
            binding.viewPagerMyList.isUserInputEnabled = false
            // Gắn TabLayoutMediator (auto đồng bộ tab + viewpager)
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPagerMyList,
                TabConfigurator(this@MyListHostFragment)
            ).attach()

            binding.viewPagerMyList.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // This runs for programmatic page changes too, including those made by onEvent and
                // selectTab, so they also block later events until the flags are cleared.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    isPaused = true
                    isUserSwitching = true
                    currentTabIndex = position
                    val fragment =
                        pagerAdapter.getItem(binding.viewPagerMyList.currentItem)
                    val itemCount = when (fragment) {
                        is MyListFragment -> fragment.getItemCount()
                        is WatchHistoryFragment -> fragment.getItemCount()
                        else -> 0
                    }
                    // An empty page gets the #999999 tint, which matches btnSelect refusing to
                    // start select mode on an empty page.
                    binding.btnSelect.setColorFilter(if (itemCount == 0) Color.parseColor("#999999") else Color.WHITE)

                }
            })
            // Pages are added only after the mediator and callback are attached, and
            // notifyDataSetChanged makes the pager pick them up.
            pagerAdapter.resetAdapter()
            pagerAdapter.addFragment(MyListFragment())
            pagerAdapter.notifyDataSetChanged()
        }

    }

    override fun initView() {
        // Posted so the bar's height is known after layout; shifting it up by its own height
        // starts it hidden above its slot.
        binding.layoutSelectMode.post {
            binding.layoutSelectMode.translationY = -binding.layoutSelectMode.height.toFloat()
        }
        binding.tvCancel.setOnClickListener {
            cancelSelectMode()
        }
        binding.selectAll.setOnClickListener {
            // The page handles select-all and reports the result back through isSelectAll.
            currentFragment?.clickSelectAll()
        }

        binding.btnSelect.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val fragment =
                    pagerAdapter.getItem(binding.viewPagerMyList.currentItem) ?: return
                val itemCount = when (fragment) {
                    is MyListFragment -> fragment.getItemCount()
                    is WatchHistoryFragment -> fragment.getItemCount()
                    else -> 0
                }
                if (itemCount == 0) {
                    return
                }
                currentFragment?.gotoSelectMode()
            }

        })
        binding.btnHistory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.let {
                    it.openWatchHistory()
                }
            }

        })
    }

    /**
     * Lets the current page mirror its all-selected state in the host checkbox.
     */
    fun isSelectAll(isSelectAll: Boolean) {
        binding.selectAll.isChecked = isSelectAll
    }

    /**
     * Tab clicks are turned off so the page cannot change while a selection is open, and swipe
     * stays off as set in initData.
     */
    fun enableSelectMode() {
        // Không cho swipe Mode select
        binding.tabLayout.isEnabled = false
        binding.viewPagerMyList.isUserInputEnabled = false
        binding.tabLayout.getTabAt(0)?.view?.isClickable = false
        binding.tabLayout.getTabAt(1)?.view?.isClickable = false


        // The bar is moved back above its slot and made visible before translateHide is called
        // with an offset of 0.
        binding.layoutSelectMode.translationY = -binding.layoutSelectMode.height.toFloat()
        binding.layoutSelectMode.visible()
        binding.layoutSelectMode.translateHide(0, false)
    }

    /**
     * The user's cancel path tells the page first and then resets the host;
     * cancelSelectModeFromFragment resets only the host side, without calling the page.
     */
    fun cancelSelectMode() {
        currentFragment?.cancelSelectMode()
        cancelSelectModeFromFragment()
    }

    fun cancelSelectModeFromFragment() {
        // Không cho swipe Mode select
        binding.viewPagerMyList.isUserInputEnabled = false
        binding.tabLayout.isEnabled = true
        binding.tabLayout.getTabAt(0)?.view?.isClickable = true
        binding.tabLayout.getTabAt(1)?.view?.isClickable = true

        binding.layoutSelectMode.translateHide(-binding.layoutSelectMode.height)
        // Unchecks select-all so the next select mode starts from a clear state.
        binding.selectAll.isChecked = false
    }

    fun confirmRemoveItem() {
        currentFragment?.removeItem()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onResume can run many times while the view lives, and EventBus throws if the same
        // subscriber is registered twice, so both registration calls check first.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DataStateMyListEvent) {
        // An event is dropped unless isCanShowDialog() is true and neither isUserSwitching nor
        // isPaused is set.
        if (!(isCanShowDialog() && !isUserSwitching && !isPaused)) return
        if (event.hasData) {
            // typeScreen 0 updates the list page's state, and any other value updates the history
            // page's state.
            if (event.typeScreen == 0)
                listTabState = 2
            else
                historyTabState = 2
        } else {
            if (event.typeScreen == 0)
                listTabState = 1
            else
                historyTabState = 1
        }

        // Example: the list reports no data (1) while history was 2, so the pager goes to page 1.
        // Whenever the list has data it goes to page 0, and other cases, such as history still at
        // -1, leave the page unchanged.
        if (listTabState == 1 && historyTabState == 2) {
            binding.viewPagerMyList.currentItem = 1
        } else if (listTabState == 2) {
            binding.viewPagerMyList.currentItem = 0
        }

    }

    override fun onResume() {
        super.onResume()
        // Only isPaused is cleared here; isUserSwitching stays set until selectTab runs.
        isPaused = false
        if (EventBus.getDefault().isRegistered(this).not()) EventBus.getDefault().register(this)
    }

    /**
     * Rebuilds both tab states from the pages' current item counts instead of from events, then
     * picks the page to show.
     */
    fun selectTab() {
        isUserSwitching = false
        if (isCanShowDialog()) {
            val listTab = pagerAdapter.getItem(0) as? MyListFragment
            val listHistory = pagerAdapter.getItem(1) as? WatchHistoryFragment
            var sizeList = 0
            var sizeListHistory = 0
            if (listTab != null) {
                sizeList = listTab.getItemCount()
                listTabState = if (sizeList > 0) 2 else 1
            }
            if (listHistory != null) {
                sizeListHistory = listHistory.getItemCount()
                historyTabState = if (sizeListHistory > 0) 2 else 1
            }
            // These overwrite the values set above, so a page that is not found counts as empty
            // (1). For example, no history page gives sizeListHistory 0 and historyTabState 1.
            listTabState = if (sizeList > 0) 2 else 1
            historyTabState = if (sizeListHistory > 0) 2 else 1
            // Example: a list with 0 items and a history with 5 gives page 1; every other case
            // gives page 0.
            binding.viewPagerMyList.currentItem = if (listTabState == 1 && historyTabState == 2) 1 else 0
        }
    }


}
