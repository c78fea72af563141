/*
 * Hosts two sub-pages, rewards and invite, in a ViewPager2 that changes only through the two tab
 * headers or a SelectTabRewardEvent from EventBus. Each of these paths sets selectedTab and calls
 * updateTabState, which moves the pager, recolours the headers and, 300 ms later, asks the current
 * page to refresh. The page-change callback keeps a weak reference to the displayed page and
 * copies its last scroll percentage into the header's alpha. The fragment registers with EventBus
 * in initView, unregisters in onDetach, and tells MainActivity that the reward tab is initialised.
 */
package com.sollano.shortdrama.ui.tab_reward

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ThreadUtils
import com.sollano.shortdrama.R
import com.sollano.shortdrama.databinding.FragmentTabRewardBinding
import com.sollano.shortdrama.interfaces.eventBus.SelectTabRewardEvent
import com.sollano.shortdrama.interfaces.listener.OnSingleClickListener
import com.sollano.shortdrama.interfaces.listener.OnTabRewardListener
import com.sollano.shortdrama.ui.MainActivity
import com.sollano.shortdrama.ui.base.BaseFragment
import com.sollano.shortdrama.ui.base.NonViewModel
import com.sollano.shortdrama.ui.invite.InviteFragment
import com.sollano.shortdrama.ui.rewards.RewardFragment
import com.sollano.shortdrama.widgets.ViewPagerFragmentAdapter
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TabRewardFragment : BaseFragment<FragmentTabRewardBinding, NonViewModel>(), OnTabRewardListener {

    /**
     * Index of the selected sub-page: 0 is RewardFragment and 1 is InviteFragment, matching the
     * order in which they are added to the adapter.
     */
    private var selectedTab = 0
    /**
     * Set only in onPageSelected; the weak reference does not keep a page alive, and
     * autoRefreshData does nothing once the page has been collected.
     */
    private var currentFragmentRef: WeakReference<Fragment?>? = null
    private val pagerAdapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(this)
    }

    /**
     * Lazy because requireContext throws while detached; the first read happens in updateTabState,
     * called from initView while attached.
     */
    private val selectedColor by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.text_button
        )
    }

    private val unselectedColor by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.text_title
        )
    }

    override fun initViewBinding(): FragmentTabRewardBinding {
        return FragmentTabRewardBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.tabReward.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Clicking the tab that is already selected does nothing, so no extra scroll or
                // refresh is scheduled.
                if (selectedTab != 0) {
                    selectedTab = 0
                    updateTabState()
                }
            }
        })

        binding.tabBenefits.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (selectedTab != 1) {
                    selectedTab = 1
                    updateTabState()
                }
            }
        })

        binding.viewPager.apply {
            // With a limit of 2, both pages stay created, so switching keeps each page's state and
            // lastScrollPercentage.
            offscreenPageLimit = 2
            // Swiping is off, so selectedTab and the pager stay in step: only updateTabState moves
            // the pager.
            isUserInputEnabled = false
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Cleared before the lookup, so a null item leaves no reference to the
                    // previous page.
                    currentFragmentRef?.clear()
                    currentFragmentRef = null

                    val fragment = pagerAdapter.getItem(position)
                    if (fragment != null) {
                        currentFragmentRef = WeakReference(fragment)

                        // Restores the header alpha for the newly shown page, since each page
                        // tracks its own scroll position.
                        if (fragment is RewardFragment) {
                            onBannerAlphaChange(fragment.lastScrollPercentage)
                        } else if (fragment is InviteFragment) {
                            onBannerAlphaChange(fragment.lastScrollPercentage)
                        }
                    }
                }
            })
        }

        // Resetting before adding keeps the adapter at exactly two pages if initView runs more
        // than once.
        pagerAdapter.resetAdapter()
        pagerAdapter.addFragment(RewardFragment())
        pagerAdapter.addFragment(InviteFragment())
        pagerAdapter.notifyDataSetChanged()

        selectedTab = 0
        updateTabState()

        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        (activity as? MainActivity)?.setInitializedReward(true)
    }

    override fun initData() {
    }

    private fun updateTabState() {
        binding.viewPager.setCurrentItem(selectedTab, true)

        if (selectedTab == 0) {
            binding.tvTabReward.setTextColor(selectedColor)
            binding.tvTabBenefits.setTextColor(unselectedColor)
            binding.indicatorTabReward.visibility = View.VISIBLE
            binding.indicatorTabBenefits.visibility = View.INVISIBLE
        } else if (selectedTab == 1) {
            binding.tvTabReward.setTextColor(unselectedColor)
            binding.tvTabBenefits.setTextColor(selectedColor)
            binding.indicatorTabReward.visibility = View.INVISIBLE
            binding.indicatorTabBenefits.visibility = View.VISIBLE
        }

        // autoRefreshData reads currentFragmentRef, which onPageSelected sets, so the refresh
        // reaches whichever page is selected when the 300 ms have passed; if none is set yet,
        // nothing refreshes.
        ThreadUtils.runOnUiThreadDelayed({
            autoRefreshData()
        }, 300)
    }

    override fun onBannerAlphaChange(percentage: Float) {
        // Simplifies to percentage / 100: 40 gives 1 - 60/100 = 0.4, 0 gives a fully transparent
        // header and 100 an opaque one.
        binding.viewHeader.alpha = 1 - (100 - percentage) / 100
    }

    fun autoRefreshData() {
        try {
            val fragment = currentFragmentRef?.get()
            if (fragment is RewardFragment) {
                fragment.autoRefreshData()
            } else if (fragment is InviteFragment) {
                fragment.autoRefreshData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        // Matches the registration in initView; after detach, events no longer reach this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectTabRewardEvent) {
        // Values other than 0 and 1 are ignored, and selecting the current tab again has no
        // effect.
        if (event.subTab == 0) {
            if (selectedTab != 0) {
                selectedTab = 0
                updateTabState()
            }
        } else if (event.subTab == 1) {
            if (selectedTab != 1) {
                selectedTab = 1
                updateTabState()
            }
        }
    }
}
