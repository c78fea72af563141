package com.sollano.shortdrama.player.widget.component;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The save (my list) button: flips its selected state and the label's, and reports the new state with
 * the label, whose count the listener updates. Does nothing while the view has no
 * ShortControlListener.
 */
public class SaveClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public SaveClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        if (listener == null) {
            return;
        }
        AppCompatImageView button = tikTokView.btnSave;
        AppCompatTextView label = tikTokView.labelSave;
        boolean save = !button.isSelected();
        button.setSelected(save);
        if (label != null) {
            label.setSelected(save);
        }
        listener.onClickSave(save, label);
    }
}
