/*
 * Contract for a value that reports its keyframes and staticness and builds an animation.
 */
package animation2;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public interface AnimatableValue {

    BaseKeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isStatic();
}
