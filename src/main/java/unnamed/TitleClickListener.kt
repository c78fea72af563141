package unnamed

import android.view.View
import com.sollano.shortdrama.data.model.TabHomeModel
import com.sollano.shortdrama.ui.home.adapter.holder.LimitedFreeHolder
import com.sollano.shortdrama.ui.home.adapter.holder.WatchingHolder

/**
 * A home section title click, passed to the holder's listener with the section bound at the time.
 * kind 6 is a LimitedFreeHolder; any other kind a WatchingHolder.
 */
class TitleClickListener(
    private val kind: Int,
    private val target: Any,
    private val data: TabHomeModel?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> (target as LimitedFreeHolder).listener?.onClickTitle(view, data)
            else -> (target as WatchingHolder).listener?.onClickTitle(view, data)
        }
    }
}
