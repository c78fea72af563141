package com.sollano.shortdrama.player.widget.component;

import android.view.View;

/**
 * The settings button. Does nothing while the view has no ShortControlListener.
 */
public class SettingClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public SettingClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        if (listener != null) {
            listener.onClickSetting();
        }
    }
}
