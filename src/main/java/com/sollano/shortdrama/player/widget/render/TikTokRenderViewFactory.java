package com.sollano.shortdrama.player.widget.render;

import android.content.Context;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views for the full-screen vertical players (detail, for-you): a portrait video fills the
 * screen, cropped at the edges; any other video is fitted whole.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TikTokRenderView(context);
    }

    /**
     * The scale follows the video's shape; the scale type the player asks for is ignored.
     */
    static final class TikTokRenderView extends TextureRenderView {

        TikTokRenderView(Context context) {
            super(context);
        }

        @Override
        public void setScaleType(int scaleType) {
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            super.setScaleType(videoHeight > videoWidth
                    ? BaseVideoView.SCREEN_SCALE_CENTER_CROP
                    : BaseVideoView.SCREEN_SCALE_DEFAULT);
            super.setVideoSize(videoWidth, videoHeight);
        }
    }
}
