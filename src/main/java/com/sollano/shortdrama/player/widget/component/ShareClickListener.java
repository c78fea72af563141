package com.sollano.shortdrama.player.widget.component;

import android.view.View;

/**
 * The share button. Does nothing while the view has no ShortControlListener.
 */
public class ShareClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public ShareClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        if (listener != null) {
            listener.onClickShare();
        }
    }
}
