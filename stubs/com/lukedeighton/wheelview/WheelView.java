// Stand-in for WheelView of the WheelView library (com.lukedeighton.wheelview), which is not
// served: written from the app's callers, with only the members the app calls. A wheel face (the
// wheel drawable, and each slot's drawable around it) turned by angle degrees. The angle only
// grows while the wheel turns, so it also counts whole turns. start() (or a drag across an
// enabled wheel) spins it fast; setSlowSpeed(true) drops it to a slow speed from which it eases to
// a stop SLOW_DOWN_DEGREES further on, and then tells the stop listener. setWheelStop() stops it
// at once without telling anyone.
package com.lukedeighton.wheelview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.lukedeighton.wheelview.adapter.WheelArrayAdapter;

public class WheelView extends View {
    /** Degrees per second of a spin, and of the wheel just before it eases to a stop. */
    static final float FAST_SPEED = 7200f;
    static final float SLOW_SPEED = 180f;
    /** How far the wheel still turns after setSlowSpeed(true). */
    static final float SLOW_DOWN_DEGREES = 147f;

    public interface OnWheelStartListener {
        void onWheelStart();
    }

    public interface OnWheelAngleChangeListener {
        void onWheelAngleChange(float angle);
    }

    public interface OnWheelStopListener {
        void onWheelStop();
    }

    private WheelArrayAdapter<?> adapter;
    private Drawable wheelDrawable;
    private OnWheelStartListener startListener;
    private OnWheelAngleChangeListener angleListener;
    private OnWheelStopListener stopListener;

    private float angle;
    private float speed;
    private float deceleration;
    private boolean rotating;
    private boolean slow;
    private boolean wheelEnable = true;
    private long lastFrame;
    private float downX;
    private float downY;
    private final int touchSlop;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!rotating) return;
            long now = SystemClock.uptimeMillis();
            float dt = (now - lastFrame) / 1000f;
            lastFrame = now;
            float step = speed * dt;
            if (slow) {
                speed -= deceleration * dt;
                if (speed <= 0f) {
                    step = Math.max(0f, step);
                    angle += step;
                    rotating = false;
                    invalidate();
                    if (angleListener != null) angleListener.onWheelAngleChange(angle);
                    if (stopListener != null) stopListener.onWheelStop();
                    return;
                }
            }
            angle += step;
            invalidate();
            if (angleListener != null) angleListener.onWheelAngleChange(angle);
            if (rotating) postOnAnimation(this);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WheelArrayAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelArrayAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setWheelDrawable(Drawable drawable) {
        wheelDrawable = drawable;
        invalidate();
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Turns a resting wheel so that slot position is at the top; a turning wheel keeps turning.
     */
    public void setPosition(int position) {
        if (rotating) return;
        int count = adapter == null ? 0 : adapter.getCount();
        angle = count == 0 ? 0f : -360f * position / count;
        if (angle < 0) angle += 360f;
        invalidate();
    }

    public boolean isWheelRotating() {
        return rotating;
    }

    public void setWheelEnable(boolean enable) {
        wheelEnable = enable;
    }

    public void setSlowSpeed(boolean slowSpeed) {
        if (!slowSpeed) {
            slow = false;
            return;
        }
        if (!rotating || slow) return;
        slow = true;
        speed = Math.min(speed, SLOW_SPEED);
        deceleration = speed * speed / (2 * SLOW_DOWN_DEGREES);
    }

    public void setWheelStop() {
        rotating = false;
        slow = false;
        speed = 0f;
        removeCallbacks(frame);
    }

    /** Spins the wheel fast until setSlowSpeed(true) brings it to a stop. */
    public void start() {
        if (rotating) return;
        rotating = true;
        slow = false;
        speed = FAST_SPEED;
        lastFrame = SystemClock.uptimeMillis();
        if (startListener != null) startListener.onWheelStart();
        postOnAnimation(frame);
    }

    public void setOnWheelStartListener(OnWheelStartListener listener) {
        startListener = listener;
    }

    public void setOnWheelAngleChangeListener(OnWheelAngleChangeListener listener) {
        angleListener = listener;
    }

    public void setOnWheelStopListener(OnWheelStopListener listener) {
        stopListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !wheelEnable) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // A round wheel: as tall as it is wide, unless the parent allows less.
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(width, height) : width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        int half = size / 2;
        canvas.save();
        canvas.rotate(angle % 360f, cx, cy);
        if (wheelDrawable != null) {
            wheelDrawable.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            wheelDrawable.draw(canvas);
        }
        int count = adapter == null ? 0 : adapter.getCount();
        int slot = size / 8;
        for (int i = 0; i < count; i++) {
            Drawable d = adapter.getDrawable(i);
            if (d == null) continue;
            canvas.save();
            canvas.rotate(360f * i / count, cx, cy);
            float top = cy - half + slot / 2f;
            d.setBounds((int) (cx - slot / 2f), (int) top, (int) (cx + slot / 2f), (int) (top + slot));
            d.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }
}
