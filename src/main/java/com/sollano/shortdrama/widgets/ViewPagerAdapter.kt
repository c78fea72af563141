/*
 * Feeds a ViewPager2 from a list of fragment instances that callers fill through addFragment, and
 * finds each main tab's page index by fragment type. createFragment returns the stored instance
 * instead of building a new one. Item ids come from each instance's hashCode, and containsItem
 * searches by that same value. Every index lookup scans in list order and returns -1 when nothing
 * matches.
 */
package com.sollano.shortdrama.widgets

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sollano.shortdrama.ui.home.HomeFragment
import com.sollano.shortdrama.ui.invite.InviteFragment
import com.sollano.shortdrama.ui.more.MoreFragment
import com.sollano.shortdrama.ui.mylist.MyListFragment
import com.sollano.shortdrama.ui.mylist.MyListHostFragment
import com.sollano.shortdrama.ui.player.foryou.ForYouFragment
import com.sollano.shortdrama.ui.rewards.RewardFragment
import com.sollano.shortdrama.ui.tab_home.TabHomeFragment
import com.sollano.shortdrama.ui.tab_reward.TabRewardFragment

class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val logTag = ViewPagerAdapter::class.java.simpleName

    /**
     * Page order is insertion order, and each tab lookup below takes the first matching instance
     * in this list.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        // A position past the end falls back to the first page: position 5 with three pages yields
        // fragments[0].
        return try {
            fragments[position]
        } catch (e: Exception) {
            Log.e(logTag, e.message!!)
            fragments[0]
        }
    }

    override fun getItemId(position: Int): Long {
        // The id follows the instance, so putting a different fragment at the same position counts
        // as a new page for the pager.
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (fragments.isNotEmpty())
            fragments.find { it.hashCode().toLong() == itemId } != null
        else
            false
    }

    /**
     * Unlike createFragment, this returns null for a position outside the list instead of
     * substituting page 0.
     */
    fun getItem(position: Int): Fragment? {
        return if (position in fragments.indices)
            fragments[position]
        else
            null
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    /**
     * Both HomeFragment and TabHomeFragment count as the home tab, and the earlier one wins.
     */
    // The tab indexes are also read in property form.
    val indexTabHome: Int @JvmName("indexTabHomeValue") get() = getIndexTabHome()
    val indexTabMyList: Int @JvmName("indexTabMyListValue") get() = getIndexTabMyList()
    val indexTabForYou: Int @JvmName("indexTabForYouValue") get() = getIndexTabForYou()
    val indexTabReward: Int @JvmName("indexTabRewardValue") get() = getIndexTabReward()
    val indexTabProfile: Int @JvmName("indexTabProfileValue") get() = getIndexTabProfile()

    fun getIndexTabHome(): Int {
        fragments.forEachIndexed { index, fragment ->
            if (fragment is HomeFragment)
                return index

            if (fragment is TabHomeFragment)
                return index
        }
        return -1
    }

    /**
     * Either list fragment type marks the list tab: [HomeFragment, MyListFragment] gives 1, and a
     * list with neither gives -1.
     */
    fun getIndexTabMyList(): Int {
        fragments.forEachIndexed { index, fragment ->
            if (fragment is MyListHostFragment)
                return index

            if (fragment is MyListFragment) {
                return index
            }
        }
        return -1
    }

    fun getIndexTabForYou(): Int {
        fragments.forEachIndexed { index, fragment ->
            if (fragment is ForYouFragment)
                return index
        }
        return -1
    }

    /**
     * Any of three reward-side types marks the reward tab: [HomeFragment, InviteFragment,
     * RewardFragment] gives 1.
     */
    fun getIndexTabReward(): Int {
        fragments.forEachIndexed { index, fragment ->
            if (fragment is TabRewardFragment)
                return index
            if (fragment is RewardFragment)
                return index
            if (fragment is InviteFragment)
                return index
        }
        return -1
    }

    /**
     * Only MoreFragment counts as the profile tab; no other type matches here.
     */
    fun getIndexTabProfile(): Int {
        fragments.forEachIndexed { index, fragment ->
            if (fragment is MoreFragment)
                return index
        }
        return -1
    }

    /**
     * Only the list is emptied and no notify call is made, so an attached pager learns of the
     * change only when the adapter is notified.
     */
    fun resetAdapter() {
        fragments.clear()
    }
}
