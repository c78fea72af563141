package unnamed;

import android.view.View;

import com.sollano.shortdrama.player.widget.component.TikTokView;

// Shared click listener; what a click does is selected by the kind given at construction.
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // 12: the title of a TikTokView opens the detail player.
            default:
                TikTokView.ShortControlListener listener = ((TikTokView) target).shortControlListener;
                if (listener != null) {
                    listener.onClickOpenDetail();
                }
                return;
        }
    }
}
