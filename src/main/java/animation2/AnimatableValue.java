package animation2;

import java.util.List;

import animations.KeyframeAnimation;

/**
 * A source of a keyframe animation, its keyframes, and whether it is static.
 */
public interface AnimatableValue {

    KeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
