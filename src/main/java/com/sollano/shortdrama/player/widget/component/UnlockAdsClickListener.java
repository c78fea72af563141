package com.sollano.shortdrama.player.widget.component;

import android.view.View;

/**
 * The watch-ads button of the locked-chapter panel. Does nothing while the view has no ShortControlListener.
 */
public class UnlockAdsClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public UnlockAdsClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        if (listener != null) {
            listener.onClickUnlockAds();
        }
    }
}
