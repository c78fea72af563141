/*
 * Runs cleanup on the delegate given at construction when the content frame leaves the window,
 * while attaching does nothing. Detaching dismisses the decor content parent's popups, removes the
 * pending callback x from the decor view, dismisses w if it is showing, cancels the animator in y
 * and closes the menu builder read from s(0). Each step runs only if its object is non-null.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.appcompat.widget.DecorContentParent;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class DetachCleanupListener implements ContentFrameLayout.OnAttachListener {
    public final androidx.appcompat.app.e delegate;

    public DetachCleanupListener(androidx.appcompat.app.e delegate) {
        this.delegate = delegate;
    }

    @Override // androidx.appcompat.widget.ContentFrameLayout.OnAttachListener
    public final void onAttachedFromWindow() {
    }

    @Override // androidx.appcompat.widget.ContentFrameLayout.OnAttachListener
    public final void onDetachedFromWindow() {
        androidx.appcompat.app.e delegate = this.delegate;
        DecorContentParent decorContentParent = delegate.r;
        if (decorContentParent != null) {
            decorContentParent.dismissPopups();
        }
        if (delegate.w != null) {
            delegate.l.getDecorView().removeCallbacks(delegate.x);
            if (delegate.w.isShowing()) {
                try {
                    // An IllegalArgumentException from dismiss is swallowed so the remaining
                    // cleanup steps still run.
                    delegate.w.dismiss();
                } catch (IllegalArgumentException unused) {
                }
            }
            // w is cleared even when it wasn't showing, so a repeated detach skips this block.
            delegate.w = null;
        }
        ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = delegate.y;
        if (viewPropertyAnimatorCompat != null) {
            viewPropertyAnimatorCompat.cancel();
        }
        MenuBuilder menuBuilder = delegate.s(0).h;
        if (menuBuilder != null) {
            menuBuilder.close();
        }
    }
}
