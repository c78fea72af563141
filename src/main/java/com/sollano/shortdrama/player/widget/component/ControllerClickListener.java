package com.sollano.shortdrama.player.widget.component;

import android.view.View;

import com.sollano.shortdrama.data.model.ChapterModel;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * A tap on the video. The card previews (recommend, flash hot, home auto) open the detail player.
 * In the detail and for-you players a locked chapter asks for its unlock, a failed video is
 * retried, and otherwise the tap toggles play and pause.
 */
public class ControllerClickListener implements View.OnClickListener {

    private final TikTokView tikTokView;

    public ControllerClickListener(TikTokView tikTokView) {
        this.tikTokView = tikTokView;
    }

    @Override
    public void onClick(View v) {
        TikTokView.ShortControlListener listener = tikTokView.shortControlListener;
        int mode = tikTokView.controlMode;
        if (mode != tikTokView.CONTROL_DETAIL && mode != tikTokView.CONTROL_FOR_YOU) {
            if (listener != null) {
                listener.onClickOpenDetail();
            }
            return;
        }
        ChapterModel chapter = listener == null ? null : listener.getCurrentChapter();
        if (chapter != null && chapter.isLocked()) {
            listener.onClickChapterLocked();
        } else if (tikTokView.playState == BaseVideoView.STATE_ERROR) {
            if (listener != null) {
                listener.onClickRetryPlay();
            }
        } else if (tikTokView.controlWrapper != null) {
            tikTokView.controlWrapper.togglePlay();
        }
    }
}
