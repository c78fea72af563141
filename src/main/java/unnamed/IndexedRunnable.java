package unnamed;

import com.sollano.shortdrama.player.widget.component.TikTokView;

// Shared runnable; what a run does is selected by the kind given at construction.
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // 5: a TikTokView's hide task, posted 5 s after play starts: the full controls give
            // way to the thin progress bar.
            default:
                TikTokView.setShowBottomProgressOn((TikTokView) target, true);
                return;
        }
    }
}
