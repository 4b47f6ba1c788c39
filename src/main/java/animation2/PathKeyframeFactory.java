/*
 * Holds a keyframe list and always turns it into a float keyframe animation, with no type code to
 * choose between kinds.
 */
package animation2;

import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import values.KeyframeValueBase;

public final class PathKeyframeFactory extends KeyframeValueBase {

    public PathKeyframeFactory(ArrayList list) {
        super(list, 3);
    }

    @Override
    public final BaseKeyframeAnimation createKeyframes() {
        return new FloatKeyframeAnimation((List) this.keyframes);
    }
}
