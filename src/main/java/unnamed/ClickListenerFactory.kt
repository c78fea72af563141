package unnamed

import android.view.View
import com.sollano.shortdrama.ui.base.AloneFragmentActivity
import com.sollano.shortdrama.ui.category.CategoryActivity
import com.sollano.shortdrama.ui.search.SearchFragment

/**
 * The category screen's buttons, chosen by kind: 0 retries the load, 1 goes back, any other kind
 * opens the search screen.
 */
class ClickListenerFactory(private val activity: CategoryActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.retryLoadData()
            1 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> AloneFragmentActivity.with(activity).start(SearchFragment::class.java, false)
        }
    }
}
