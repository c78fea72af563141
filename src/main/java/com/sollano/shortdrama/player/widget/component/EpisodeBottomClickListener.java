package com.sollano.shortdrama.player.widget.component;

import android.view.View;

/**
 * The episode bar at the bottom of the for-you page: goes on to the full player, without
 * the episode list. Does nothing while the view has no ShortControlListener.
 */
public class EpisodeBottomClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public EpisodeBottomClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        if (listener != null) {
            listener.onClickList(false);
        }
    }
}
