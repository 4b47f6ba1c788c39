// Stand-in for Lottie's BaseAnimatableValue (package-private in Lottie) as animation2's keyframe
// factories extend it.
package values;

import java.util.Collections;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import animation.Keyframe;
import interpolation.DefaultInterpolator;
import interpolation.KeyframeInterpolator;

public abstract class KeyframeValueBase {
    public final List keyframes;

    /** A static value: one keyframe that holds it over the whole timeline. */
    public KeyframeValueBase(Object value) {
        this(Collections.singletonList(new Keyframe(value)), 0);
    }

    public KeyframeValueBase(List keyframes, int kind) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation createKeyframes();

    public KeyframeInterpolator createInterpolator() {
        return new DefaultInterpolator(this);
    }

    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic());
    }
}
