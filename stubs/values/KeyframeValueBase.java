// Stand-in for Lottie's BaseAnimatableValue (package-private in Lottie) as animation2's keyframe
// factories extend it.
package values;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public abstract class KeyframeValueBase {
    public final List keyframes;

    public KeyframeValueBase(List keyframes, int kind) {
        this.keyframes = keyframes;
    }

    public abstract BaseKeyframeAnimation createKeyframes();
}
