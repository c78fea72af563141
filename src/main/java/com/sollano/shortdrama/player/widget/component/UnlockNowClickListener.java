package com.sollano.shortdrama.player.widget.component;

import android.view.View;

/**
 * The unlock-now button of the locked-chapter panel. Does nothing while the view has no ShortControlListener.
 */
public class UnlockNowClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public UnlockNowClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        if (listener != null) {
            listener.onClickUnlockNow();
        }
    }
}
