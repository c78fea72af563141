/*
 * Feeds a ViewPager2 from a list of fragments added by the caller, using each fragment's hash code
 * as its item id so containsItem can tell which fragments are still in the list after it changes.
 */
package com.sollano.shortdrama.ui.mylist

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyListPageAdapter(
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    private val fragments: ArrayList<Fragment> = ArrayList()

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)

    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return try {
            fragments[position]
        } catch (e: Exception) {
            e.printStackTrace()
            // An out-of-range position falls back to the first fragment, and that lookup throws in
            // turn if the list is empty.
            fragments[0]
        }
    }

    fun getItem(position: Int): Fragment? {
        return if (position >= 0 && position < fragments.size) {
            fragments[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    fun resetAdapter() {
        fragments.clear()
    }

}
