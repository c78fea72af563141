// Stand-in for BannerViewPager of the BannerViewPager library (com.zhpan.bannerview), which is not
// served: written from the app's callers, with only the members the app calls. A RelativeLayout
// holding the app's bvp_layout (its ViewPager2 vp_main first, then bvp_layout_indicator): it shows
// the adapter's pages, loops them (setCanLoop), turns them every bvp_interval ms (setAutoPlay,
// paused while a finger drags and while the registered lifecycle is paused), and can show the
// neighbours of the current page (setRevealWidth, setPageMargin, setPageStyle). Positions it
// reports (currentItem, page callbacks) are real ones, 0 until the page count.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.sollano.shortdrama.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto play runs as one turnPage runnable posted on the main-thread handler, and startLoop always
 * calls stopLoop first, so at most one turn is queued; the inner ViewPager2 callback passes every
 * page event to the registered callbacks with positions mapped through the adapter's
 * getRealPosition, and restarts the loop when a drag ends.
 */
public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager2 viewPager;
    private final View indicatorLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> callbacks = new ArrayList<>();

    private BaseBannerAdapter<T> adapter;
    private boolean autoPlay;
    private boolean canLoop;
    private int interval;
    private int scrollDuration;
    private int pageMargin;
    private int revealWidth;
    private int pageStyle;
    private float pageScale = 1f;
    private ViewPager2.PageTransformer customTransformer;
    private boolean looping;
    private boolean dragging;
    private boolean lifecyclePaused;
    private ValueAnimator scrollAnimator;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!looping) return;
            if (adapter != null && adapter.getListSize() > 1 && !dragging) {
                scrollToNext();
            }
            // A page turn by fake drag stops the loop until the drag ends, which starts it again.
            if (looping) handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bvp_layout, this);
        viewPager = findViewById(R.id.vp_main);
        indicatorLayout = findViewById(R.id.bvp_layout_indicator);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
        autoPlay = a.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
        canLoop = a.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);
        interval = a.getInt(R.styleable.BannerViewPager_bvp_interval, 3000);
        scrollDuration = a.getInt(R.styleable.BannerViewPager_bvp_scroll_duration, 0);
        pageMargin = a.getDimensionPixelSize(R.styleable.BannerViewPager_bvp_page_margin, 0);
        revealWidth = a.getDimensionPixelSize(R.styleable.BannerViewPager_bvp_reveal_width, 0);
        pageStyle = a.getInt(R.styleable.BannerViewPager_bvp_page_style, 0);
        indicatorLayout.setVisibility(a.getInt(R.styleable.BannerViewPager_bvp_indicator_visibility, View.VISIBLE));
        a.recycle();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager2.OnPageChangeCallback c : callbacks) {
                    c.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (ViewPager2.OnPageChangeCallback c : callbacks) {
                    c.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                boolean wasDragging = dragging;
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
                if (dragging && !wasDragging) {
                    stopLoop();
                } else if (!dragging && wasDragging) {
                    startLoop();
                }
                for (ViewPager2.OnPageChangeCallback c : callbacks) {
                    c.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int realPosition(int position) {
        return adapter == null ? position : adapter.getRealPosition(position);
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the pages of data from the first one, and starts turning them when auto play is on.
     */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        stopLoop();
        adapter.setData(data, canLoop);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        applyPageLook();
        int start = 0;
        if (adapter.isLooping()) {
            int middle = adapter.getItemCount() / 2;
            start = middle - middle % adapter.getListSize();
        }
        viewPager.setCurrentItem(start, false);
        startLoop();
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    public void registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Pages stop turning while the lifecycle is paused, and for good once it is destroyed.
     */
    public void registerLifecycleObserver(@NonNull Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                lifecyclePaused = false;
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                lifecyclePaused = true;
                stopLoop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                lifecyclePaused = true;
                stopLoop();
            }
        });
    }

    public void setIndicatorVisibility(int visibility) {
        indicatorLayout.setVisibility(visibility);
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        applyPageLook();
    }

    /** How long, in ms, an automatic page turn takes (0: ViewPager2's own speed). */
    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    /** How much, in px, of each neighbouring page shows beside the current one. */
    public void setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        applyPageLook();
    }

    /**
     * Any style but 0 shrinks the neighbouring pages to pageScale of their size (growing back as
     * they come to the middle).
     */
    public void setPageStyle(int pageStyle, float pageScale) {
        this.pageStyle = pageStyle;
        this.pageScale = pageScale;
        applyPageLook();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) startLoop(); else stopLoop();
    }

    /** Replaces the margin and page style with the caller's own transformer. */
    public void setPageTransformer(@Nullable ViewPager2.PageTransformer transformer) {
        customTransformer = transformer;
        applyPageLook();
    }

    private void applyPageLook() {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            int padding = revealWidth > 0 ? revealWidth + pageMargin : 0;
            recyclerView.setPadding(padding, 0, padding, 0);
            recyclerView.setClipToPadding(padding == 0);
        }
        if (customTransformer != null) {
            viewPager.setPageTransformer(customTransformer);
            return;
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageMargin > 0) transformer.addTransformer(new MarginPageTransformer(pageMargin));
        if (pageStyle != 0 && pageScale < 1f) {
            final float minScale = pageScale;
            transformer.addTransformer((page, position) -> {
                float distance = Math.min(1f, Math.abs(position));
                float scale = 1f - (1f - minScale) * distance;
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
        viewPager.setPageTransformer(transformer);
        viewPager.setOffscreenPageLimit(revealWidth > 0 ? 1 : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
    }

    private void scrollToNext() {
        int next = viewPager.getCurrentItem() + 1;
        if (next >= viewPager.getAdapter().getItemCount()) {
            viewPager.setCurrentItem(0, false);
            return;
        }
        View inner = viewPager.getChildAt(0);
        int width = inner.getWidth() - inner.getPaddingLeft() - inner.getPaddingRight();
        if (scrollDuration <= 0 || width <= 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(next, true);
            return;
        }
        // A fake drag of one page's width over scrollDuration ms turns the page at that speed.
        scrollAnimator = ValueAnimator.ofInt(0, width);
        scrollAnimator.setDuration(scrollDuration);
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        final int[] dragged = {0};
        scrollAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (viewPager.isFakeDragging()) viewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) viewPager.endFakeDrag();
            }
        });
        scrollAnimator.start();
    }

    private void startLoop() {
        stopLoop();
        if (autoPlay && !lifecyclePaused && adapter != null && adapter.getListSize() > 1) {
            looping = true;
            handler.postDelayed(turnPage, interval);
        }
    }

    private void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        if (scrollAnimator != null) scrollAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
