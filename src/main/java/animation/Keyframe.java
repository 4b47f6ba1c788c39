/*
 * Holds one animation segment between a start value and an end value, with the frame range it
 * covers and the interpolators that shape it. The constructors choose between one interpolator,
 * separate x and y interpolators, or none for a value that never changes. getStartProgress and
 * getEndProgress turn the frame range into fractions of the composition's frame span. Each
 * computes its fraction once and caches it in startProgress or endProgress, and getEndProgress
 * builds on getStartProgress for its base.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import ui.animation.Composition;
import values.KeyframeValue;

public class Keyframe {

	public final float startFrame;

    public final Object startValue;
    public Object endValue;

    public float startValueFloat = -3.9876458E6f;
    public float endValueFloat = -3.9876458E6f;

    public int startValueInt = 784923401;
    public int endValueInt = 784923401;


    public final Interpolator interpolator;

	
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    /**
     * Float.MIN_VALUE marks a progress not yet computed. The getters replace it on their first
     * call and reuse the cached result afterwards, so changing endFrame or the composition after
     * that first call no longer changes the returned progress.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public final Composition composition;

    public PointF pathStart = null;
    public PointF pathEnd = null;

    /**
     * Not final and may be null; a null end frame makes getEndProgress return 1 once a composition
     * is present.
     */
    public Float endFrame;
    public Keyframe(Composition composition, Object startValue,
                    Object endValue, BaseInterpolator interpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator interpolator, Interpolator xInterpolator,
                    Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a keyframe with only x and y interpolators and no end frame, so interpolator stays
     * null and its end progress is 1.
     */
    public Keyframe(Composition composition, Object startValue,
                    Object endValue, BaseInterpolator xInterpolator,
                    BaseInterpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;

    }

    /**
     * Create a keyframe that holds a static value.
     */
    public Keyframe(Object value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        // Static keyframes span from Float.MIN_VALUE to Float.MAX_VALUE frames; with no
        // composition their progress getters return 0 and 1 regardless of these frames.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the single-value constructor but with distinct start and end values; no interpolator is
     * set, so isStatic returns true.
     */
    public Keyframe(KeyframeValue start_value, KeyframeValue end_value) {
        this.composition = null;
        this.startValue = start_value;
        this.endValue = end_value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Whether the keyframe has no interpolators.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: a composition from frame 0 to 100 and a startFrame of 25 give (25 - 0) /
            // (100 - 0) = 0.25.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                float durationFrames = endFrame - startFrame;
                // Continuing the example, an endFrame of 75 spans 50 frames, so durationProgress
                // is 50 / 100 = 0.5 and endProgress is 0.25 + 0.5 = 0.75.
                float durationProgress = durationFrames / (composition.endFrame - composition.startFrame);
                endProgress = startProgress + durationProgress;
            }
        }
        return endProgress;
    }

    /**
     * Lists the values, the frames and the main interpolator only; the x and y interpolators and
     * the cached numeric fields are left out.
     */
    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
