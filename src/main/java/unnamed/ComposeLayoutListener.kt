/*
 * On each global layout of the view tree, calls o() on the held Compose view.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView

class ComposeLayoutListener(
    val composeView: AndroidComposeView
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() { composeView.o() }
}
