package com.sollano.shortdrama.player.widget.component;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The like button: flips its selected state and the label's, and reports the new state with
 * the label, whose count the listener updates. Does nothing while the view has no
 * ShortControlListener.
 */
public class LikeClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public LikeClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        if (listener == null) {
            return;
        }
        AppCompatImageView button = tikTokView.btnLike;
        AppCompatTextView label = tikTokView.labelLike;
        boolean like = !button.isSelected();
        button.setSelected(like);
        if (label != null) {
            label.setSelected(like);
        }
        listener.onClickLike(like, label);
    }
}
