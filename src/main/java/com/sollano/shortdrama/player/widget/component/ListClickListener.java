package com.sollano.shortdrama.player.widget.component;

import android.view.View;

/**
 * The episodes button: asks for the episode list. Does nothing while the view has no ShortControlListener.
 */
public class ListClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public ListClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        if (listener != null) {
            listener.onClickList(true);
        }
    }
}
