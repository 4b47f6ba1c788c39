/*
 * Represents a two-dimensional path value as two separate float keyframe sources, one per axis. On
 * demand it combines them into a single split-dimension animation.
 */
package animation2;

import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

public final class SplitPathValue implements AnimatableValue {
    public final PathKeyframeFactory xFactory;
    public final PathKeyframeFactory yFactory;

    public SplitPathValue(PathKeyframeFactory pathKeyframeFactory, PathKeyframeFactory pathKeyframeFactory2) {
        this.xFactory = pathKeyframeFactory;
        this.yFactory = pathKeyframeFactory2;
    }

    @Override // animation2.AnimatableValue
    public final BaseKeyframeAnimation createAnimation() {
        // Each call builds fresh x and y animations, and the cast holds because
        // PathKeyframeFactory always produces a FloatKeyframeAnimation.
        BaseKeyframeAnimation xAnimation = xFactory.createKeyframes();
        BaseKeyframeAnimation yAnimation = yFactory.createKeyframes();
        return new SplitDimensionPathKeyframeAnimation((FloatKeyframeAnimation) xAnimation, (FloatKeyframeAnimation) yAnimation);
    }

    @Override // animation2.AnimatableValue
    public final List getKeyframes() {
        // There is no single keyframe list to return, so callers must use createAnimation or the
        // two factories.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // animation2.AnimatableValue
    public final boolean isStatic() {
        // The value is static only when both axes are static, so one animated axis makes the whole
        // value animated.
        return xFactory.isStatic() && yFactory.isStatic();
    }
}
