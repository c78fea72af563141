/*
 * Abstract drawing contract for a progress indicator. Subclasses supply canvas setup, track,
 * indicator and segment painting, and preferred width and height, reading the spec held here.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;

public abstract class ProgressIndicatorDelegate {
    /**
     * Spec fixed at construction; final, so every subclass draws from the same instance for its
     * lifetime.
     */
    public final BaseProgressIndicatorSpec spec;

    public ProgressIndicatorDelegate(BaseProgressIndicatorSpec spec) {
        this.spec = spec;
    }

    public abstract void validateSpecAndAdjustCanvas(Canvas canvas, Rect rect, float f, boolean z, boolean z2);

    public abstract void fillTrack(Canvas canvas, Paint paint, int i, int i2);

    public abstract void fillIndicator(Canvas canvas, Paint paint, DrawingDelegate$ActiveIndicator drawingDelegate$ActiveIndicator, int i);

    public abstract void drawIndicatorSegment(Canvas canvas, Paint paint, float f, float f2, int i, int i2, int i3);

    public abstract int getPreferredWidth();

    public abstract int getPreferredHeight();
}
