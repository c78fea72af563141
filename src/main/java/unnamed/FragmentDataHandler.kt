package unnamed

import androidx.core.widget.NestedScrollView
import com.sollano.shortdrama.ui.invite.InviteFragment

/**
 * Reports how far the invite page has scrolled through its first `marqueeOffset` pixels, in
 * percent, to the Reward tab host, which fades its header by it (as the Reward page does for its
 * list). The host is told only when the percentage changes.
 */
class FragmentDataHandler(private val fragment: InviteFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // For example, with a 300px offset, a scroll of 150px gives 50, and anything from 300px
        // on gives 100.
        val percentage = if (scrollY >= fragment.marqueeOffset) {
            100f
        } else {
            scrollY.toFloat() / fragment.marqueeOffset * 100
        }
        if (percentage == fragment.lastScrollPercentage) return
        fragment.lastScrollPercentage = percentage
        fragment.tabRewardFragment?.onBannerAlphaChange(percentage)
    }
}
