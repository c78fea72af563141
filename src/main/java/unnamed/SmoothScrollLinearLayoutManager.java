/*
 * Linear layout manager whose smooth-scroll requests are served by a TargetSmoothScroller built
 * from the RecyclerView's context and aimed at the requested adapter position.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        RecyclerView.SmoothScroller smoothScroller = new TargetSmoothScroller(recyclerView.getContext());
        // The target is set before startSmoothScroll, which starts the scroller toward it.
        smoothScroller.setTargetPosition(i);
        startSmoothScroll(smoothScroller);
    }

    public SmoothScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
