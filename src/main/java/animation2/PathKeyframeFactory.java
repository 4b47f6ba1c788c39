package animation2;

import java.util.ArrayList;
import java.util.List;

import animations.KeyframeAnimation;
import animations.PathKeyframeAnimation;

import values.KeyframeValueBase;

/**
 * Always animates its keyframe list as a path keyframe animation.
 */
public final class PathKeyframeFactory extends KeyframeValueBase {

    public PathKeyframeFactory(ArrayList list) {
        super(list, 3);
    }

    @Override
    public final KeyframeAnimation createKeyframes() {
        return new PathKeyframeAnimation((List) this.keyframes);
    }
}
