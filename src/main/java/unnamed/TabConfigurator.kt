package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sollano.shortdrama.R
import com.sollano.shortdrama.ui.mylist.MyListHostFragment

/**
 * Names the My List host's tabs: page 0 is the saved list, any other page the watch history.
 */
class TabConfigurator(private val fragment: MyListHostFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(if (position == 0) R.string.my_list else R.string.watch_history)
    }
}
