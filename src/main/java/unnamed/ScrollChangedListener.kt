/*
 * Handles view-tree scroll changes by casting target as kind requires and acting on it at once.
 * The only value kept between calls is the home fragment's last scroll percentage, stored on the
 * fragment itself. The file-wide suppression lets this code reach members of other classes that
 * are not normally visible, and the tooltip branch reads private fields through privateField.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.compose.ui.platform.AndroidComposeView
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.R
import com.facebook.login.widget.ToolTipPopup
import com.sollano.shortdrama.App
import com.sollano.shortdrama.databinding.FragmentHomeBinding
import java.lang.ref.WeakReference
import com.sollano.shortdrama.ui.home.HomeFragment

/**
 * Kind 0 has the compose view lay out again, which refreshes its cached window position. Kind 1 drives the home banner and last-watched
 * fades. Other kinds flip the tooltip pointers.
 */
class ScrollChangedListener(private val target: Any, private val kind: Int) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when(kind) {
            // The compose view's own position refresh is private; a layout pass runs it.
            0 -> 
                (target as AndroidComposeView).requestLayout()
            1 -> {
                val mFragment = target as HomeFragment
                // The banner fade runs only when the fragment has a banner; the last-watched logic
                // below runs either way.
                if (mFragment.hasBanner) {
                    val scrollOffset =
                        (mFragment.binding as FragmentHomeBinding).recyclerView.computeVerticalScrollOffset()
                    val listOffsetPx = mFragment.listOffsetPx
                    // Scroll progress through the banner, in percent.
                    val alpha: Float
                    // With listOffsetPx 400, an offset of 100 gives 25 and any offset of 400 or
                    // more gives 100; a listOffsetPx of 0 always takes this branch, so no division
                    // by zero occurs.
                    if (scrollOffset >= listOffsetPx) {
                        alpha = 100.0f
                    } else {
                        alpha = scrollOffset.toFloat() / listOffsetPx * 100
                    }
                    // The listener fires only when the percentage changes, and the new value is
                    // stored before it is called.
                    if (alpha != mFragment.lastScrollPercentage) {
                        mFragment.lastScrollPercentage = alpha
                        mFragment.tabHomeListener?.onBannerAlphaChange(alpha)
                    }
                }
                val linearLayoutManager =
                    (mFragment.binding as FragmentHomeBinding).recyclerView.layoutManager as? LinearLayoutManager
                // Holds the first visible position, or -1 when there is no LinearLayoutManager.
                val lastVisibleItemPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: -1
                // The last-watched fade is skipped while isAppReview is set; instance must be
                // non-null, or the !! throws.
                if (!App.Companion.instance!!.isAppReview) {
                    if (lastVisibleItemPosition == 0) {
                        // Leaves early when item 0 has no laid-out view.
                        val findViewByPosition =
                            linearLayoutManager?.findViewByPosition(lastVisibleItemPosition) ?: return
                        val visibleHeight =
                            findViewByPosition.height.toFloat()
                        // Top turns negative as item 0 scrolls up, so the alpha is one minus the
                        // hidden fraction: height 200 with top -50 gives 0.75, clamped to 0
                        // through 1.
                        val newAlpha = (1.0f - -findViewByPosition.top
                            .toFloat() / visibleHeight).coerceIn(0.0f, 1.0f)
                        val homeFragment = mFragment.tabHomeListener
                        homeFragment?.onChangeAlphaLastWatched(newAlpha)
                        // A fully hidden item 0 hides the last-watched view; any visible part
                        // keeps it shown.
                        if (newAlpha == 0.0f) {
                            mFragment.tabHomeListener?.onChangeVisibleLastWatched(false)
                        } else {
                            mFragment.tabHomeListener?.onChangeVisibleLastWatched(true)
                        }
                    } else {
                        // Once item 0 has scrolled out of view, the last-watched view is made
                        // transparent and hidden.
                        mFragment.tabHomeListener?.onChangeAlphaLastWatched(0.0f)
                        mFragment.tabHomeListener?.onChangeVisibleLastWatched(false)
                    }
                }
            }
            else -> {
                // Skips the work once the crash handler flags ToolTipPopup, and the catch below
                // reports any throwable to the handler instead of letting it escape.
                if (CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    return;
                }
                try {
                    // ToolTipPopup keeps its anchor, window and content view private: they are read
                    // by their own names.
                    val contentViewWithBG = privateField(target as ToolTipPopup, "anchorViewRef") as WeakReference<*>
                    // Stops when the anchor reference has been cleared.
                    if (contentViewWithBG.get() == null) {
                        return;
                    }
                    val mPopupWindow = privateField(target, "popupWindow") as PopupWindow?
                    if (mPopupWindow == null || !mPopupWindow.isShowing()) {
                        return;
                    }
                    // When the popup sits above its anchor the bottom pointer shows and the top
                    // one hides; otherwise it is the other way round.
                    if (mPopupWindow.isAboveAnchor()) {
                        val mContentView = privateField(target, "popupContent") as View?
                        if (mContentView != null) {
                            mContentView.findViewById<View>(R.id.com_facebook_tooltip_bubble_view_top_pointer).setVisibility(View.INVISIBLE);
                            mContentView.findViewById<View>(R.id.com_facebook_tooltip_bubble_view_bottom_pointer).setVisibility(View.VISIBLE);
                            return
                        }
                        return
                    }
                    val mContentView2 = privateField(target, "popupContent") as View?;
                    if (mContentView2 == null) {
                        return;
                    }
                    mContentView2.findViewById<View>(R.id.com_facebook_tooltip_bubble_view_top_pointer).setVisibility(View.VISIBLE);
                    mContentView2.findViewById<View>(R.id.com_facebook_tooltip_bubble_view_bottom_pointer).setVisibility(View.INVISIBLE);
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, ToolTipPopup::class.java);
                }
            }
        }
    }

    /**
     * getDeclaredField throws when the name does not exist; in onScrollChanged that lands in the
     * catch and goes to CrashShieldHandler.
     */
    private fun privateField(popup: ToolTipPopup, name: String): Any? =
        ToolTipPopup::class.java.getDeclaredField(name).apply { isAccessible = true }.get(popup)
}
