package com.sollano.shortdrama.player.widget.controller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Controller for the feed and detail players. It has no layout of its own: the page's TikTokView
 * is added as a dissociated component and draws every control. One controller serves one page at
 * a time, so adding a dissociated component drops the previous page's one, which then no longer
 * follows the player.
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        if (isDissociate) {
            removeAllDissociateComponents();
        }
        super.addControlComponent(component, isDissociate);
    }

    /**
     * The feed plays on mobile data without asking.
     */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
