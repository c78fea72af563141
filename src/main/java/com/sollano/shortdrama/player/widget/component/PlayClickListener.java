package com.sollano.shortdrama.player.widget.component;

import android.view.View;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The play button: after an error it is the retry button and asks the listener to play again;
 * otherwise it toggles play and pause.
 */
public class PlayClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public PlayClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        if (tikTokView.playState == BaseVideoView.STATE_ERROR) {
            if (tikTokView.shortControlListener != null) {
                tikTokView.shortControlListener.onClickRetryPlay();
            }
        } else if (tikTokView.controlWrapper != null) {
            tikTokView.controlWrapper.togglePlay();
        }
    }
}
