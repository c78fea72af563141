/*
 * Window insets listener whose kind picks one of two behaviors. Kind 0 lets the view apply the
 * insets itself, then returns a copy with the top set to zero and the bottom kept only when the
 * navigation bar is present; any other kind forwards to a library call.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.WindowInsets

class InsetsBottomListener(
    private val sourceContext: Any?,
    private val kind: Int
) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        when (kind) {
            0 -> {
                // Keeps the bottom inset only while the navigation bar is shown; the top inset is dropped.
                var bottomInsets = 0
                // The view's own handling runs first, and the returned insets are rebuilt from its
                // result rather than from the original insets.
                val windowInsets = view.onApplyWindowInsets(insets)
                val sdkInt = Build.VERSION.SDK_INT
                val v = sourceContext as View
                if (sdkInt >= 30) {
                    // A null root insets value, as when the view is not attached, counts as not
                    // visible and yields a bottom of 0.
                    val rootWindowInsets = v.rootWindowInsets?.isVisible(WindowInsets.Type.navigationBars())
                    bottomInsets = if (rootWindowInsets == true) windowInsets.systemWindowInsetBottom else 0
                } else if ((v.systemUiVisibility and 2) == 0) {
                    // Below API 30 the bottom inset is kept only while bit 2 of sourceContext's
                    // systemUiVisibility is clear.
                    bottomInsets = windowInsets.systemWindowInsetBottom
                }

                // Example: left 0, right 0 and bottom 48 with the bar visible return (0, 0, 0,
                // 48), whatever the top was.
                return windowInsets.replaceSystemWindowInsets(
                    windowInsets.systemWindowInsetLeft,
                    0,
                    windowInsets.systemWindowInsetRight,
                    bottomInsets
                )
            }

            else -> return com.applovin.impl.b8.b(
                sourceContext as com.applovin.impl.sdk.k,
                view,
                insets
            )
        }
    }
}
