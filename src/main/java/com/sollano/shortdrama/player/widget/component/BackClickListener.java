package com.sollano.shortdrama.player.widget.component;

import android.view.View;

/**
 * The back button. Does nothing while the view has no ShortControlListener.
 */
public class BackClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public BackClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        if (listener != null) {
            listener.onClickBack();
        }
    }
}
