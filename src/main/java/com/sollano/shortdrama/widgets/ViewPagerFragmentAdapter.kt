/*
 * Supplies the pages of a pager nested in a parent fragment, with a parallel list of titles for
 * its tab strip. createFragment returns the stored instance, or a new NoneFragment when the
 * position is out of range. Ids come from each instance's hashCode, and containsItem searches by
 * that same value. getTitle returns null, not an empty string, for a position with no title.
 */
package com.sollano.shortdrama.widgets

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.sollano.shortdrama.ui.none.NoneFragment
import com.sollano.shortdrama.ui.ranking.RankingFragment

class ViewPagerFragmentAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
    private val fragments = ArrayList<Fragment>()

    private val titles = ArrayList<String>()

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (fragments.isNotEmpty())
            fragments.find { it.hashCode().toLong() == itemId } != null
        else
            false
    }

    fun getItem(position: Int): Fragment? {
        return if (position in fragments.indices)
            fragments[position]
        else
            null
    }

    fun getTitle(position: Int): String? {
        return if (position in titles.indices)
            titles[position]
        else
            null
    }

    override fun createFragment(position: Int): Fragment {
        return try {
            fragments[position]
        } catch (e: Exception) {
            e.printStackTrace()
            NoneFragment()
        }
    }

    val indexHomeSubTabRanking: Int @JvmName("indexHomeSubTabRankingValue") get() = getIndexHomeSubTabRanking()
    // The tab strip reads the titles as page titles.
    fun getPageTitle(position: Int): String? = getTitle(position)

    /**
     * Returns the first RankingFragment position, or -1 when the pages hold none.
     */
    fun getIndexHomeSubTabRanking(): Int {
        fragments.forEachIndexed { index, fragment ->
            if (fragment is RankingFragment)
                return index
        }
        return -1
    }

    /**
     * This form adds no title, so titles added later sit at lower indexes than their pages: one
     * untitled page followed by a titled one puts that title at index 0.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        // A null title is stored as an empty string, so each call still adds exactly one title
        // entry.
        titles.add(title ?: "")
    }

    fun removeFragment(index: Int){
        try {
            // The page is removed first; if the index is valid for fragments but not titles, the
            // page is already gone when the exception is caught and printed.
            fragments.removeAt(index)
            titles.removeAt(index)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetAdapter() {
        fragments.clear()
        titles.clear()
    }
}
