/*
 * Stores an AnimatablePathValue, an AnimatableValue and seven keyframe factories as public final
 * fields that only the constructor sets. Two of the factories are typed KeyframeFactory instances
 * and five are float PathKeyframeFactory instances. The class implements the content model
 * interface, but it turns none of its fields into drawable content. Code that needs these values
 * must read the fields directly.
 */
package animation2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.layer.BaseLayer;

import model.ContentModel;

public final class ShapeContent implements ContentModel {
    public final AnimatablePathValue layer;
    public final AnimatableValue pathValue;
    public final KeyframeFactory positionFactory;
    public final PathKeyframeFactory anchorFactory;
    public final KeyframeFactory opacityFactory;
    public final PathKeyframeFactory rotationFactory;
    public final PathKeyframeFactory scaleFactory;
    public final PathKeyframeFactory skewFactory;
    public final PathKeyframeFactory skewAngleFactory;

    public ShapeContent(AnimatablePathValue layer, AnimatableValue pathValue, KeyframeFactory positionFactory,
                        PathKeyframeFactory anchorFactory, KeyframeFactory opacityFactory,
                        PathKeyframeFactory rotationFactory, PathKeyframeFactory scaleFactory,
                        PathKeyframeFactory skewFactory, PathKeyframeFactory skewAngleFactory) {
        this.layer = layer;
        this.pathValue = pathValue;
        this.positionFactory = positionFactory;
        this.anchorFactory = anchorFactory;
        this.opacityFactory = opacityFactory;
        this.rotationFactory = rotationFactory;
        this.scaleFactory = scaleFactory;
        this.skewFactory = skewFactory;
        this.skewAngleFactory = skewAngleFactory;
    }

    /**
     * Callers must be ready for a null result, and none of the drawable, composition or layer
     * arguments is read.
     */
    @Override
    public final Content createContent(LottieDrawable callback, LottieComposition fullScreenCallback, BaseLayer layerVisuals) {
        // Creates no content
        return null;
    }
}
