package com.sollano.shortdrama.player.widget.render;

import android.content.Context;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render views for the preview players in cards (home, flash hot, recommend): the video always
 * fills its card, cropped at the edges.
 */
public class RecommendRenderViewFactory extends RenderViewFactory {

    public static RecommendRenderViewFactory create() {
        return new RecommendRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new RecommendRenderView(context);
    }

    /**
     * Always center-crops; the scale type the player asks for is ignored.
     */
    static final class RecommendRenderView extends TextureRenderView {

        RecommendRenderView(Context context) {
            super(context);
            super.setScaleType(BaseVideoView.SCREEN_SCALE_CENTER_CROP);
        }

        @Override
        public void setScaleType(int scaleType) {
        }
    }
}
